package com.lansaro.android.fingerprint.util;

import android.util.Log;

import com.lansaro.android.fingerprint.commons.exception.ExceptionNotifier;

/**
 * Wraps tasks so any Throwable, including Errors, is logged, reported and turned into a fallback
 * value instead of propagating.
 */
class SafeExecutor {

    private static final String TAG = "d";

    interface Task<T> {
        T execute();
    }

    interface ErrorFallback<T> {
        T onError(Throwable throwable);
    }

    /**
     * Runs a task with guaranteed no crashes, falling back to a provided ErrorFallback for error handling.
     *
     * @param task The task to execute.
     * @param fallback Supplies the result when the task fails.
     * @param <T> The type of the result return value.
     * @return The result of the task or an object representing an error.
     */
    static <T> T runOrFallback(Task<T> task, ErrorFallback<T> fallback) {
        try {
            // A throwing task is reported before the fallback runs; an exception thrown by the
            // fallback itself is not caught.
            return task.execute();
        } catch (Throwable throwable) {
            // getMessage may be null; it is converted to a string before Log.e receives it.
            Log.e(TAG, String.valueOf(throwable.getMessage()));
            reportException(throwable);
            return fallback.onError(throwable);
        }
    }

    /**
     * Runs a task that returns a result with guaranteed no crashes.
     *
     * @param task The task to execute.
     * @param defaultValue The value to return if an exception is caught.
     * @param <T> The type of the result return value.
     * @return The result of the task or the default value if an error occurs.
     */
    static <T> T runOrDefault(Task<T> task, T defaultValue) {
        try {
            return task.execute();
        } catch (Throwable throwable) {
            Log.e(TAG, String.valueOf(throwable.getMessage()));
            reportException(throwable);
            return defaultValue;
        }
    }

    /**
     * Runs a task and ensures no crashes occur. Use for tasks that don't return a value.
     *
     * @param task The task to execute.
     */
    static void runQuietly(Task<Void> task) {
        // The return value is discarded; null is only the default for the catch path.
        runOrDefault(task, null);
    }

    private static void reportException(Throwable throwable) {
        // Reporting failures are swallowed so that error handling never throws.
        try {
            ExceptionNotifier.getSharedInstance().send(throwable);
        } catch (Throwable e) {
            Log.e(TAG, String.valueOf(e.getMessage()));
        }
    }
}
