package reflect;

/**
 * Combines KProperty1 with KProperty and adds no members of its own.
 */
public interface KMutableProperty1 extends KProperty1, KProperty {
}
