package reflect;

/**
 * A getter is both a receiver-taking function and an x2.a_2.
 */
public interface PropertyGetter extends FunctionWithReceiver, x2.a_2 {
}
