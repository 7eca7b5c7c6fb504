/*
 * MutableLiveData that passes each setValue to observers at most once, using one atomic flag
 * shared by every wrapped observer.
 */
package app.paging;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pendingDispatch = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // This is only a warning. Later observers are still registered, but the shared flag lets
        // only the first wrapper that runs deliver each value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a value only once after each setValue
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // compareAndSet clears the flag as it delivers, so a repeat delivery of the same
                // value, such as when an owner becomes active again, is dropped.
                if (pendingDispatch.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    public void setValue(T newValue) {
        pendingDispatch.set(true);
        super.setValue(newValue);
    }

}
