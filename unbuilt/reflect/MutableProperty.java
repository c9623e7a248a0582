package reflect;

/**
 * Writable property: everything readable from PropertyWithDelegate plus a setter function.
 */
public interface MutableProperty extends PropertyWithDelegate, PropertyDescriptor {
   PropertySetterFunction getSetter();
}
