package reflect;

/**
 * Marker subtype of KFunction; it declares no additional members here.
 */
public interface FunctionWithReceiver extends KFunction {
}
