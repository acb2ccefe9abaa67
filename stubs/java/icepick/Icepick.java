package icepick;

import android.os.Bundle;

/**
 * Stands in for Icepick (instance state saving): lets the target class's $$Icepick injector save
 * or restore its @State fields.
 */
public class Icepick {

    public static <T> void saveInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static Injector.Object<Object> getInjector(Class<?> targetClass) {
        String name = targetClass.getName() + "$$Icepick";
        try {
            return (Injector.Object<Object>) Class.forName(name, true, targetClass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Icepick falls back to the superclass's injector; this stub throws.
            throw new RuntimeException("Unable to create " + name, e);
        }
    }
}
