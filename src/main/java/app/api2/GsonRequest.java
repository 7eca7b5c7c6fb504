/*
 * Generic Volley request that decodes the response body as JSON into a given class, using the
 * shared Gson from GsonHolder. Every constructor chains to the seven-argument one, which always
 * sets a non-null header map containing a client-version header. When a server token is stored,
 * the constructor also adds a Bearer Authorization header and saves the token back without
 * newlines. Volley calls parseNetworkResponse on a worker thread and deliverResponse on delivery,
 * where a null parsed object is sent to the error listener instead of the success listener.
 */
package app.api2;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import json.GsonHolder;
import app.netutils.OutOfMemoryLogger;
import app.prefs.AppPrefs;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Makes a request and converts the response string to an object of type T.
 *
 * @param <T> T denotes the class structure for mapping the JSON response.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * The shared Gson instance from GsonHolder, used for every parse.
     */
    private Gson mapper;
    private Class<T> clazz;
    private Response.Listener<T> listener;
    private Map<String, String> params;
    private Map<String, String> headers;

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T>
            listener, Response.ErrorListener errorListener) {
        this(method, url, clazz, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, clazz, params, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {

        // Volley keeps the error listener; the success listener is stored here and called from
        // deliverResponse.
        super(method, url, errorListener);
        mapper = GsonHolder.getGson();
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        // A map supplied by the caller is used directly, so the headers added below are written
        // into the caller's map.
        this.headers = (headers == null) ? new HashMap<String, String>() : headers;
        this.headers.put("X-Tb-Client", "tbapp," + AppUtils.getVersionCode(VolleyModule.INSTANCE.getApplication()));
        if (AppPrefs.getServerToken() != null && !AppPrefs.getServerToken().isEmpty()) {
            // Newlines are stripped before use, and the cleaned token is saved back to AppPrefs so
            // that later reads return it.
            String serverToken = AppPrefs.getServerToken().replace("\n", "");
            AppPrefs.saveServerToken(serverToken, -1L);

            this.headers.put("Authorization", "Bearer " + serverToken);
        }

        mapper = GsonHolder.getGson();
    }

    @Override
    protected Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        try {
            // Decodes the body with the charset from the Content-Type header, which Volley's
            // HttpHeaderParser defaults to ISO-8859-1 when none is given.
            String json = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
            try {
                // Turns the text back into bytes as ISO-8859-1 and decodes them as UTF-8. This
                // recovers UTF-8 text that was decoded as Latin-1 above; for example, the two
                // characters "Ã©" become "é".
                if (!TextUtils.isEmpty(json))
                    json = new String(json.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Gson returns null for an empty body, and that null is handled in deliverResponse.
            T jsonObject = mapper.fromJson(json, clazz);
            return Response.success(jsonObject, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (OutOfMemoryError e) {
            OutOfMemoryLogger.INSTANCE.logRequest(this.methodName(this.getMethod()), this.getUrl());
            return null;
        } catch (UnsupportedEncodingException ex) {
            return Response.error(new ParseError(ex));
        } catch (JsonSyntaxException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A null parsed object is sent to the error listener as a "Null response" VolleyError, and
        // the URL is recorded as a Crashlytics key.
        if (response == null) {
            this.deliverError(new com.android.volley.VolleyError("Null response"));
            AppUtils.logError("Null Response");
            FirebaseCrashlytics.getInstance().setCustomKey("nullUrl", this.getUrl());
        } else {
            this.listener.onResponse(response);
        }
    }

    /**
     * Returns the request headers.
     */
    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // The constructor always sets headers, so this returns the map built there.
        return (headers == null) ? super.getHeaders() : this.headers;
    }

    @Override
    protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        // Form parameters for POST and PUT bodies; this is null unless the six- or seven-argument
        // constructor was given a map.
        return this.params;
    }

    /**
     * Maps Volley's Request.Method values 0–3 to their HTTP names for the out-of-memory log; any
     * other value is printed as its number.
     */
    private String methodName(int method) {
        switch (method) {
            case 0:
                return "GET";
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            default:
                return String.valueOf(method);
        }
    }
}
