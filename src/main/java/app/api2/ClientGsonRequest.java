/*
 * Volley request that sends a string body and maps the JSON reply onto clazz with a shared Gson
 * instance. The constructor fills the header map once, and getHeaders hands that same map to
 * Volley for each send. parseNetworkResponse turns charset or JSON syntax failures into
 * ParseError. deliverResponse sends a null parse result to the error path instead of the listener.
 */
package app.api2;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.libs.AppUtils;
import app.prefs.AppPrefs;

import json.GsonHolder;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Request with a string body whose response is parsed with Gson.
 */

public class ClientGsonRequest<T> extends com.android.volley.toolbox.JsonRequest<T> {
    /**
     * Like GsonRequest, but sends a string body through the parent class and decodes the response
     * with its declared charset, or UTF-8 when none is declared.
     */
    private final Class<T> clazz;
    private final com.android.volley.Response.Listener<T> listener;
    private final com.google.gson.Gson mapper = GsonHolder.JsonHelperInstance.getGson();
    private final Map<String, String> headers;

    public ClientGsonRequest(int method, String url, Class<T> clazz,  String request,
                             com.android.volley.Response.Listener<T> listener, com.android.volley.Response.ErrorListener errorListener){
        this(method, url, clazz, null, request, listener, errorListener);
    }

    /**
     * A caller-supplied headers map is written into directly rather than copied, so the two
     * headers added below also appear in the caller's map.
     */
    public ClientGsonRequest(int method, String url, Class<T> clazz,Map<String, String> headers, String request,
                             com.android.volley.Response.Listener<T> listener, com.android.volley.Response.ErrorListener errorListener){
        super(method, url, request, listener, errorListener);
        this.clazz = clazz;
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        this.headers = headers;
        // Tags each request with the app's version code, e.g. version code 57 gives "tbapp,57".
        this.headers.put("X-Tb-Client", "tbapp," + AppUtils.getVersionCode(VolleyModule.INSTANCE.getApplication()));
        // Authorization is added only when a non-empty server token is stored, so requests made
        // before a token is saved go out without it.
        if (!TextUtils.isEmpty(AppPrefs.getServerToken())) {
            this.headers.put("Authorization", "Bearer " + AppPrefs.getServerToken());
        }
        this.listener = listener;
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        try {
            // Uses the charset from the response's Content-Type header, falling back to UTF-8 when
            // none is given.
            String json = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return com.android.volley.Response.success(mapper.fromJson(json, clazz), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        } catch (com.google.gson.JsonSyntaxException e) {
            return com.android.volley.Response.error(new com.android.volley.ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Gson returns null for an empty body or a literal null, which would otherwise reach the
        // listener.
        if (response == null) {
            deliverError(new com.android.volley.VolleyError("Null response"));
            AppUtils.logError("Null Response");
            // Records the failing URL as a Crashlytics custom key.
            FirebaseCrashlytics.getInstance().setCustomKey("nullUrl", getUrl());
            return;
        }
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        if ( headers != null )
            return headers;
        else
            return super.getHeaders();
    }
}
