/*
 * Fetches blog posts and blog event data from a separate blog host and posts each parsed result on
 * the EventBus for the screens listening for it. Every request goes through the overridden
 * buildUrlWithParams, so it targets the blog host with no language parameter, and is queued on
 * VolleyModule under the blog endpoint path. The list fetches call the optional LoadingInterface's
 * startLoading before queueing and endLoading in both callbacks. They set different page values on
 * the result, and report failures as an EventGsonBlogPosts built with false and the error text.
 * fetchCompleteContent downloads a post's full content and either stores it in BlogPostStore or
 * pushes it to the blog vault.
 */
package app.api2;

import android.content.Context;
import android.util.Log;

import app.prefs.BlogPostStore;

import com.dornerio.tbapp.models.events.EventGsonBlogEventData;
import com.dornerio.tbapp.models.events.EventGsonBlogPosts;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.network.NetworkUtils2;
import com.dornerio.tbapp.resource_module.R;

import de.greenrobot.event.EventBus;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

public class ArticleHelper extends ApiBase {

    /**
     * Queries with type=2 and skip/limit paging. The result is posted with page set to 0, which
     * subscribers can use to tell this fetch apart from fetchPostsByTypeIds, which sets 1.
     */
    public void fetchPosts(final Context context, int skip, int limit,
                           final LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("skip", "" + skip);
        params.put("limit", "" + limit);

        // The endpoint path is the URL suffix, the queue tag, and the log tag passed to
        // resolveErrorMessage.
        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        if (loading != null) {
            loading.startLoading(context.getString(R.string.loading));
        }

        GsonRequest<EventGsonBlogPosts> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogPosts.class,
                new Response.Listener<EventGsonBlogPosts>() {
                    @Override
                    public void onResponse(EventGsonBlogPosts response) {
                        if (loading != null) loading.endLoading();
                        if (response == null) return;
                        // Set before posting, so subscribers always see page 0 for this fetch.
                        response.page = 0;
                        EventBus.getDefault().post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (loading != null) loading.endLoading();
                        // Toasts are suppressed here because failure is reported through the
                        // posted event instead. isNetworkRequired is true, so an auth failure
                        // still clears the session.
                        String message = resolveErrorMessage(context, url, error, true, false);
                        EventBus.getDefault().post(new EventGsonBlogPosts(false, message));
                    }
                }
        );

        // This fetch alone uses a 40000 ms timeout with one retry, instead of the shared 15-second
        // retryPolicy.
        requestPosts.setRetryPolicy(new DefaultRetryPolicy(40000, 1, 1));
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    /**
     * Queries with type=3 for one id, with ga_attr=1. Success posts the EventGsonBlogEventData as
     * it is. Failure is only logged: no event is posted and no toast is shown.
     */
    public void fetchBlogEvent(final Context context, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("id", id);
        params.put("ga_attr", "1");

        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        // Method 0 is Volley's GET.
        GsonRequest<EventGsonBlogEventData> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogEventData.class,
                ArticleHelper::postBlogEvent,
                error -> logBlogEventError(context, url, error)
        );

        requestPosts.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    private static void postBlogEvent(EventGsonBlogEventData response) {
        EventBus.getDefault().post(response);
    }

    private void logBlogEventError(final Context context, final String url, VolleyError error) {
        String message = resolveErrorMessage(context, url, error, true, false);
        Log.e("EventGsonBlogEventData", message);
    }

    /**
     * Replaces the API base with a fixed blog host and builds the query with
     * NetworkUtils2.buildQuery. No language parameter is added, and null or empty params leave a
     * bare trailing "?".
     */
    @Override
    protected String buildUrlWithParams(String ext, HashMap<String, String> params) {
        String retVal = "https://site.example/blog" + ext + "?";

        if (params != null && params.size() > 0) {
            retVal += NetworkUtils2.buildQuery(params);
        }

        return retVal;
    }

    /**
     * Shared by the single-post lookups, which pass their own params. The map goes straight to the
     * URL builder, so the caller must include "type".
     */
    public void requestBlogPosts(final Context context, HashMap<String, String> params, final LoadingInterface loading) {
        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        if (loading != null) {
            loading.startLoading(context.getString(R.string.loading));
        }

        GsonRequest<EventGsonBlogPosts> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogPosts.class,
                new Response.Listener<EventGsonBlogPosts>() {
                    @Override
                    public void onResponse(EventGsonBlogPosts response) {
                        if (loading != null) loading.endLoading();
                        if (response == null) return;
                        // Unlike the other list fetches, no page is set.
                        EventBus.getDefault().post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (loading != null) loading.endLoading();
                        String message = resolveErrorMessage(context, url, error, true, false);
                        EventBus.getDefault().post(new EventGsonBlogPosts(false, message));
                    }
                }
        );

        requestPosts.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    /**
     * Looks up one post by id with type=2; the result arrives on the EventBus like a list fetch,
     * with page left unset.
     */
    public void fetchPostById(Context context, String postId,
                              final LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("post_id", postId);
        requestBlogPosts(context, params, loading);
    }

    public void fetchPostByUrl(Context context, String postUrl,
                               LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("post_url", postUrl);

        requestBlogPosts(context, params, loading);
    }

    /**
     * Builds the type=3 event URL for an id without sending anything. Unlike fetchBlogEvent it
     * omits ga_attr, and fetchCompleteContent uses it as the content URL.
     */
    public String buildEventUrl(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("id", id);
        String ext = getBlogEndpoint();

        String FULL_URL = buildUrlWithParams(ext, params);
        return FULL_URL;
    }

    /**
     * Filters type=2 posts by one or more type ids, joined with commas into a single ttid
     * parameter.
     */
    public void fetchPostsByTypeIds(Context context, String[] ttids, int skip, int limit,
                                    final LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        // A null or empty array returns before the loading indicator starts, so no request and no
        // event follow.
        if (ttids == null || ttids.length == 0) return;

        String pair = "";
        for(String ttid : ttids) {
            pair += "," + ttid;
        }
        // Drops the leading comma from the join, so {"4","9"} gives ",4,9" and then "4,9"; the
        // length check above guarantees at least one character is there to drop.
        pair = pair.substring(1);

        params.put("type", "2");
        params.put("ttid", pair);
        params.put("skip", skip + "");
        params.put("limit", limit + "");

        fetchBlogPosts(context, params, loading);
    }

    /**
     * Same flow as requestBlogPosts, except that a successful result is posted with page set to 1.
     */
    private void fetchBlogPosts(final Context context, HashMap<String, String> params,
                                final LoadingInterface loading) {

        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        if (loading != null) {
            loading.startLoading(context.getString(R.string.loading));
        }

        GsonRequest<EventGsonBlogPosts> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogPosts.class,
                new Response.Listener<EventGsonBlogPosts>() {
                    @Override
                    public void onResponse(EventGsonBlogPosts response) {
                        if (loading != null) loading.endLoading();
                        if (response == null) return;
                        // Marks results from the type-id fetch as page 1, as distinct from
                        // fetchPosts' page 0.
                        response.page = 1;
                        EventBus.getDefault().post(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (loading != null) loading.endLoading();
                        String message = resolveErrorMessage(context, url, error, true, false);
                        EventBus.getDefault().post(new EventGsonBlogPosts(false, message));
                    }
                }
        );

        requestPosts.setRetryPolicy(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    /**
     * Fetches the raw response for a post id and stores it in post.completeContent. The post is
     * then saved locally, pushed to the vault, or neither, depending on the two flags.
     */
    public void fetchCompleteContent(final Context context, final BlogPost post, final String key, final boolean studySync, final boolean isFromVault) {
        final String postId = post.id;
        // Each request is queued under the endpoint path plus the post id, so every post gets its
        // own tag.
        final String url = getBlogEndpoint() + postId;
        final String idUrl = buildEventUrl(postId);
        com.android.volley.toolbox.StringRequest contentRequest = new com.android.volley.toolbox.StringRequest(idUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String content) {
                        BlogPostStore writer = new BlogPostStore(context);
                        // Each response removes at most one post; with 250 stored ids, it drops
                        // only the first id that canRemove accepts, if any.
                        String[] ids = writer.getPostIds();
                        // Keep the store bounded by dropping the first removable post
                        if (ids.length > 200) {
                            for (int i = 0; i < ids.length; i++) {
                                if (writer.canRemove(ids[i])) {
                                    writer.removePost(ids[i]);
                                    break;
                                }
                            }
                        }
                        post.completeContent = content;
                        // A normal fetch saves the post and posts its id string on the EventBus so
                        // listeners can reload it. Fetches with either flag skip local saving.
                        if (!isFromVault && !studySync) {
                            writer.savePost(post);
                            EventBus.getDefault().post(post.id);
                        }
                        // With studySync, the single post is pushed through BlogVaultRepository
                        // using the given key and isFromVault; whatever the flag, the content has
                        // already been set on the post above.
                        if (studySync)
                            new BlogVaultRepository().pushVaultPosts(context, key, new BlogPost[]{post}, true, isFromVault);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The message is discarded; this call is used for its toast, and for the
                        // session clearing on an auth failure.
                        getErrorMessage(context, url, error, true);
                    }
                });
        contentRequest.setRetryPolicy(this.retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(contentRequest, url);
    }

    /**
     * The blog endpoint path, appended to the blog host by buildUrlWithParams.
     */
    private String getBlogEndpoint() {
        return "/mobile_blog_api.php";
    }
}
