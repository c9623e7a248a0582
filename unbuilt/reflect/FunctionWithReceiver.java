package reflect;

/**
 * Marker subtype of Function; it declares no additional members here.
 */
public interface FunctionWithReceiver extends Function {
}
