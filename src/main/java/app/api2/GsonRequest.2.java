package app.api2;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.libs.AppUtils;
import app.prefs.AppPrefs;

import json.GsonHolder;

import monitoring.RequestFailureLogger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

// Request whose response body is parsed with Gson; adds the client and auth headers.
public class GsonRequest<T> extends j6.n<T> {

    private Class<T> clazz;
    private j6.p_2.b_2<T> listener;
    private Map<String, String> params;
    private Map<String, String> headers;
    private xj.f_2 mapper;

    public GsonRequest(int method, String url, Class<T> clazz, j6.p_2.b_2<T> listener,
                       j6.p_2.a_2 errorListener) {
        this(method, url, clazz, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params, j6.p_2.b_2<T> listener,
                       j6.p_2.a_2 errorListener) {
        this(method, url, clazz, params, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params, Map<String, String> headers, j6.p_2.b_2<T> listener,
                       j6.p_2.a_2 errorListener) {
        super(method, url, errorListener);

        mapper = GsonHolder.JsonHelperInstance.getGson();
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        this.headers = headers;
        // Every request names the client and its version code in "X-Tb-Client".
        this.headers.put("X-Tb-Client", "tbapp," + AppUtils.getVersionCode(VolleyModule.INSTANCE.getApplication()));
        if (!TextUtils.isEmpty(AppPrefs.getServerToken())) {
            // Newlines are stripped from the stored token and the cleaned value is saved back, so
            // later reads return it already stripped; a newline inside a header value would make
            // the header invalid.
            String token = AppPrefs.getServerToken().replace("\n", "");
            AppPrefs.saveServerToken(token, -1);
            this.headers.put("Authorization", "Bearer " + token);
        }

        mapper  = GsonHolder.JsonHelperInstance.getGson();
    }

    /**
     * Maps the numeric method code to its name for logging; unknown codes are shown as the number.
     */
    private String methodName(int n) {
        switch (n) {
            case 0: return "GET";
            case 1: return "POST";
            case 2: return "PUT";
            case 3: return "DELETE";
            default: return String.valueOf(n);
        }
    }

    @Override
    protected j6.p_2<T> Q(j6.k response) {
        try {
            String json = new String(response.b, k6.e_2.d(response.c));

            try {
                if (!TextUtils.isEmpty(json)) {
                    // The body is decoded with the charset from the response headers, then
                    // re-encoded as ISO-8859-1 and read as UTF-8. This undoes UTF-8 bytes that
                    // were read as Latin-1; a body already decoded correctly with non-Latin-1
                    // characters would come out garbled here.
                    json = new String(json.getBytes("ISO-8859-1"), "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return j6.p_2.c(mapper.j(json, clazz), k6.e_2.c(response));
        } catch(OutOfMemoryError e) {
            RequestFailureLogger.INSTANCE.logOutOfMemory(methodName(v()), I());
            return null;
        } catch (UnsupportedEncodingException e) {
            return j6.p_2.a(new j6.m_2(e));
        } catch (xj.u_2 e) {
            return j6.p_2.a(new j6.m_2(e));
        }
    }

    @Override
    protected void k(T response) {
        // A null parsed result is sent to the error listener as "Null response" and the URL is
        // recorded in Crashlytics, so the success listener never receives null.
        if (response == null) {
            f(new j6.u_2("Null response"));
            AppUtils.logError("Null Response");
            FirebaseCrashlytics.getInstance().setCustomKey("nullUrl", I());
            return;
        }

        listener.b(response);
    }

    @Override
    public Map<String, String> u() throws j6.a_2 {
        // The constructor always sets headers, so the super call is reached only if headers is
        // later cleared.
        if ( headers != null )
            return headers;
        else
            return super.u();
    }

    @Override
    protected Map<String, String> x() throws j6.a_2 {
        return params;
    }
}
