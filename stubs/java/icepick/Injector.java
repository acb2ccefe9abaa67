package icepick;

import android.os.Bundle;

import java.util.Map;

/**
 * Stands in for Icepick's Injector: the base of the $$Icepick classes, and the helper they put
 * their fields into the Bundle with.
 */
public class Injector {

    /**
     * Base of a class's $$Icepick injector, which calls these for its superclass's fields; the
     * app's superclasses have none.
     */
    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Puts and gets values under the injector's prefix, so fields of the same name in different
     * classes do not share a key.
     */
    public static class Helper {

        private final String mPrefix;

        /**
         * @param bundlers custom bundlers by field name; no injector of the app has one
         */
        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            mPrefix = prefix;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(mPrefix + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(mPrefix + key, value);
        }
    }
}
