/*
 * Talks to a student's "vault" endpoints and keeps a local BlogPostStore in step with the server.
 * Reads build a URL from a path and query map, queue a GsonRequest on VolleyModule under that
 * path, and post the parsed event to the default EventBus. Writes either send post metadata as a
 * JSON array or send a comma-joined id list for deletion. pushVaultPosts picks between those two.
 * The lazily created localStore is the one piece of state the callbacks share.
 */
package app.api2;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventBlogQuestions;
import com.dornerio.tbapp.models.events.EventReportedQuestions;
import com.dornerio.tbapp.models.events.EventSyncBlogPosts;
import com.dornerio.tbapp.models.events.reported_questions.EventReportedQuestionsList;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.models.misc.BlogPostMetaData;

import json.GsonHolder;
import app.prefs.BlogPostStore;

import de.greenrobot.event.EventBus;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

public class BlogVaultRepository extends ApiBase {

  /**
   * Checked only by fetchReportedQuestions and fetchMireLinIds; the delete and post calls run
   * handleError on failure whatever this is set to.
   */
  private boolean reportErrors;
  /**
   * Created on first use inside a callback, from that callback's Context, then reused by later
   * callbacks on this instance; postVaultPosts opens its own store instead.
   */
  private BlogPostStore localStore;

  public BlogVaultRepository() {
    this.reportErrors = true;
  }

  public BlogVaultRepository(boolean reportErrors) {
    this.reportErrors = reportErrors;
  }

  /**
   * Requests one page of vault blog posts, sending the ids the client holds and the ids it has
   * deleted. On success it replaces the local posts with the server's copy. The response is
   * broadcast unless silent is true.
   */
  public void syncVaultPosts(final Context context, String availablePids, String deletedPids, final String studentId, final int skip, final int limit, final boolean silent) {
    HashMap<String, String> query = new HashMap<>();
    query.put("type", "blogPost");
    query.put("availablePids", availablePids);
    query.put("deletedPids", deletedPids);
    // Numbers are turned into strings by concatenation, so skip=0 and limit=20 are sent as "0" and
    // "20".
    query.put("skip", "" + skip);
    query.put("limit", "" + limit);

    final String path = "/students/" + studentId + "/vault";
    String url = buildUrl(path, query);
    GsonRequest<EventSyncBlogPosts> gsonRequest = new GsonRequest<>(0, url, EventSyncBlogPosts.class,
      new Response.Listener<EventSyncBlogPosts>() {
        @Override
        public void onResponse(EventSyncBlogPosts response) {
          // A null body, success=false or missing data leaves the local store untouched and posts
          // nothing.
          if (response != null && response.success && response.data != null) {
            if (localStore == null) localStore = new BlogPostStore(context);
            // Every stored post is removed before the server's list is processed, so the store is
            // rebuilt from this response rather than merged with it.
            localStore.clearPosts();
            if (response.data.vaultBlogPosts != null && response.data.vaultBlogPosts.length > 0) {
              for (BlogPost post : response.data.vaultBlogPosts) {
                // Each returned post is flagged as synced before ArticleHelper receives it.
                post.synced = true;
                ArticleHelper helper = new ArticleHelper();
                helper.fetchCompleteContent(context, post, studentId, false, false);
              }
            }
            // Ids the server reports as deleted are removed from the local store one by one; an
            // empty or absent array skips the loop.
            if (response.data.deletedPids != null && response.data.deletedPids.length > 0) {
              for (String pid : response.data.deletedPids) {
                localStore.deletePost(pid);
              }
            }
            if (!silent) EventBus.getDefault().post(response);
          }
        }
      },
      new Response.ErrorListener() {
        // Failures are dropped here: no handleError call and no EventBus event, so listeners
        // waiting on EventSyncBlogPosts get nothing.
        @Override
        public void onErrorResponse(VolleyError error) {
        }
      }
    );

    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  /**
   * Fetches one page of the "mireLin" vault entries from the same vault path as syncVaultPosts,
   * and passes the response to the bus without reading it.
   */
  public void fetchReportedQuestions(final Context context, final String studentId, final int skip, final int limit) {
    final String path = "/students/" + studentId + "/vault";
    HashMap<String, String> query = new HashMap<>();
    query.put("type", "mireLin");
    query.put("skip", "" + skip);
    query.put("limit", "" + limit);

    String url = buildUrl(path, query);
    GsonRequest<EventReportedQuestions> gsonRequest = new GsonRequest<>(0, url, EventReportedQuestions.class,
      new Response.Listener<EventReportedQuestions>() {
        @Override
        public void onResponse(EventReportedQuestions response) {
          EventBus.getDefault().post(response);
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          if (reportErrors) handleError(context, path, error, true, false);
        }
      }
    );

    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  /**
   * Asks the /vault/qids path for the "mireLin" ids only and posts the parsed list as it arrives.
   */
  public void fetchMireLinIds(final Context context, final String studentId) {
    final String path = "/students/" + studentId + "/vault/qids";
    HashMap<String, String> query = new HashMap<>();
    query.put("type", "mireLin");

    String url = buildUrl(path, query);
    GsonRequest<EventReportedQuestionsList> gsonRequest = new GsonRequest<>(0, url, EventReportedQuestionsList.class,
      new Response.Listener<EventReportedQuestionsList>() {
        @Override
        public void onResponse(EventReportedQuestionsList response) {
          EventBus.getDefault().post(response);
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          if (reportErrors) handleError(context, path, error, true, false);
        }
      }
    );

    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  /**
   * Sends a POST (Volley method 1) to /vault/delete. pids is the comma-joined form of ids: the
   * first goes on the wire, the second is kept for the failure path.
   */
  public void deleteVaultPosts(final Context context, final String studentId, String pids, final String[] ids) {
    HashMap<String, String> query = new HashMap<>();
    query.put("type", "blogPost");
    query.put("pids", pids);

    final String path = "/students/" + studentId + "/vault/delete";
    String url = buildUrl(path, query);
    GsonRequest<EventBlogQuestions> gsonRequest = new GsonRequest<>(1, url, EventBlogQuestions.class,
      new Response.Listener<EventBlogQuestions>() {
        @Override
        public void onResponse(EventBlogQuestions response) {
          EventBus.getDefault().post(response);
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // On failure the ids are saved as pending deletes in the local store, after the error is
          // reported, so they are not lost when the request fails.
          handleError(context, path, error, true, false);
          if (localStore == null) localStore = new BlogPostStore(context);
          localStore.addPendingDeletes(ids);
        }
      }
    );

    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  /**
   * Posts the metadata array as the JSON request body. posts must line up with metaData index for
   * index and be at least as long, because the success loop reads posts[i] for each metaData
   * entry.
   */
  public void postVaultMetadata(final Context context, final String studentId, final BlogPostMetaData[] metaData, final BlogPost[] posts, final boolean silent) {
    final String path = "/students/" + studentId + "/vault/multiple";
    HashMap<String, String> query = new HashMap<>();
    query.put("type", "blogPost");

    String url = buildUrl(path, query);
    ClientGsonRequest<EventBlogQuestions> gsonRequest = new ClientGsonRequest<>(1, url, EventBlogQuestions.class,
      GsonHolder.JsonHelperInstance.getGson().toJson(metaData, BlogPostMetaData[].class),
      new Response.Listener<EventBlogQuestions>() {
        @Override
        public void onResponse(EventBlogQuestions response) {
          if (response.success) {
            if (localStore == null) localStore = new BlogPostStore(context);
            // For each entry, the matching post is marked synced, written back with updatePost,
            // and its metadata id is posted on its own before the whole response is posted.
            for (int i = 0; i < metaData.length; i++) {
              posts[i].synced = true;
              localStore.updatePost(posts[i]);
              EventBus.getDefault().post(metaData[i].id);
            }
            EventBus.getDefault().post(response);
          }
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          // A new, empty EventBlogQuestions is posted after a failure so that listeners on that
          // type still get an event.
          handleError(context, path, error, true, false);
          EventBus.getDefault().post(new EventBlogQuestions());
        }
      }
    );
    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  /**
   * Builds metadata for every post, with the same true flag pushVaultPosts uses, and POSTs it to
   * /vault/multiple. Unlike postVaultMetadata, a success inserts the posts rather than updating
   * them.
   */
  public void postVaultPosts(final Context context, final String studentId, final ArrayList<BlogPost> posts) {
    final String path = "/students/" + studentId + "/vault/multiple";
    HashMap<String, String> query = new HashMap<>();
    query.put("type", "blogPost");
    final BlogPostMetaData[] metaData = new BlogPostMetaData[posts.size()];
    for (int i = 0; i < posts.size(); i++) {
      metaData[i] = new BlogPostMetaData(posts.get(i), true);
    }

    String url = buildUrl(path, query);
    ClientGsonRequest<EventBlogQuestions> gsonRequest = new ClientGsonRequest<>(1, url, EventBlogQuestions.class,
      GsonHolder.JsonHelperInstance.getGson().toJson(metaData, BlogPostMetaData[].class),
      new Response.Listener<EventBlogQuestions>() {
        @Override
        public void onResponse(EventBlogQuestions response) {
          if (response.success) {
            // A fresh BlogPostStore is built here on each success; the shared localStore field is
            // not used.
            BlogPostStore store = new BlogPostStore(context);
            for (int i = 0; i < posts.size(); i++) {
              posts.get(i).synced = true;
              store.insertPost(posts.get(i));
            }
            EventBus.getDefault().post(response);
          }
        }
      },
      new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          handleError(context, path, error, true, false);
          // As in postVaultMetadata, failure still yields an empty EventBlogQuestions on the bus.
          EventBus.getDefault().post(new EventBlogQuestions());
        }
      }
    );
    gsonRequest.setRetryPolicy(retryPolicy);
    VolleyModule.INSTANCE.addToRequestQueue(gsonRequest, path);
  }

  /**
   * withMetadata=true uploads the posts' metadata. false turns the same posts into a delete
   * request using only their ids.
   */
  public void pushVaultPosts(Context context, String studentId, BlogPost[] posts, boolean withMetadata, boolean silent) {
    if (withMetadata) {
      BlogPostMetaData[] metaData = new BlogPostMetaData[posts.length];
      for (int i = 0; i < posts.length; i++) {
        metaData[i] = new BlogPostMetaData(posts[i], true);
      }
      postVaultMetadata(context, studentId, metaData, posts, silent);
    } else {
      String pids = "";
      String[] ids = new String[posts.length];
      for (int i = 0; i < posts.length; i++) {
        // The separator is added before every id except the first, so posts with ids "a", "b" and
        // "c" give "a,b,c", while ids holds the three ids one by one.
        pids += (i == 0 ? "" : ",") + posts[i].id;
        ids[i] = posts[i].id;
      }
      deleteVaultPosts(context, studentId, pids, ids);
    }
  }
}
