/*
 * Callback pair for an API call; failure also receives a T.
 */
package com.dornerio.tbapp.models.misc;

public interface ApiCallListener<T> {
    void onSuccessCallback(T data);
    void onFailureCallback(T data);
}
