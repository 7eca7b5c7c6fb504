package app.reactive;

/**
 * Receives the values a {@link BaseStream} hands on.
 */
public interface StreamObserver<T> {

	void onValue(T value);
}
