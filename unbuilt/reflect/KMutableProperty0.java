package reflect;

/**
 * Writable property: everything readable from KProperty0 plus a setter function.
 */
public interface KMutableProperty0 extends KProperty0, KProperty {
   PropertySetterFunction getSetter();
}
