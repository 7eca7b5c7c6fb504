/*
 * Builds one POST from the report fields and the question path through buildUrl, then queues it
 * with Volley. The reply is mapped to three outcomes on the callback: a success message, a refusal
 * that still arrived as HTTP 200, or a transport or HTTP error carrying its status code.
 */
package app.api2;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;

import java.util.HashMap;
import java.util.List;

/**
 * Reports a problem with a question (Volley): the kinds of issue the student ticked, the text they
 * wrote, and who reports it. The callback gets the server's message, or the error text.
 */
public class QuestionReportService extends ApiBase {

    /**
     * Serves as the request path, the queue tag and the label passed to handleError.
     */
    private static final String PATH = "/questions/report";

    /**
     * types must not be null, because it is joined without a check.
     */
    public void reportQuestion(final Context context, String questionId, String mediaId, List<String> types,
                               String message, final ResponseCallback<String> callback,
                               String userName, String userEmail) {
        // An empty types list sends an empty "type" value. For example, ["wrong answer","typo"] is
        // sent as "wrong answer,typo".
        HashMap<String, String> params = new HashMap<>();
        params.put("qid", questionId);
        // Optional fields are left out entirely when they are null or empty, not sent blank.
        if (!TextUtils.isEmpty(mediaId)) params.put("mediaId", mediaId);
        params.put("type", TextUtils.join(",", types));
        // The message is always present, as an empty value when the student wrote nothing.
        params.put("value", message == null ? "" : message);
        if (!TextUtils.isEmpty(userName)) params.put("name", userName);
        if (!TextUtils.isEmpty(userEmail)) params.put("email", userEmail);
        GsonRequest<EventSuccessSimpleGson> req = new GsonRequest<>(Request.Method.POST, buildUrl(PATH, params),
                EventSuccessSimpleGson.class,
                response -> {
                    if (response.success) {
                        callback.onSuccess(response.message);
                    } else {
                        // A refusal arrives in a 200 reply, so onError gets 200 and the server's
                        // message. In the error branch, a missing network response (no connection
                        // or a timeout) gives the status 0.
                        callback.onError(200, response.message);
                    }
                },
                error -> callback.onError(error.networkResponse != null ? error.networkResponse.statusCode : 0,
                        handleError(context, PATH, error, false, false)));
        // Uses the retry policy held by ApiBase.
        req.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(req, PATH);
    }
}
