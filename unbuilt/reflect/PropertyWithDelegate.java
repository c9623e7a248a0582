package reflect;

/**
 * Property view that reads its value directly and also exposes its delegate.
 */
public interface PropertyWithDelegate extends PropertyDescriptor, x2.a_2 {
   Object get();

   Object getDelegate();

   PropertyGetter getGetter();
}
