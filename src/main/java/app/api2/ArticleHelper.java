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

import hn0.c_2;

import j6.e_2;
import j6.p_2;
import j6.u_2;

import java.util.HashMap;

/**
 * Blog API client. Its URLs go to the blog host, not the API base, and carry no language
 * parameter.
 */
public class ArticleHelper extends ApiBase {

    public void fetchPosts(final Context context, int skip, int limit,
                           final LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("skip", "" + skip);
        params.put("limit", "" + limit);

        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        if (loading != null) {
            loading.startLoading(context.getString(R.string.loading));
        }

        GsonRequest<EventGsonBlogPosts> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogPosts.class,
                new p_2.b_2<EventGsonBlogPosts>() {
                    @Override
                    public void b(EventGsonBlogPosts response) {
                        if (loading != null) loading.endLoading();
                        if (response == null) return;
                        // Page 0 marks a fresh first-page fetch; fetchBlogPosts sets 1 instead, so
                        // listeners can tell the results apart.
                        response.page = 0;
                        c_2.b().j(response);
                    }
                },
                new p_2.a_2() {
                    @Override
                    public void a(u_2 error) {
                        if (loading != null) loading.endLoading();
                        String message = resolveErrorMessage(context, url, error, true, false);
                        c_2.b().j(new EventGsonBlogPosts(false, message));
                    }
                }
        );

        // The post list uses a longer 40000 ms timeout instead of the default policy.
        requestPosts.U(new e_2(40000, 1, 1));
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    public void fetchBlogEvent(final Context context, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        // Results go out on the event bus; errors are only logged, with no failure event sent.
        params.put("id", id);
        params.put("ga_attr", "1");

        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        GsonRequest<EventGsonBlogEventData> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogEventData.class,
                ArticleHelper::postBlogEvent,
                error -> logBlogEventError(context, url, error)
        );

        requestPosts.U(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    private static void postBlogEvent(EventGsonBlogEventData response) {
        c_2.b().j(response);
    }

    private void logBlogEventError(final Context context, final String url, u_2 error) {
        String message = resolveErrorMessage(context, url, error, true, false);
        Log.e("EventGsonBlogEventData", message);
    }

    @Override
    protected String buildUrlWithParams(String ext, HashMap<String, String> params) {
        String retVal = "https://site.example/blog" + ext + "?";

        if (params != null && params.size() > 0) {
            retVal += NetworkUtils2.buildQuery(params);
        }

        return retVal;
    }

    public void requestBlogPosts(final Context context, HashMap<String, String> params, final LoadingInterface loading) {
        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        if (loading != null) {
            loading.startLoading(context.getString(R.string.loading));
        }

        GsonRequest<EventGsonBlogPosts> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogPosts.class,
                new p_2.b_2<EventGsonBlogPosts>() {
                    @Override
                    public void b(EventGsonBlogPosts response) {
                        if (loading != null) loading.endLoading();
                        // Unlike the other list fetches, a null response is posted as is and no
                        // page is set.
                        c_2.b().j(response);
                    }
                },
                new p_2.a_2() {
                    @Override
                    public void a(u_2 error) {
                        if (loading != null) loading.endLoading();
                        String message = resolveErrorMessage(context, url, error, true, false);
                        c_2.b().j(new EventGsonBlogPosts(false, message));
                    }
                }
        );

        requestPosts.U(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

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

    public String buildEventUrl(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("id", id);
        String ext = getBlogEndpoint();

        String FULL_URL = buildUrlWithParams(ext, params);
        return FULL_URL;
    }

    /**
     * Null or empty ttids returns without a request or loading callbacks; the ids are sent as one
     * comma-joined value, e.g. {"4","9"} gives "4,9".
     */
    public void fetchPostsByTypeIds(Context context, String[] ttids, int skip, int limit,
                                    final LoadingInterface loading) {
        HashMap<String, String> params = new HashMap<>();
        if (ttids == null || ttids.length == 0) return;

        String pair = "";
        for(String ttid : ttids) {
            pair += "," + ttid;
        }
        // Strips the leading comma from the join above.
        pair = pair.substring(1);

        params.put("type", "2");
        params.put("ttid", pair);
        params.put("skip", skip + "");
        params.put("limit", limit + "");

        fetchBlogPosts(context, params, loading);
    }

    private void fetchBlogPosts(final Context context, HashMap<String, String> params,
                                final LoadingInterface loading) {

        final String url = getBlogEndpoint();
        String FULL_URL = buildUrlWithParams(url, params);

        if (loading != null) {
            loading.startLoading(context.getString(R.string.loading));
        }

        GsonRequest<EventGsonBlogPosts> requestPosts = new GsonRequest<>(
                0, FULL_URL, EventGsonBlogPosts.class,
                new p_2.b_2<EventGsonBlogPosts>() {
                    @Override
                    public void b(EventGsonBlogPosts response) {
                        if (loading != null) loading.endLoading();
                        if (response != null) response.page = 1;
                        c_2.b().j(response);
                    }
                },
                new p_2.a_2() {
                    @Override
                    public void a(u_2 error) {
                        if (loading != null) loading.endLoading();
                        String message = resolveErrorMessage(context, url, error, true, false);
                        c_2.b().j(new EventGsonBlogPosts(false, message));
                    }
                }
        );

        requestPosts.U(retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(requestPosts, url);
    }

    /**
     * Fetches a post's full content as plain text. It is saved locally and announced by id only
     * for a normal fetch; study-sync fetches go to the vault repository instead.
     */
    public void fetchCompleteContent(final Context context, final BlogPost post, final String key, final boolean studySync, final boolean isFromVault) {
        final String postId = post.id;
        final String url = getBlogEndpoint() + postId;
        final String idUrl = buildEventUrl(postId);
        k6.n contentRequest = new k6.n(idUrl,
                new p_2.b_2<String>() {
                    @Override
                    public void b(String content) {
                        BlogPostStore writer = new BlogPostStore(context);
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
                        if (!isFromVault && !studySync) {
                            writer.savePost(post);
                            c_2.b().j(post.id);
                        }
                        if (studySync)
                            new BlogVaultRepository().syncPosts(context, key, new BlogPost[]{post}, true, isFromVault);
                    }
                },
                new p_2.a_2() {
                    @Override
                    public void a(u_2 error) {
                        getErrorMessage(context, url, error, true);
                    }
                });
        contentRequest.U(this.retryPolicy);
        VolleyModule.INSTANCE.addToRequestQueue(contentRequest, url);
    }

    private String getBlogEndpoint() {
        return "/mobile_blog_api.php";
    }
}
