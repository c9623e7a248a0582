package reflect;

/**
 * Joins KCallable with kotlin.Function and declares no members of its own.
 */
public interface KFunction extends KCallable, kotlin.Function {
}
