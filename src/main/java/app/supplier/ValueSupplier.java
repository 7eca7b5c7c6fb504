/*
 * Declares a generic source that returns a value of type T on demand.
 */
package app.supplier;

public interface ValueSupplier<T> {
	T get();
}
