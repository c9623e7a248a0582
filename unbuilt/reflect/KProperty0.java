/*
 * Receiverless property that is also usable as a zero-argument function.
 */
package reflect;

import kotlin.jvm.functions.Function0;

public interface KProperty0 extends KProperty, Function0 {
   Object get();

   Object getDelegate();

   PropertyGetter getGetter();
}
