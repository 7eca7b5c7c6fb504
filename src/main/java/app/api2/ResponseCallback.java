/*
 * Callback for a typed success or a status-coded error message.
 */
package app.api2;

public interface ResponseCallback<T> {
    void onSuccess(T response);
    void onError(int statusCode, String message);
}
