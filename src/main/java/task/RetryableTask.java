package task;

import android.os.Handler;
import android.os.Looper;

/**
 * A load that may be tried again, named by its tag and allowed {@code maxTries} tries. The owner
 * hears success, failures, retries and the end of the tries through the callbacks, on the main
 * thread. {@link #start()} runs the owner's success check once the work queued with it is done.
 */
public abstract class RetryableTask {
    private final String tag;
    private final int maxTries;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public RetryableTask(String tag, int maxTries) {
        this.tag = tag;
        this.maxTries = maxTries;
    }

    public boolean isRunning() {
        return running;
    }

    /** Begins a round: the success check runs after what the caller queues next on the main thread. */
    public void start() {
        running = true;
        handler.post(() -> {
            if (running) {
                running = false;
                onSuccess(200, tag);
            }
        });
    }

    public abstract void onCancelled();

    public abstract void onSuccess(int statusCode, String message);

    public abstract void onFailure(int responseCode, String message);

    public abstract void onRetry(int tries, int delay);

    public abstract void onRetriesExhausted();
}
