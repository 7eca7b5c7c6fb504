package app.single;

import app.reactive.BaseStream;
import app.reactive.StreamObserver;

/**
 * Attaches each observer first, then hands it the initial value.
 */
public abstract class AbstractSingleSource<T> extends BaseStream<T> {
	/**
	 * Final so subclasses cannot reorder the steps: emitTo always runs before the observer
	 * receives createValue's result.
	 */
	@Override
	protected final void subscribeObserver(StreamObserver<? super T> observer) {
		emitTo(observer);
		observer.onValue(createValue());
	}

	protected abstract void emitTo(StreamObserver<? super T> observer);

	protected abstract T createValue();
}
