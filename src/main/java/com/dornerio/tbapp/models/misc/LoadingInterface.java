/*
 * Contract for a loading indicator that can show a message and start and end loading.
 */
package com.dornerio.tbapp.models.misc;

public interface LoadingInterface {

    /**
     * Every method is a no-op, for callers that need an indicator but should display nothing.
     */
    LoadingInterface DUMMY = new LoadingInterface() {
        public void setMessage(String message) {
        }

        public void show() {
        }

        public void startLoading(String message) {
        }

        public void endLoading() {
        }
    };

    void setMessage(String message);

    void show();

    void startLoading(String message);

    void endLoading();
}
