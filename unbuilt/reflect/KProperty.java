package reflect;

/**
 * Adds const and lateinit flags to the KCallable contract.
 */
public interface KProperty extends KCallable {
   boolean isConst();

   boolean isLateinit();
}
