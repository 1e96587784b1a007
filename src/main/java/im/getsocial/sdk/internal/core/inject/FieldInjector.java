/*
 * Walks an object's class and each superclass below Object, setting every field annotated Inject
 * from the container. A field of type ComponentContainer gets the container itself; other fields
 * go through resolve with the field's Named annotation.
 */
package im.getsocial.sdk.internal.core.inject;

import java.lang.reflect.Field;

public class FieldInjector {

  private final ComponentContainer container;

  public FieldInjector(ComponentContainer container) {
    this.container = container;
  }

  public void inject(Object object) {
    inject(object, object.getClass());
  }

  private void inject(Object object, Class type) {
    Class current = type;

    // getDeclaredFields returns only one class's own fields, so the loop climbs the hierarchy to
    // reach inherited private ones.
    while (current != Object.class) {
      Field[] fields = current.getDeclaredFields();
      for (Field field : fields) {
        if (field.getAnnotation(Inject.class) != null) {
          boolean isOptional = field.getAnnotation(Optional.class) != null;
          boolean isAccessible = field.isAccessible();
          field.setAccessible(true);
          try {
            Object value;
            // inject ComponentContainer without registration
            if (field.getType() == ComponentContainer.class) {
              value = container;
            } else {
              value = container.resolve(field.getType(), field.getAnnotation(Named.class));
            }

            // A null result leaves the field's current value unchanged.
            if (value != null) {
              field.set(object, value);
            }
          } catch (RuntimeException e) {
            // For a field marked Optional, a failed resolution is ignored and the field is left as
            // it was.
            if (!isOptional) {
              throw e;
            }
          } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
          } finally {
            // Restores the original accessibility flag, even when resolution throws.
            field.setAccessible(isAccessible);
          }
        }
      }

      current = current.getSuperclass();
    }
  }

}
