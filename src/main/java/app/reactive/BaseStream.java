package app.reactive;

/**
 * A source of values: each observer that subscribes is handed over to subscribeObserver, which
 * each kind of stream implements.
 */
public abstract class BaseStream<T> {

	public final void subscribe(StreamObserver<? super T> observer) {
		subscribeObserver(observer);
	}

	protected abstract void subscribeObserver(StreamObserver<? super T> observer);
}
