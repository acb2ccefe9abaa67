package icepick;

/**
 * Stands in for Icepick's Bundler: the type of a custom way to put a field into a Bundle. The
 * app's injectors use none, only the type.
 */
public interface Bundler<T> {
}
