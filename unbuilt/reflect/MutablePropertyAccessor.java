package reflect;

/**
 * Combines PropertySetter with PropertyDescriptor and adds no members of its own.
 */
public interface MutablePropertyAccessor extends PropertySetter, PropertyDescriptor {
}
