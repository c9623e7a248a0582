/*
 * Joins KFunction and Function1 without declaring members of its own.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface PropertySetterFunction extends KFunction, Function1 {
}
