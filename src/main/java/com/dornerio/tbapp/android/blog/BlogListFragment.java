/*
 * Shows one of three blog tabs chosen by the "position" argument: all posts (0), posts in followed
 * categories (1) or saved posts (2). Tabs 0 and 1 ask ArticleHelper for pages and receive them as
 * EventGsonBlogPosts. Tab 2 builds its list from BlogPostStore's saved ids, then asks
 * BlogVaultRepository to sync and receives EventSyncBlogPosts. Results arrive through EventBus
 * only between onStart and onStop, and updateList merges them into one BlogListAdapter. An
 * empty-state card replaces the list whenever nothing is shown.
 */
package com.dornerio.tbapp.android.blog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.android.blog.category.BlogCategoryActivity;
import com.dornerio.tbapp.base.BaseFragment;
import com.dornerio.tbapp.models.events.EventGsonBlogPosts;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.events.EventSyncBlogPosts;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import app.api2.ArticleHelper;
import app.api2.BlogVaultRepository;

import app.quiz.support.AppUtils;

import app.dashboard2.DashboardView;

import app.prefs.AppPrefs;
import app.prefs.BlogPostStore;

import blog.dialog.BlogForYouDialog;
import blog.dialog.BlogListAdapter;

import de.greenrobot.event.EventBus;
import eventbus.LogEvent;

import java.util.ArrayList;
import java.util.Arrays;

public class BlogListFragment extends BaseFragment {
    private ArticleHelper blogDataStore;
    private BlogVaultRepository syncHelper;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View cardView;
    private ImageView cardImage;
    private TextView cardText;
    private TextView followCategoriesButton;
    /**
     * Set when the saved tab starts a sync; if that sync returns no posts, the no-more-articles
     * error is shown and the flag is cleared.
     */
    private boolean loadingMore = false;
    /**
     * 0 means all, 1 following and 2 saved; it is read from the arguments in onCreate and compared
     * with event.page, so results for other tabs are dropped.
     */
    private int tabType;
    /**
     * Static, so every instance overwrites the same three labels, in the order all, following,
     * saved.
     */
    public static String[] tabTitles = {};
    private ArrayList<BlogPost> posts;
    private BlogListAdapter adapter;
    /**
     * The label of the last clicked load-more row; a page or sync result resets it to the arrow
     * text.
     */
    private TextView loadMoreView;
    /**
     * Ids of saved posts for tab 2. reloadSavedPosts seeds it, and it is updated as vault posts
     * are added or deleted.
     */
    private ArrayList<String> savedIds;
    private BlogPostStore blogPostStore;

    private void loadTabTitles() {
        tabTitles = new String[]{
                getString(com.dornerio.tbapp.resource_module.R.string.all_title),
                getString(com.dornerio.tbapp.resource_module.R.string.following),
                getString(com.dornerio.tbapp.resource_module.R.string.saved)
        };
    }


    /**
     * Asks for the next ten posts with the adapter's item count minus one as the offset, so with
     * 11 items shown the request starts at offset 10. The label shows the loading text until a
     * result event resets it.
     */
    private View.OnClickListener loadMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadMoreView = v.findViewById(R.id.read_more);
            loadMoreView.setText(getString(com.dornerio.tbapp.resource_module.R.string.loading));
            int count = adapter.getItemCount();
            loadPosts(count - 1, 10, LoadingInterface.DUMMY);
        }
    };


    /**
     * Dispatches a request by tab; results come back later as EventBus events, not as a return
     * value. Only tabs 0 and 1 use offset and limit, while the saved tab always syncs from offset
     * 0 with a limit of 20.
     */
    private void loadPosts(int offset, int limit, LoadingInterface loadingView) {
        switch (tabType) {
            case 0:
                blogDataStore.fetchPosts(getActivity(), offset, limit, loadingView);
                break;
            case 1:
                // With no followed categories there is nothing to fetch, so pull-to-refresh is
                // turned off, the list is emptied and the follow card is shown.
                String[] followedCategories = blogPostStore.getFollowingCategoriesArray();
                if (followedCategories != null && followedCategories.length > 0) {
                    blogDataStore.fetchPostsByTypeIds(getActivity(), followedCategories, offset, limit, loadingView);
                } else {
                    refreshLayout.setEnabled(false);
                    refreshLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.clearData();
                        updateList(new ArrayList<>());
                    }
                    setCardVisibility(View.VISIBLE);
                }
                // Checked on every load of the following tab, whether or not categories are
                // followed; the preference is set before the first true result.
                if (consumeFirstTimeFlag()){
                    Dialog dialog = new BlogForYouDialog(getContext()) {
                        @Override
                        public void onOptionSelected(int which) {
                            if (which == R.id.categories_button){
                                BlogCategoryActivity.Companion.start(getContext());
                                dismiss();
                            }else if (which == R.id.doitlater_button){
                                dismiss();
                            }
                        }
                    };
                    if (!dialog.isShowing()){
                        dialog.show();
                    }
                }
                break;
            case 2:
                // Online, the saved ids are synced with the server; offline, the posts the host
                // already holds are reused.
                if (blogPostStore.isNetworkAvailable()) {
                    if (!refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(true);
                    }
                    loadingMore = true;
                    fetchPosts(savedIds == null ? new String[0] : savedIds.toArray(new String[0]), 0, 20);
                } else {
                    // The host activity is cast directly, so this fragment must live in an
                    // activity that is a DashboardView.
                    DashboardView dashboardView = (DashboardView) getActivity();
                    ArrayList<BlogPost> blogPosts = dashboardView.getBlogPosts();
                    refreshLayout.setRefreshing(false);
                    if (blogPosts != null && blogPosts.size() > 0) {
                        dashboardView.setBlogPosts(blogPosts);
                    }
                }
                break;

        }
    }


    /**
     * The page index becomes tabType, so pass 0, 1 or 2; any other value makes loadPosts do
     * nothing and setCardVisibility fall to its default branch.
     */
    public static BlogListFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("position", page);
        BlogListFragment fragment = new BlogListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Appends through addPosts, then picks card or list from the adapter's total count, so an
     * empty list only re-checks the empty state. The adapter must already exist.
     */
    private void updateList(ArrayList<BlogPost> newPosts) {
        adapter.addPosts(newPosts);
        if (adapter.getItemCount() == 0) {
            setCardVisibility(View.VISIBLE);
        } else {
            setCardVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any value other than VISIBLE hides the card and shows the list. For VISIBLE, the image and
     * text depend on the tab, and the follow button appears only on tab 1. An unknown tab falls
     * back to showing the list.
     */
    private void setCardVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            refreshLayout.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            followCategoriesButton.setVisibility(View.INVISIBLE);
            cardImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_blog_pager_cards_follow);
            switch (tabType) {
                case 0:
                    cardText.setText(com.dornerio.tbapp.resource_module.R.string.blog_card_view_text_all);
                    break;
                case 1:
                    cardText.setText(com.dornerio.tbapp.resource_module.R.string.blog_card_view_text_follow);
                    followCategoriesButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    cardImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_blog_pager_cards_save);
                    cardText.setText(com.dornerio.tbapp.resource_module.R.string.blog_card_view_text_save);
                    break;
                default:
                    cardView.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            cardView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Rebuilds posts from the stored saved ids in reverse of stored order: ids a, b, c give c, b,
     * a. If the store has no id array, it returns before touching posts or savedIds.
     * loadFromServer also starts a sync or the offline fallback, and isRefresh pushes the rebuilt
     * list to the adapter.
     */
    private void reloadSavedPosts(boolean loadFromServer, boolean isRefresh) {
        String[] ids = blogPostStore.getSavedIds();
        if (ids == null) {
            return;
        }
        posts = new ArrayList<>();

        // A mutable copy, so sync results can add and remove ids without changing the stored
        // array.
        savedIds = new ArrayList<>(Arrays.asList(ids));
        int i = ids.length;
        while (i > 0) {
            // A missing post is logged and skipped.
            BlogPost post = blogPostStore.getPost(ids[i - 1], false);
            if (post == null) {
                AppUtils.logError("Did not find saved post");
            } else {
                posts.add(post);
            }
            i--;
        }
        if (loadFromServer) {
            if (blogPostStore.isNetworkAvailable()) {
                // Only the first 20 saved items are synced, from offset 0.
                fetchPosts(ids, 0, 20);
            } else {
                DashboardView dashboardView = (DashboardView) getActivity();
                ArrayList<BlogPost> blogPosts = dashboardView.getBlogPosts();
                if (blogPosts != null && blogPosts.size() > 0) {
                    dashboardView.setBlogPosts(blogPosts);
                }
            }
        }
        if (isRefresh) {
            refreshAdapter();
        }
    }

    /**
     * Returns true only on the first call, marking the dialog as shown.
     */
    private boolean consumeFirstTimeFlag() {
        if (AppPrefs.isBlogForYouDialogShown()) {
            return false;
        }
        AppPrefs.setBlogForYouDialogShown(true);
        return true;
    }

    /**
     * Joins the ids and the locally removed ids into comma-separated strings, so {"7","9"} gives
     * "7,9". Both go to BlogVaultRepository with the sync token, and the answer arrives as an
     * EventSyncBlogPosts. A null ids argument uses the stored saved ids, and a null removed-id
     * array sends an empty string.
     */
    public void fetchPosts(String[] ids, int offset, int limit) {
        if (ids == null) {
            ids = blogPostStore.getSavedIds();
        }
        String removedIdsCsv = "";
        String idsCsv = "";
        for (int i = 0; i < ids.length; i++) {
            idsCsv = idsCsv + (i == 0 ? ids[i] : "," + ids[i]);
        }
        String[] removedIds = blogPostStore.getRemovedIds();
        if (removedIds != null) {
            for (int i = 0; i < removedIds.length; i++) {
                removedIdsCsv = removedIdsCsv + (i == 0 ? removedIds[i] : "," + removedIds[i]);
            }
        }
        syncHelper.syncVaultPosts(getActivity(), idsCsv, removedIdsCsv, AppPrefs.getSyncToken(), offset, limit, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after onCreateView but before onResume, where loading first uses it.
        blogPostStore = new BlogPostStore(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments bundle that newInstance sets.
        tabType = getArguments().getInt("position");
        loadTabTitles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.pager_blog, container, false);
        blogDataStore = new ArticleHelper();
        syncHelper = new BlogVaultRepository();
        refreshLayout = rootView.findViewById(R.id.blog_list_pull_to_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first ten posts; on the saved tab this becomes a sync from offset 0
                // with a limit of 20.
                loadPosts(0, 10, LoadingInterface.DUMMY);
            }
        });
        refreshLayout.setColorSchemeResources(
                com.dornerio.tbapp.analytics.R.color.testbook_blue,
                com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_1,
                com.dornerio.tbapp.resource_module.R.color.swipe_refresh_color_2
        );
        recyclerView = rootView.findViewById(R.id.blog_list);
        cardView = rootView.findViewById(R.id.blog_card_view);
        cardImage = rootView.findViewById(R.id.blog_card_image);
        cardText = rootView.findViewById(R.id.blog_card_text);
        followCategoriesButton = rootView.findViewById(R.id.blog_follow_categories_button);
        // Starts with the card shown; onResume or the first result switches to the list once there
        // are items.
        setCardVisibility(View.VISIBLE);
        followCategoriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlogCategoryActivity.Companion.start(getActivity());
                getActivity().overridePendingTransition(com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
                        com.dornerio.tbapp.resource_module.R.anim.slide_out_left);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        return rootView;
    }


    /**
     * Creates the adapter from posts on first use, so posts must already be built, as
     * reloadSavedPosts does. The final check decides the card from posts alone, after updateList's
     * own check on the adapter count.
     */
    public void refreshAdapter() {

        if (adapter == null) {
            adapter = new BlogListAdapter(getActivity(), posts.toArray(new BlogPost[posts.size()]), loadMoreListener, recyclerView);
            recyclerView.setAdapter(adapter);
        }
        adapter.setFilterMode(tabType);
        updateList(posts);
        if (posts.size() == 0) {
            setCardVisibility(View.VISIBLE);
        } else {
            setCardVisibility(View.GONE);
        }
    }

    /**
     * By EventBus naming, onEvent runs on the posting thread and copies LogEvent messages into the
     * Crashlytics log.
     */
    public void onEvent(LogEvent event) {
        FirebaseCrashlytics.getInstance().log(event.message);
    }

    /**
     * Only the saved tab uses sync data. New vault posts are merged; an empty page restores the
     * load-more label and, if a load was pending, shows the no-more-articles error. Server-side
     * deletions are then removed, and the list is redrawn only if something changed.
     */
    public void onEventMainThread(EventSyncBlogPosts event) {
        if (event != null) {
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            boolean refreshPosts = false;
            if (event.data != null && tabType == 2) {
                if (event.data.count > 0) {
                    refreshPosts = true;
                    addVaultPosts(event);
                } else {
                    if (loadMoreView != null) {
                        loadMoreView.setText(com.dornerio.tbapp.resource_module.R.string.load_more_arrow);
                    }
                    if (loadingMore) {
                        AppUtils.showError(getActivity(), getString(com.dornerio.tbapp.resource_module.R.string.no_more_articles_to_load));
                    }
                }
                // Cleared whatever the count, so the error follows only the sync that set the
                // flag.
                loadingMore = false;

                if (event.data != null && event.data.deletedPids != null && event.data.deletedPids.length > 0) {
                    refreshPosts = true;
                    removeDeletedPosts(event);
                }
                if (refreshPosts) {
                    updateList(posts);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is shown if the adapter already has items, otherwise the card; on tab 1,
        // pull-to-refresh is enabled only when something is listed.
        if (adapter != null && adapter.getItemCount() != 0) {
            setCardVisibility(View.GONE);
            if (tabType == 1) {
                refreshLayout.setEnabled(true);
            }
        } else {
            if (tabType == 1) {
                refreshLayout.setEnabled(false);
            }
            setCardVisibility(View.VISIBLE);
        }
        // The saved tab reloads locally and syncs on every resume. Other tabs ask for their first
        // ten posts, with a loading view that shows the spinner only while the list is empty.
        if (tabType == 2) {
            refreshLayout.setEnabled(true);
            reloadSavedPosts(true, true);
        } else {


            loadPosts(0, 10, new LoadingInterface() {
                @Override
                public void show() {

                }

                @Override
                public void startLoading(String message) {
                    if (adapter == null || adapter.getItemCount() == 0) {
                        refreshLayout.setRefreshing(true);
                    }
                }

                @Override
                public void endLoading() {
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void setMessage(String s) {

                }
            });
        }

        // Posts a plain string on the default bus for any subscriber taking String.
        EventBus.getDefault().post("Check Blog Post");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while stopped do not reach this
        // fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Marks each incoming vault post as synced and appends it when posts does not already contain
     * an equal post; its id then joins savedIds without duplicates. posts is created if null, but
     * savedIds must already be set by reloadSavedPosts.
     */
    public void addVaultPosts(EventSyncBlogPosts event) {

        if (posts == null) {
            posts = new ArrayList<>();
        }

        if (event.data != null && event.data.vaultBlogPosts != null) {
            int i = 0;
            while (i < event.data.vaultBlogPosts.length) {
                BlogPost post = event.data.vaultBlogPosts[i];
                // Set even on duplicates that are then not added.
                post.synced = true;
                if (!posts.contains(post)) {
                    posts.add(event.data.vaultBlogPosts[i]);
                    if (!savedIds.contains(event.data.vaultBlogPosts[i].id)) {
                        savedIds.add(event.data.vaultBlogPosts[i].id);
                    }
                }
                i++;
            }
        }
    }

    /**
     * For each id the server reports as deleted, drops the matching post from posts and its id
     * from savedIds.
     */
    public void removeDeletedPosts(EventSyncBlogPosts event) {
        for (String blogPostId : event.data.deletedPids) {
            if (posts != null) {
                for (int i = 0; i < posts.size(); i++) {
                    if (posts.get(i).id.equals(blogPostId)) {
                        BlogPost removedPost = posts.get(i);
                        posts.remove(removedPost);
                        if (savedIds.contains(removedPost.id)){
                            savedIds.remove(removedPost.id);
                        }


                    }
                }
            }
        }
    }

    /**
     * Saving or deleting a post rebuilds the saved tab from local storage without syncing; other
     * tabs only redraw their existing rows, then an empty string is posted on the bus.
     */
    public void onEventMainThread(EventSuccess event) {
        switch (event.type) {
            case DELETED_BLOG_POST:
            case SAVED_BLOG_POST:
                if (tabType == 2) {
                    reloadSavedPosts(false, true);
                } else {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                EventBus.getDefault().post("");
                break;
                default:
                    break;
        }
    }

    /**
     * Handles a fetched page for tabs 0 and 1. The first page builds the adapter straight from the
     * data, and later non-empty pages are appended through updateList. On failure, the card is
     * shown only if nothing is listed.
     */
    public void onEventMainThread(EventGsonBlogPosts event) {

        if (loadMoreView != null) {
            loadMoreView.setText(getString(com.dornerio.tbapp.resource_module.R.string.load_more_arrow));
        }
        if (event.success) {
            if (tabType == event.page) {
                if (adapter == null) {
                    adapter = new BlogListAdapter(getActivity(), event.data, loadMoreListener, recyclerView);
                    adapter.setFilterMode(tabType);
                    recyclerView.setAdapter(adapter);
                } else {
                    if (event.data != null && event.data.length > 0) {
                        updateList(new ArrayList(Arrays.asList(event.data)));
                    }
                }
                // The list is shown even when the first page is empty.
                setCardVisibility(View.GONE);
            }
        } else {
            if (adapter == null || adapter.getItemCount() == 0) {
                setCardVisibility(View.VISIBLE);
            } else {
                setCardVisibility(View.GONE);
            }
        }
        // Stops the spinner in every case, including failures and results for other tabs.
        refreshLayout.setRefreshing(false);
    }
}
