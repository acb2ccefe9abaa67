package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Icepick (instance state saving): finds the target class's $$Icepick injector
 * (or the nearest superclass's) and lets it save or restore the @State fields.
 */
public class Icepick {

    private static final Map<Class<?>, Injector.Object<Object>> INJECTORS = new HashMap<>();

    public static <T> void saveInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        getInjector(target.getClass()).restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<Object> getInjector(Class<?> targetClass) {
        Injector.Object<Object> injector = INJECTORS.get(targetClass);
        if (injector == null) {
            injector = new Injector.Object<>();
            // The generated class of a subclass covers its superclasses' fields too, so the
            // nearest one found is the whole injector.
            for (Class<?> c = targetClass; c != null; c = c.getSuperclass()) {
                try {
                    Class<?> injectorClass = Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader());
                    injector = (Injector.Object<Object>) injectorClass.newInstance();
                    break;
                } catch (ClassNotFoundException e) {
                    // no injector for this class; try its superclass
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException("Unable to create " + c.getName() + "$$Icepick", e);
                }
            }
            INJECTORS.put(targetClass, injector);
        }
        return injector;
    }
}
