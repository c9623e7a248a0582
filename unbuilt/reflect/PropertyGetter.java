package reflect;

import kotlin.jvm.functions.Function0;

/**
 * A getter is both a receiver-taking function and a Function0.
 */
public interface PropertyGetter extends FunctionWithReceiver, Function0 {
}
