/*
 * Extends KAnnotatedElement and adds no members of its own.
 */
package reflect;

public interface KType extends KAnnotatedElement {
}
