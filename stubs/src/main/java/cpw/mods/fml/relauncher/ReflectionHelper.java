// Stand-in for FML's ReflectionHelper (host class, not the real one).
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
    /** Sets the first of the named fields that the class declares. */
    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = classToAccess.getDeclaredField(name);
                f.setAccessible(true);
                f.set(instance, value);
                return;
            } catch (NoSuchFieldException e) {
                // try the next name
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("Unable to locate any field " + String.join(", ", fieldNames));
    }
}
