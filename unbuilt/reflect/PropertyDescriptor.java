package reflect;

/**
 * Adds const and lateinit flags to the Callable contract.
 */
public interface PropertyDescriptor extends Callable {
   boolean isConst();

   boolean isLateinit();
}
