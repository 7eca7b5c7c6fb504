package app.api2;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventGsonTests;
import com.dornerio.tbapp.models.events.EventReleasePlan;

import hn0.c_2;

import j6.n;
import j6.p_2;
import j6.u_2;

import java.util.HashMap;

import app.ui3.ToastUtils;

public class ReleasePlanApi extends ApiBase {

    public void fetchReleasePlan(final Context c, String productId, final ResponseCallback<EventReleasePlan> responseCallback) {
        HashMap<String,String> queryMap = new HashMap<String,String>(){{}};
        String action = "/products/" + productId + "/releasePlan";
        String url = getServiceUrl(action,queryMap);

        n request = new GsonRequest<>(
                0,
                url,
                EventReleasePlan.class,
                new p_2.b_2<EventReleasePlan>() {
                    @Override
                    public void b(EventReleasePlan gson) {
                        // The callback gets the success or failure. The event is posted to the bus
                        // in both cases.
                        if (gson.success) {
                            responseCallback.onSuccess(gson);
                        } else {
                            ToastUtils.showToast(c, gson.message);
                            // A server-side failure reports status 0, since no HTTP error code is
                            // available.
                            responseCallback.onFailure(0, gson.message);

                        }
                        c_2.b().j(gson);
                    }
                },
                new p_2.a_2() {
                    @Override
                    public void a(u_2 error) {
                        String message = handleErrorWithOptions(c, action, error, true, false);
                        responseCallback.onFailure(getStatusCode(error), message);
                        // The error is posted as an EventGsonTests, not an EventReleasePlan, so
                        // bus subscribers to release plans do not see failures. Only the callback
                        // reports them.
                        c_2.b().j(new EventGsonTests(message));
                    }
                });
        request.U(getTestDetailsQuery);
        VolleyModule.INSTANCE.addRequest(request, action);
    }

}
