package app.api2;

import android.content.Context;

import j6.o_2;

/**
 * Process-wide holder for one request queue; the first context passed in is the one kept.
 */
public class RequestQueueProvider {

    private o_2 requestQueue;
    private static Context appContext;
    private static RequestQueueProvider instance;

    private RequestQueueProvider(Context ctx) {
        appContext = ctx;
        requestQueue = getRequestQueue();
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    /**
     * Created and started lazily on first use.
     */
    public o_2 getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = k6.o_2.a(appContext);
            requestQueue.g();
        }
        return requestQueue;
    }
}
