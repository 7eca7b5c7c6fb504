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

public class ClientGsonRequest<T> extends k6.k<T> {
    /**
     * Like GsonRequest, but sends a string body through the parent class and decodes the response
     * only with its declared charset.
     */
    private final Class<T> clazz;
    private final j6.p_2.b_2<T> listener;
    private final xj.f_2 mapper = GsonHolder.JsonHelperInstance.getGson();
    private final Map<String, String> headers;

    public ClientGsonRequest(int method, String url, Class<T> clazz,  String request,
                             j6.p_2.b_2<T> listener, j6.p_2.a_2 errorListener){
        this(method, url, clazz, null, request, listener, errorListener);
    }

    public ClientGsonRequest(int method, String url, Class<T> clazz,Map<String, String> headers, String request,
                             j6.p_2.b_2<T> listener, j6.p_2.a_2 errorListener){
        super(method, url, request, listener, errorListener);
        this.clazz = clazz;
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        this.headers = headers;
        this.headers.put("X-Tb-Client", "tbapp," + AppUtils.getVersionCode(VolleyModule.INSTANCE.getApplication()));
        // The token is sent exactly as stored, without removing newlines.
        if (!TextUtils.isEmpty(AppPrefs.getServerToken())) {
            this.headers.put("Authorization", "Bearer " + AppPrefs.getServerToken());
        }
        this.listener = listener;
    }

    @Override
    protected j6.p_2<T> Q(j6.k response) {
        try {
            String json = new String(response.b, k6.e_2.d(response.c));
            return j6.p_2.c(mapper.j(json, clazz), k6.e_2.c(response));
        } catch (UnsupportedEncodingException e) {
            return j6.p_2.a(new j6.m_2(e));
        } catch (xj.u_2 e) {
            return j6.p_2.a(new j6.m_2(e));
        }
    }

    @Override
    protected void k(T response) {
        // A null parsed result goes to the error listener as "Null response", so the success
        // listener never gets null.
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
        // Headers are always set in the constructor, so this returns them; the parent's headers
        // are never used.
        if ( headers != null )
            return headers;
        else
            return super.u();
    }
}
