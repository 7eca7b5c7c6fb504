/*
 * Loads a course's products, either all of them with their categories and quizzes or only the ones
 * a student owns. Each request goes through VolleyModule under its path. Each result reaches the
 * caller twice: through the ResponseCallback and then as an event on the default EventBus.
 * Server-reported failures also show a toast with the server message, and transport failures pass
 * handleError's message and isNetworkError's code to the callback.
 */
package app.api2;

import android.content.Context;
import android.text.TextUtils;

import com.dornerio.tbapp.models.events.EventGsonMyTests;
import com.dornerio.tbapp.models.events.EventGsonTests;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.Tests;

import app.ui3.ToastUtils;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

public class ProductRepository extends ApiBase {
  /**
   * Added to the query only when non-empty; null and "" are both left out.
   */
  private String targetId;

  /**
   * Asks only for the categories and quizzes fields, then hands the query to fetchProducts, which
   * adds to it.
   */
  public void fetchTests(final Context context, String courseId, final ResponseCallback<Tests> callback) {
    HashMap<String, String> query = new HashMap<>();
    query.put("fields", "categories,quizzes");
    if (!TextUtils.isEmpty(targetId)) {
      query.put("targetId", targetId);
    }
    fetchProducts(context, courseId, query, callback);
  }

  private void fetchProducts(final Context context, String courseId, HashMap<String, String> query, final ResponseCallback<Tests> callback) {
    // This mutates the caller's map, so the map passed in also gains mobileHack=true.
    query.put("mobileHack", "true");
    final String path = "/courses/" + courseId + "/products";
    String url = buildUrl(path, query);
    GsonRequest<EventGsonTests> gsonRequest = new GsonRequest<>(0, url, EventGsonTests.class,
      new Response.Listener<EventGsonTests>() {
        @Override
        public void onResponse(EventGsonTests response) {
          // success=false shows the server message as a toast first and then reports error code 0.
          // In both cases the response is posted to the bus afterward.
          if (response.success) {
            callback.onSuccess(response.data);
          } else {
            ToastUtils.showToast(context, response.message);
            callback.onError(0, response.message);
          }
          EventBus.getDefault().post(response);
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          String errMsg = handleError(context, path, error, true, false);
          callback.onError(isNetworkError(error), errMsg);
          // A new EventGsonTests built from the error text is posted, so bus listeners see every
          // failure too.
          EventBus.getDefault().post(new EventGsonTests(errMsg));
        }
      }
    );

    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  public void fetchStudentProducts(final Context context, String courseId, String studentId, final ResponseCallback<MyTests> callback) {
    // These two values reach buildUrl as its query map, just like the query parameters in
    // fetchProducts.
    HashMap<String, String> headers = new HashMap<>();
    headers.put("mobileHack", "true");
    headers.put("medium", "mobile");

    final String path = "/courses/" + courseId + "/students/" + studentId + "/products";
    String url = buildUrl(path, headers);
    GsonRequest<EventGsonMyTests> gsonRequest = new GsonRequest<>(0, url, EventGsonMyTests.class,
      new Response.Listener<EventGsonMyTests>() {
        @Override
        public void onResponse(EventGsonMyTests response) {
          if (response.success) {
            callback.onSuccess(response.data);
          } else {
            // The order here is the reverse of fetchProducts: the callback is told first and the
            // toast is shown after.
            callback.onError(0, response.message);
            ToastUtils.showToast(context, response.message);
          }
          EventBus.getDefault().post(response);
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          String errMsg = handleError(context, path, error, true, false);
          callback.onError(isNetworkError(error), errMsg);
          EventBus.getDefault().post(new EventGsonMyTests(errMsg));
        }
      }
    );

    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }
}
