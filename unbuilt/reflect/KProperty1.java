/*
 * Property read from one receiver object, also usable as Function1.
 */
package reflect;

import kotlin.jvm.functions.Function1;

public interface KProperty1 extends KProperty, Function1 {
   Object get(Object receiver);

   void getGetter();
}
