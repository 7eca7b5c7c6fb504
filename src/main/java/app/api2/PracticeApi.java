/*
 * Wraps the practice REST endpoints (chapters, analysis, question pages, votes, bookmarks and
 * answer sync) as Volley requests whose replies are broadcast on the default EventBus rather than
 * returned. Each fetch shows a loader through the given LoadingInterface, builds a URL with
 * buildUrl from ApiBase, and posts either the parsed event or a failed event built from
 * handleError's message, so subscribers hear back on both paths. Question pages go through a
 * second request that sets bookmark flags before the event is posted. Answers are stored in the
 * process-wide QuestionResponseStore and sent in batches, with session_started tracking whether
 * this instance has completed its first successful sync.
 */
package app.api2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dornerio.tbapp.models.events.EventGsonBookmarkQuestions;
import com.dornerio.tbapp.models.events.EventGsonChaptersResponse;
import com.dornerio.tbapp.models.events.EventGsonLikeDislikePostResponse;
import com.dornerio.tbapp.models.events.EventGsonPracticeBookmarkChapters;
import com.dornerio.tbapp.models.events.EventGsonPracticeResponses;
import com.dornerio.tbapp.models.events.EventGsonPracticeStatsResponse;
import com.dornerio.tbapp.models.events.EventGsonQuestions;
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson;
import com.dornerio.tbapp.models.events.reported_questions.EventGsonGetQidsLikeDislikeResponse;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.models.misc.QuestionResponse;
import com.dornerio.tbapp.models.misc.Questions;
import com.dornerio.tbapp.models.norraRio.api.SavedQuestion;
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData;
import com.dornerio.tbapp.resource_module.R;

import de.greenrobot.event.EventBus;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui3.ToastUtils;

import json.GsonHolder;

public class PracticeApi extends ApiBase {
	/**
	 * Lazily created singleton, so answers and the failure counter are shared by every PracticeApi
	 * instance in the process.
	 */
	public static class QuestionResponseStore extends KeyedCache<QuestionResponse> {
		private static QuestionResponseStore instance;

		private QuestionResponseStore() {
		}

		public static QuestionResponseStore getInstance() {
			if (instance == null) instance = new QuestionResponseStore();
			return instance;
		}
	}


	private String student_id;
	/**
	 * Sent as startSession; true until this instance's first successful sync, then false for all
	 * later batches.
	 */
	private boolean session_started = true;
	private boolean showErrors;

	public PracticeApi(String student_id){
		this.student_id = student_id;
		this.showErrors = true;
	}

	public PracticeApi(String student_id, boolean showErrors){
		this.student_id = student_id;
		this.showErrors = showErrors;
	}

	/**
	 * Counts every sync failure in the shared store but warns only when the count is a multiple of
	 * five, e.g. on the 5th and 10th failure, not the 1st to 4th.
	 */
	private void showSyncWarning(Context c){
		QuestionResponseStore qrs = QuestionResponseStore.getInstance();
		qrs.increment();
		if (qrs.getCount() % 5 == 0)
			ToastUtils.showWarning(c, c.getString(R.string.practice_we_have_been_unable_to_sync));
	}

	public void fetchChapters(final Context c, String subjectId, final LoadingInterface activityLi){
		String action = "/practice/" + subjectId + "/chapters";
		String url = buildUrl(action);

		activityLi.startLoading(c.getString(R.string.practice_getting_chapters));
		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonChaptersResponse.class,
				new Response.Listener<EventGsonChaptersResponse>() {
					@Override
					public void onResponse(EventGsonChaptersResponse gson) {
						activityLi.endLoading();
						if (!gson.success){
							ToastUtils.showToast(c, gson.message);
						}
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						activityLi.endLoading();
						String message = handleError(c, action, error, true);
						EventBus.getDefault().post(new EventGsonChaptersResponse(false, message));
					}
				});
		// Volley's DefaultRetryPolicy: 15 s timeout, zero retries, backoff multiplier 1, so a slow
		// reply fails once instead of being resent.
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		// The action path is passed as the queue tag.
		VolleyModule.INSTANCE.addToRequestQueue(request, action);
	}

	public void fetchAnalysis(final Context c, String subject, final LoadingInterface activityLi){
		String action = "/practice/" + subject + "/analysis";
		String url = buildUrl(action);

		activityLi.startLoading(c.getString(R.string.loading_analysis));
		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonPracticeStatsResponse.class,
				new Response.Listener<EventGsonPracticeStatsResponse>() {
					@Override
					public void onResponse(EventGsonPracticeStatsResponse gson) {
						activityLi.endLoading();
						if (!gson.success){
							// The cast requires c to be an Activity whenever the server reports
							// failure.
							ToastUtils.showToast((Activity) c, gson.message);
						}
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						activityLi.endLoading();
						String message = handleError(c, action, error, true);
						EventBus.getDefault().post(new EventGsonPracticeStatsResponse(false, message));
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, action);
	}

	/**
	 * Unlike the other fetches this has no loading indicator; the ids go as one comma-joined qIds
	 * parameter, and an empty list gives an empty value.
	 */
	public void fetchVoteStatus(final Context c, final ArrayList<String> qids){
		String url = "/up-vote/get";
		HashMap<String,String> queryMap = new HashMap<String, String>(){
			{
				put("qIds", joinQids(null, qids));
			}
		};
		url = buildUrl(url, queryMap);

		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonGetQidsLikeDislikeResponse.class,
				new Response.Listener<EventGsonGetQidsLikeDislikeResponse>() {
					@Override
					public void onResponse(EventGsonGetQidsLikeDislikeResponse gson) {
						if (!gson.success){
							ToastUtils.showToast(c, gson.message);
						}
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						String message = handleError(c, "/up-vote/get", error, true);
						EventBus.getDefault().post(new EventGsonGetQidsLikeDislikeResponse(false, message));
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, "/up-vote/get");
	}

	public void voteQuestion(final Context c, final String questionId, final String state, final String testlang){
		String url = "/up-vote/question/" + questionId;
		HashMap<String,String> queryMap = new HashMap<String, String>(){
			{
				put("vote", state);
				put("testLang", testlang);
			}
		};
		url = buildUrl(url, queryMap);

		// Method code 7 is Volley's PATCH constant; the vote and language travel as query
		// parameters, not a body.
		Request request = new GsonRequest<>(
				7,
				url,
				EventGsonLikeDislikePostResponse.class,
				new Response.Listener<EventGsonLikeDislikePostResponse>() {
					@Override
					public void onResponse(EventGsonLikeDislikePostResponse gson) {
						if (!gson.success){
							ToastUtils.showToast((Activity) c, gson.message);
						}
						// The reply is stamped with the requested state and question id, on
						// success and on error alike, so subscribers can tell which vote a reply
						// belongs to.
						gson.state = state;
						gson.questionId = questionId;
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						String message = handleError(c, "/up-vote/question/" + questionId, error, true);
						EventGsonLikeDislikePostResponse reply = new EventGsonLikeDislikePostResponse(false, message);
						reply.state = state;
						reply.questionId = questionId;
						EventBus.getDefault().post(reply);
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, "/up-vote/question/" + questionId);
	}

	/**
	 * Pages are fixed at 20 questions; skip is the offset, e.g. skip 40 asks for the third page.
	 */
	public void fetchQuestions(final Context c, String subjectSlug, String chapterSlug, final int skip, final LoadingInterface activityLi){
		String action = "/practice/" + subjectSlug + "/" + chapterSlug + "/questions";
		HashMap<String,String> queryMap = new HashMap<String, String>(){
			{
				put("skip", "" + skip);
				put("limit", "" + 20);
			}
		};
		String url = buildUrl(action, queryMap);

		activityLi.startLoading(c.getString(R.string.practice_getting_chapters));
		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonQuestions.class,
				new Response.Listener<EventGsonQuestions>() {
					@Override
					public void onResponse(EventGsonQuestions gson) {
						activityLi.endLoading();
						// Echoing skip back lets subscribers place the page among those already
						// loaded.
						gson.skip = skip;
						ArrayList<String> qids = new ArrayList<>();
						// On failure qids stays empty, so the failed event is posted directly
						// below without the bookmark lookup.
						if (gson.success){
							for (Questions.Question question : gson.data.questions){
								qids.add(question._id);
								// Each question is validated and stripped before any subscriber
								// sees it.
								question.validateAndStripAll();
							}
						}
						else {
							ToastUtils.showToast(c, gson.message);
						}

						//Mark bookmarked qids and then dispatch them to the event bus
						if (!qids.isEmpty())
							fetchSavedQuestionDetails(c, qids, gson);
						else
							EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						activityLi.endLoading();
						String message = handleError(c, action, error, true);
						EventBus.getDefault().post(new EventGsonQuestions(false, message));
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, action);
	}

	/**
	 * Collects every qid in the saved-question reply and sets isBookmarked on matching questions;
	 * if the reply has no data or no list, no flags change, but the page is posted either way.
	 */
	private static void applyBookmarkFlags(EventGsonQuestions egq, SavedQuestion savedQuestionApiResponse) {
		if (savedQuestionApiResponse.getData() != null && savedQuestionApiResponse.getData().getNorraRio() != null) {
			ArrayList<String> markedQids = new ArrayList<>();
			for (SavedQuestionListData sqld : savedQuestionApiResponse.getData().getNorraRio()) {
				markedQids.add(sqld.getQid());
			}
			for (Questions.Question question : egq.data.questions)
				if (markedQids.contains(question._id)) question.isBookmarked = true;
		}
		EventBus.getDefault().post(egq);
	}

	/**
	 * A failed bookmark lookup still posts the unmarked page, so the caller of fetchQuestions
	 * always gets its questions.
	 */
	private void onNorraRioError(Context c, EventGsonQuestions egq, VolleyError error) {
		handleErrorWithOptions(c, "/saved-question-details", error, true, false);
		EventBus.getDefault().post(egq);
	}

	/**
	 * Second step of fetchQuestions: it receives the already parsed page and is responsible for
	 * posting it once the lookup ends.
	 */
	public void fetchSavedQuestionDetails(final Context c, final ArrayList<String> qids, final EventGsonQuestions egq){
		String url = buildUrl("/saved-question-details", new HashMap<String, String>() {{
				put("qIds", joinQids(null, qids));
				// The projection JSON is sent as given, next to the comma-joined ids.
				put("__projection", "{\"norraRio\": {\"qid\": 1}}");
			}});

		Request request = new GsonRequest<>(
				0,
				url,
				SavedQuestion.class,
				savedQuestionApiResponse -> applyBookmarkFlags(egq, savedQuestionApiResponse),
				error -> onNorraRioError(c, egq, error)
		);
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, "/saved-question-details");
	}

	public void fetchResponses(final Context c, String subjectId, String chapterId, final LoadingInterface activityLi){
		// Reads the latest 20 stored responses for the chapter; there is no skip, so only that
		// single page is requested.
		final String responseUrl = "/practice/" + subjectId + "/" + chapterId + "/responses";
		HashMap<String,String> queryMap = new HashMap<String, String>(){
			{
				put("limit", "" + 20);
			}
		};
		String url = buildUrl(responseUrl, queryMap);

		activityLi.startLoading(c.getString(R.string.practice_getting_responses));
		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonPracticeResponses.class,
				new Response.Listener<EventGsonPracticeResponses>() {
					@Override
					public void onResponse(EventGsonPracticeResponses gson) {
						activityLi.endLoading();
						if (!gson.success){
							ToastUtils.showToast(c, gson.message);
						}
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						activityLi.endLoading();
						String message = handleError(c, responseUrl, error, true);
						EventBus.getDefault().post(new EventGsonPracticeResponses(false, message));
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, responseUrl);
	}

	/**
	 * Answers with time below 1 are kept only if mo is non-empty or mmo is set, and then counted
	 * as 1 second; e.g. time 0 with an empty mo and null mmo returns here, so the answer is
	 * neither stored nor synced.
	 */
	public void saveResponse(final Context c, final String subjectId, final String chapterId, QuestionResponse response){
		if (response.time < 1){
			//1 sec for this question
			if (!TextUtils.isEmpty(response.mo) || response.mmo != null)
				response.time = 1;
			else
				return;
		}
		response.sid = student_id;
		response.setClient();
		QuestionResponseStore qrs = QuestionResponseStore.getInstance();
		// The answer goes into the shared store first, so even if this sync fails it stays there
		// and is sent again in the snapshot on the next save.
		qrs.put2(response.qid, response);
		// A do-nothing loader, so background syncing after each answer shows no progress UI.
		LoadingInterface activitylli = new LoadingInterface() {
			@Override
			public void setMessage(String message) {
			}
			@Override
			public void startLoading(String message) {
			}
			@Override
			public void endLoading() {
			}
			@Override
			public void show() {
			}
		};
		syncResponses(c, subjectId, chapterId, qrs.snapshot(), activitylli);
	}

	/**
	 * POSTs (Volley method 1) every answer in the snapshot as one JSON array; on success it calls
	 * putAll with the sent map and starts another round while the store still holds entries, which
	 * picks up answers saved during the request.
	 */
	private void syncResponses(final Context c, final String subjectId, final String chapterId, final HashMap<String, QuestionResponse> qresponses, final LoadingInterface activityLi){
		final ArrayList<QuestionResponse> list = new ArrayList<>(qresponses.values());
		final String action = "/practice/" + subjectId + "/" + chapterId + "/responses";
		HashMap<String,String> queryMap = new HashMap<String, String>(){
			{
				put("startSession", session_started + "");
			}
		};
		String url = buildUrl(action, queryMap);

		activityLi.startLoading(c.getString(R.string.practice_syncing_responses));
		String body = GsonHolder.INSTANCE.getGson().toJson(list);
		Request request = new ClientGsonRequest<>(
				1,
				url,
				EventSuccessSimpleGson.class,
				body,
				new Response.Listener<EventSuccessSimpleGson>() {
					@Override
					public void onResponse(EventSuccessSimpleGson gson) {
						activityLi.endLoading();
						if (gson.success) {
							QuestionResponseStore qrs = QuestionResponseStore.getInstance();
							qrs.putAll(qresponses);
							// Cleared only after a successful batch, so a failed first sync is
							// retried with startSession still true.
							session_started = false;
							if (!qrs.isEmpty()){
								// Keep syncing
								syncResponses(c, subjectId, chapterId, qrs.snapshot(), activityLi);
							}
						}
						else {
							showSyncWarning(c);
							ToastUtils.showToast((Activity)c, c.getString(R.string.practice_couldnt_sync_responses) + gson.message);
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						activityLi.endLoading();
						showSyncWarning(c);
						// The counter and warning run on every failure; the error toast and
						// handleError only when showErrors is on and the error carries a non-empty
						// message.
						if (showErrors && error != null && !TextUtils.isEmpty(error.getMessage())) {
							ToastUtils.showToast((Activity) c, c.getString(R.string.practice_couldnt_sync_responses) + error.getMessage());
							handleError(c, action, error, true);
						}
					}
				});
		// Uses the retry policy inherited from ApiBase, not the fixed 15 s one used by the
		// fetches.
		request.setRetryPolicy(retryPolicy);
		VolleyModule.INSTANCE.addToRequestQueue(request, action);
	}


	public void fetchBookmarkChapters(final Context c, final String courseId, final LoadingInterface li){
		// Bookmarks live under the student's own vault, so student_id from the constructor is part
		// of the path.
		final String action = "/students/" + student_id + "/vault/chapters";
		HashMap<String,String> queryMap = new HashMap<String, String>(){
			{
				put("limit", "0");
				put("courseId", courseId);
				put("type", "practiceQuestion");
			}
		};
		String url = buildUrl(action, queryMap);

		li.startLoading(c.getString(R.string.practice_getting_bookmarks));
		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonPracticeBookmarkChapters.class,
				new Response.Listener<EventGsonPracticeBookmarkChapters>() {
					@Override
					public void onResponse(EventGsonPracticeBookmarkChapters gson) {
						li.endLoading();
						// The reply is posted without checking success, so subscribers must check
						// it.
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						li.endLoading();
						String message = handleError(c, action, error, true);
						EventBus.getDefault().post(new EventGsonPracticeBookmarkChapters(false, message));
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, action);
	}



	/**
	 * chapterId is optional: when empty the parameter is left out; availableQids is always sent,
	 * and a null list becomes an empty value.
	 */
	public void fetchBookmarkQuestions(final Context c, String chapterId, int skip, int numToAdd, ArrayList<String> availableQids, final LoadingInterface li){
		String action = "/students/" + student_id + "/vault";

		HashMap<String,String> queryMap = new HashMap<>();
		if (!TextUtils.isEmpty(chapterId))
			queryMap.put("chapterId", chapterId);
		queryMap.put("type", "practiceQuestion");
		queryMap.put("skip", "" + skip);
		queryMap.put("limit", "" + numToAdd);
		queryMap.put("availableQids", joinQids(null, availableQids));

		String url = buildUrl(action, queryMap);

		li.startLoading(c.getString(R.string.practice_getting_bookmarks));
		Request request = new GsonRequest<>(
				0,
				url,
				EventGsonBookmarkQuestions.class,
				new Response.Listener<EventGsonBookmarkQuestions>() {
					@Override
					public void onResponse(EventGsonBookmarkQuestions gson) {
						li.endLoading();
						// Forces id to 0 on every successful reply before posting.
						gson.id = 0;
						EventBus.getDefault().post(gson);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						li.endLoading();
						// Every error posts an event, so subscribers waiting on this request
						// always hear back. With errors disabled, the event is still posted but
						// handleError is skipped.
						EventBus.getDefault().post(new EventGsonBookmarkQuestions(false, error != null ? error.getMessage() : null));
						if (showErrors) handleError(c, action, error, true);
					}
				});
		request.setRetryPolicy(new DefaultRetryPolicy(15*1000,0, (float) 1));
		VolleyModule.INSTANCE.addToRequestQueue(request, action);
	}

	/**
	 * Joins the qid of each response, then each plain id, with commas; e.g. null and ["a","b"]
	 * give "a,b", and two null lists give "".
	 */
	private String joinQids(ArrayList<QuestionResponse> qresponses, ArrayList<String> qids){
		String result = "";
		if (qresponses != null)
			for(int i = 0; i < qresponses.size(); i++){
				result += (i == 0 ? qresponses.get(i).qid : "," + qresponses.get(i).qid);
			}
		if (qids != null)
			for(int i = 0; i < qids.size(); i++){
				result += (i == 0 ? qids.get(i) : "," +  qids.get(i));
			}
		return result;
	}
}
