package reflect;

/**
 * Joins Callable with k2.e_2 and declares no members of its own.
 */
public interface Function extends Callable, k2.e_2 {
}
