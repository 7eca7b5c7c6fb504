package com.dornerio.tbapp.base;

/**
 * A screen's presenter: its view subscribes it to updates when shown and stops it when hidden.
 */
public interface BasePresenter {

    /** Starts listening for the updates the screen shows; presenters without any keep this. */
    default void subscribeUpdates() {
    }

    /** Loads what the screen shows; called once its view exists (and on retry). Presenters with nothing to load keep this. */
    default void start() {
    }

    /** Releases subscriptions and the view. */
    void stop();
}
