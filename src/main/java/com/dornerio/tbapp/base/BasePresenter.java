package com.dornerio.tbapp.base;

/**
 * A screen's presenter: its view subscribes it to updates when shown and stops it when hidden.
 */
public interface BasePresenter {

    /** Starts listening for the updates the screen shows; presenters without any keep this. */
    default void subscribeUpdates() {
    }

    /** Releases subscriptions and the view. */
    void stop();
}
