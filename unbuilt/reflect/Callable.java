package reflect;

import java.util.List;
import java.util.Map;

/**
 * Common contract for members that can be invoked: call takes positional arguments, callBy takes a
 * map.
 */
public interface Callable extends AnnotatedElement {
   Object call(Object... args);

   Object callBy(Map args);

   List getParameters();

   TypeReference getReturnType();

   List getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();
}
