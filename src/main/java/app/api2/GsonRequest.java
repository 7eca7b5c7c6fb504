package app.api2;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.json.GsonHolder;
import app.netutils.OutOfMemoryLogger;
import app.prefs.AppPrefs;

import j6.m_2;
import j6.n;
import j6.p_2;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import xj.f_2;
import xj.u_2;

/**
 * Makes a request and converts the response string to an object of type T.
 *
 * @param <T> T denotes the class structure for mapping the JSON response.
 */
public class GsonRequest<T> extends n<T> {
    /**
     * Gson-backed request: adds the client header and, if a token is stored, a bearer
     * Authorization header.
     */
    private f_2 mapper;
    private Class<T> clazz;
    private p_2.b_2<T> listener;
    private Map<String, String> params;
    private Map<String, String> headers;

    public GsonRequest(int method, String url, Class<T> clazz, p_2.b_2<T>
            listener, p_2.a_2 errorListener) {
        this(method, url, clazz, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       p_2.b_2<T> listener, p_2.a_2 errorListener) {
        this(method, url, clazz, params, null, listener, errorListener);
    }

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
                       Map<String, String> headers, p_2.b_2<T> listener, p_2.a_2 errorListener) {

        super(method, url, errorListener);
        mapper = GsonHolder.Companion.getGson();
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        // A caller's header map is written into directly, not copied.
        this.headers = (headers == null) ? new HashMap<String, String>() : headers;
        this.headers.put("X-Tb-Client", "tbapp," + AppUtils.getClientVersion(VolleyModule.INSTANCE.getApplication()));
        if (AppPrefs.getServerToken() != null && !AppPrefs.getServerToken().isEmpty()) {
            // Newlines are stripped from the stored token and the cleaned value is saved back
            // before it goes into the header.
            String serverToken = AppPrefs.getServerToken().replace("\n", "");
            AppPrefs.saveServerToken(serverToken, -1L);

            this.headers.put("Authorization", "Bearer " + serverToken);
        }

        mapper = GsonHolder.Companion.getGson();
    }

    @Override
    protected p_2<T> Q(j6.k response) {
        try {
            // Decodes using the charset from the response headers and then re-decodes the text's
            // ISO-8859-1 bytes as UTF-8; dropping either step would change how non-ASCII text
            // comes out.
            String json = new String(response.b, k6.e_2.d(response.c));
            try {
                if (!TextUtils.isEmpty(json))
                    json = new String(json.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            T jsonObject = mapper.j(json, clazz);
            return p_2.c(jsonObject, k6.e_2.c(response));
        } catch (OutOfMemoryError e) {
            // Out of memory returns null after logging the method and URL, and does not deliver a
            // parse error.
            OutOfMemoryLogger.INSTANCE.logRequest(this.methodName(this.v()), this.I());
            return null;
        } catch (UnsupportedEncodingException ex) {
            return p_2.a(new m_2(ex));
        } catch (u_2 je) {
            return p_2.a(new m_2(je));
        }
    }

    @Override
    protected void k(T response) {
        // A parsed null, such as from the JSON literal null, goes to the error path rather than
        // the success listener.
        if (response == null) {
            this.f(new j6.u_2("Null response"));
            AppUtils.log("Null Response");
            FirebaseCrashlytics.getInstance().setCustomKey("nullUrl", this.I());
        } else {
            this.listener.b(response);
        }
    }

    /**
     * Returns the request headers.
     */
    @Override
    public Map<String, String> u() throws j6.a_2 {
        return (headers == null) ? super.u() : this.headers;
    }

    @Override
    protected Map<String, String> x() throws j6.a_2 {
        return this.params;
    }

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
