/*
 * Lazily creates one process-wide Volley request queue. The queue's HurlStack passes every request
 * URL through NetworkModule.onApiHost before connecting. getInstance creates the holder on its
 * first call, and later calls ignore their context argument.
 */
package app.api2;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Process-wide holder for one request queue; the application context of the first context passed in is the one kept.
 */
public class RequestQueueProvider {

    private RequestQueue requestQueue;
    private static Context appContext;
    private static RequestQueueProvider instance;

    private RequestQueueProvider(Context ctx) {
        appContext = ctx.getApplicationContext();
        requestQueue = getRequestQueue();
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The method reference acts as HurlStack's URL rewriter, applied to each request
            // before it is sent.
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(appContext,
                    new com.android.volley.toolbox.HurlStack(com.dornerio.tbapp.network.NetworkModule::onApiHost));
            requestQueue.start();
        }
        return requestQueue;
    }
}
