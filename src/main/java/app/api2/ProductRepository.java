package app.api2;

import android.content.Context;
import android.text.TextUtils;

import com.dornerio.tbapp.models.events.EventGsonMyTests;
import com.dornerio.tbapp.models.events.EventGsonTests;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.Tests;

import app.ui3.ToastUtils;

import hn0.c_2;

import j6.p_2;
import j6.u_2;

import java.util.HashMap;

/**
 * targetId is never assigned in this class, so fetchTests adds the targetId filter only if
 * something else sets it.
 */
public class ProductRepository extends ApiBase {
  private String targetId;

  public void fetchTests(final Context context, String courseId, final ResponseCallback<Tests> callback) {
    HashMap<String, String> query = new HashMap<>();
    // Only categories and quizzes are requested. fetchProducts then adds mobileHack=true to the
    // same map, so the caller's map is changed.
    query.put("fields", "categories,quizzes");
    if (!TextUtils.isEmpty(targetId)) {
      query.put("targetId", targetId);
    }
    fetchProducts(context, courseId, query, callback);
  }

  private void fetchProducts(final Context context, String courseId, HashMap<String, String> query, final ResponseCallback<Tests> callback) {
    query.put("mobileHack", "true");
    final String path = "/courses/" + courseId + "/products";
    String url = buildCourseUrl(path, query);
    GsonRequest<EventGsonTests> gsonRequest = new GsonRequest<>(0, url, EventGsonTests.class,
      new p_2.b_2<EventGsonTests>() {
        @Override
        public void b(EventGsonTests response) {
          // On failure the server message is shown as a toast before the callback runs.
          // fetchStudentProducts does the same two steps in the opposite order.
          if (response.success) {
            callback.onSuccess(response.data);
          } else {
            ToastUtils.showToast(context, response.message);
            callback.onError(0, response.message);
          }
          c_2.b().j(response);
        }
      },
      new p_2.a_2() {
        @Override
        public void a(u_2 error) {
          String errMsg = handleError(context, path, error, true, false);
          callback.onError(getStatusCode(error), errMsg);
          c_2.b().j(new EventGsonTests(errMsg));
        }
      }
    );

    gsonRequest.U(getTestDetailsQuery);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  public void fetchStudentProducts(final Context context, String courseId, String studentId, final ResponseCallback<MyTests> callback) {
    HashMap<String, String> headers = new HashMap<>();
    // This map is also passed to buildStudentUrl as query parameters, not as HTTP headers.
    headers.put("mobileHack", "true");
    headers.put("medium", "mobile");

    final String path = "/courses/" + courseId + "/students/" + studentId + "/products";
    String url = buildStudentUrl(path, headers);
    GsonRequest<EventGsonMyTests> gsonRequest = new GsonRequest<>(0, url, EventGsonMyTests.class,
      new p_2.b_2<EventGsonMyTests>() {
        @Override
        public void b(EventGsonMyTests response) {
          if (response.success) {
            callback.onSuccess(response.data);
          } else {
            callback.onError(0, response.message);
            ToastUtils.showToast(context, response.message);
          }
          c_2.b().j(response);
        }
      },
      new p_2.a_2() {
        @Override
        public void a(u_2 error) {
          String errMsg = handleError(context, path, error, true, false);
          callback.onError(getStatusCode(error), errMsg);
          c_2.b().j(new EventGsonMyTests(errMsg));
        }
      }
    );

    gsonRequest.U(getTestDetailsQuery);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }
}
