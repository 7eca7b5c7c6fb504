/*
 * Feeds a RecyclerView with blog posts followed by one trailing load-more row, and binds each
 * post's title, excerpt, date, bookmark and share controls. Posts arrive through the constructor
 * or through addPosts, which drops ids it has already seen. sortPosts then orders the list by
 * publish date, or by saved time when filterMode is 2, and setItems rebuilds items and notifies
 * the view. getItemViewType, onCreateViewHolder and onBindViewHolder agree on two view codes: 0
 * for a post and 1 for the load-more row.
 */
package blog.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api2.ArticleHelper;
import de.greenrobot.event.EventBus;
import app.prefs.AppPrefs;
import app.prefs.BlogPostStore;
import app.quiz.support.AppUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.android.blog.BlogListFragment;
import com.dornerio.tbapp.models.events.EventOpenBlogPostActivity;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.misc.BlogPost;
import com.dornerio.tbapp.repo.repositories.BlogRepository;
import com.dornerio.tbapp.resource_module.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class BlogListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares it and each constructor rebuilds it; it is indexed
     * by filterMode, so only modes 0 to 2 have a title.
     */
    public static String[] tabTitles;
    private View.OnClickListener goToBlogsListener;
    /**
     * Posts gathered by addPosts, deduplicated by id; the constructor's posts go straight to items
     * and never land here.
     */
    ArrayList<BlogPost> blogPosts;
    /**
     * What the list shows: BlogPost entries, then a LoadMoreItem when the last entry is a post, so
     * it holds mixed types.
     */
    ArrayList items;
    Context context;
    /**
     * Mode 2 sorts by saved time and any other mode by publish date; it also picks the tab title
     * sent with open events.
     */
    int filterMode;
    ArticleHelper saveManager = new ArticleHelper();
    BlogPostStore savedStore;
    /**
     * Ids already added; null until the first addPosts and again after clearData, so
     * addUniquePosts runs only after addPosts has created it.
     */
    private ArrayList<String> savedIds;
    private RecyclerView recyclerView;

    public BlogListAdapter(Context context, BlogPost[] posts, View.OnClickListener goToBlogsListener, RecyclerView recyclerView) {
        savedStore = new BlogPostStore(context);
        this.context = context;
        blogPosts = new ArrayList<>();
        items = new ArrayList<>();
        // filterMode is still 0 here, so the initial posts are ordered by publish date; sorting
        // works on a copy and leaves the caller's array untouched.
        sortPosts(new ArrayList<>(Arrays.asList(posts)));
        this.goToBlogsListener = goToBlogsListener;
        this.recyclerView = recyclerView;

        initTabTitles();
    }

    /**
     * Appends each post whose id is not yet in savedIds to blogPosts and records that id; null
     * entries are skipped and a null list does nothing.
     */
    private void addUniquePosts(ArrayList<BlogPost> morePosts) {
        if (morePosts == null) {
            return;
        }
        HashSet<String> ids = new HashSet<>(savedIds);

        for (int i = 0; i < morePosts.size(); i++) {
            if (morePosts.get(i) == null) {
                continue;
            }
            String id = morePosts.get(i).id;
            if (!ids.contains(id)) {
                savedIds.add(id);
                blogPosts.add(morePosts.get(i));
            }
        }
    }

    private void bindBlogPost(BlogPost currentBlogPost, BlogViewHolder holder, int currentPos) {
        // filterMode is read when the row is clicked, not when it is bound, so a later
        // setFilterMode changes the tab title that is posted.
        holder
                .blogLayout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Open blog post activity
                        EventBus.getDefault().post(new EventOpenBlogPostActivity(currentBlogPost, tabTitles[filterMode]));
                    }
                });

        if (currentPos == 0) {
            holder.marginView.setVisibility(View.GONE);
        } else {
            holder.marginView.setVisibility(View.VISIBLE);
        }

        // A null post is reported to Crashlytics with the list size, and the rest of the row's
        // views are not rebound.
        if (currentBlogPost == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Null blog post, " + AppUtils.lengthOf(blogPosts)));
            return;
        }

        String title = currentBlogPost.title;
        if (title == null) {
            title = context.getString(R.string.blog_title);
        }
        holder.titleView.setText(AppUtils.decodeHtml(title));

        // Line breaks are removed before HTML decoding, so the excerpt reads as one run of text;
        // missing content shows as empty and is reported.
        String content = "";
        if (currentBlogPost.content != null) {
            content = currentBlogPost.content.replace("\r", "").replace("\n", "");
        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Null content for blog post: " + currentBlogPost.id));
        }
        holder.contentView.setText(AppUtils.decodeHtml(content));

        // Falls back to saved_time when date is 0; for example, date 0 and saved_time 1234.9 give
        // 1234 seconds, because longValue truncates.
        long publishedTimeSecs = currentBlogPost.date;
        if (publishedTimeSecs == 0 && currentBlogPost.saved_time != null) {
            publishedTimeSecs = currentBlogPost.saved_time.longValue();
        }

        String publishedDate = AppUtils.formatEpochSeconds(publishedTimeSecs);
        holder.dateView.setText(publishedDate);
        holder.progressBar.setVisibility(View.GONE);


        if (currentBlogPost.saved) {
            holder.saveImage.setImageResource(R.drawable.ic_blog_bookmarked);
        }

        String postId = currentBlogPost.id;
        // The saved flag is read again from savedStore on every bind, so the icon follows the
        // store and overrides the icon set just above.
        currentBlogPost.saved = savedStore.isSaved(postId);
        if (currentBlogPost.saved) {
            holder.saveImage.setImageResource(R.drawable.ic_blog_bookmarked);
        } else {
            holder.saveImage.setImageResource(R.drawable.ic_blog_bookmark);
        }

        holder.saveImage.setVisibility(View.VISIBLE);

        holder.saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (currentBlogPost.saved) {

                    // An already saved post goes to the remove dialog, which receives the store
                    // and this row's bookmark icon.
                    AppUtils.showRemoveBlogDialog(context, "Blog", currentBlogPost, savedStore, holder.saveImage, BlogListFragment.tabTitles[filterMode]);

                } else {
                    // For an unsaved post, a spinner replaces the icon, and 500 ms later the
                    // bookmarked icon returns; that switch runs on this timer, not on completion
                    // of the fetch below.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.saveImage.setVisibility(View.INVISIBLE);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showSavedState(holder);
                        }
                    }, 500);

                    // Add item to blog saved store
                    long endTime = System.currentTimeMillis() / 1000;
                    // Saved time is in whole epoch seconds, stored as a double; for example,
                    // 5,432,999 ms becomes 5432. It is set before the fetch and the local save, so
                    // both see it on the post.
                    currentBlogPost.saved_time = (double) endTime;
                    saveManager.fetchCompleteContent(context, currentBlogPost, AppPrefs.getUserId(), true, false);
                    EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.SAVED_BLOG_POST));
                    AppUtils.showLongToast(context, context.getString(R.string.article_saved));

                    BlogRepository.Companion.getInstance().saveArticleLocally(currentBlogPost, context);
                }
            }

            private void showSavedState(BlogViewHolder holder) {
                holder.progressBar.setVisibility(View.GONE);
                holder.saveImage.setVisibility(View.VISIBLE);
                holder.saveImage.setImageResource(R.drawable.ic_blog_bookmarked);
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppUtils.shareBlogPost(context, currentBlogPost, holder.shareProgressBar, holder.shareImage);
            }
        });

    }

    /**
     * The button runs the listener passed to the constructor; item decorations are recomputed in
     * every mode except saved (2).
     */
    private void bindGoToBlogs(int currentPos, LoadMoreItem currentItem, GoToBlogsViewHolder holder) {
        holder.goToBlogsButton.setOnClickListener(goToBlogsListener);
        holder.readMoreView.setText(currentItem.label);
        if (filterMode != 2 /* saved */) {
            recyclerView.invalidateItemDecorations();
        }
    }

    private void initTabTitles() {
        tabTitles = new String[]{
                context.getString(R.string.all_title),
                context.getString(R.string.following),
                context.getString(R.string.saved)
        };
    }

    /**
     * Sorts the given list in place, newest first, then shows it through setItems; a null or empty
     * list returns early and leaves items and the view as they were.
     */
    private void sortPosts(ArrayList<BlogPost> morePosts) {
        if (morePosts == null || morePosts.size() == 0) {
            return;
        }

        if (filterMode == 2 /* saved */) {
            Collections.sort(morePosts, new SavedTimeComparator());

        } else {
            Collections.sort(morePosts, new PublishedDateComparator());
        }
        setItems(morePosts);
    }

    /**
     * savedIds is reset too, so posts added earlier can be added again afterwards.
     */
    public void clearData() {
        // Nothing is notified here; the view refreshes only when setItems next runs.
        items.clear();
        blogPosts.clear();
        savedIds = null;
    }

    /**
     * Merges a new page into blogPosts, creating savedIds if clearData reset it, then re-sorts
     * every gathered post. For example, holding ids a and b and receiving b and c leaves a, b and
     * c, with one load-more row at the end.
     */
    public void addPosts(ArrayList<BlogPost> morePosts) {
        if (this.blogPosts == null) {
            return;
        }

        if (savedIds == null) {
            savedIds = new ArrayList<>();
        }

        addUniquePosts(morePosts);
        sortPosts(this.blogPosts);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // In items, anything that is not a post is the LoadMoreItem, so code 1 means the load-more
        // row.
        if (items.get(pos) instanceof BlogPost) {
            return 0;
        }

        return 1;
    }

    public void setItems(ArrayList<BlogPost> posts) {
        // The load-more row is added only when the last entry is a non-null BlogPost, so an empty
        // list shows nothing at all; a full refresh is always notified.
        items.clear();
        items.addAll(posts);
        if (items.size() > 0) {
            if (items.get(items.size() - 1) instanceof BlogPost) {
                items.add(new LoadMoreItem());
            }
        }
        notifyDataSetChanged();
    }

    public void setFilterMode(int filterMode) {
        // This only stores the mode; the list is re-sorted under it at the next sortPosts, that
        // is, the next addPosts.
        this.filterMode = filterMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int currentPos) {

        if (items.get(currentPos) instanceof BlogPost) {
            // bind blog view holder
            BlogViewHolder blogHolder = (BlogViewHolder) holder;
            bindBlogPost((BlogPost) items.get(currentPos), blogHolder, currentPos);
        } else if (items.get(currentPos) instanceof LoadMoreItem) {
            // bind go to blogs view holder
            GoToBlogsViewHolder goToBlogsHolder = (GoToBlogsViewHolder) holder;
            bindGoToBlogs(currentPos, (LoadMoreItem) items.get(currentPos), goToBlogsHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewCode) {
        View view = null;
        RecyclerView.ViewHolder item = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Codes match getItemViewType; any other code returns a null holder.
        switch (viewCode) {
            case 0:
                // blog post
                view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_blog, parent, false);
                item = new BlogViewHolder(view);
                break;

            case 1:
                // go to blogs button
                view = inflater.inflate(com.dornerio.tbapp.R.layout.dashboard_item_got_to_blogs, parent, false);
                item = new GoToBlogsViewHolder(view);
                break;

            default:
                break;
        }

        return item;
    }

    /**
     * Inner rather than static because its label is read from the adapter's context.
     */
    public class LoadMoreItem {
        String label;

        public LoadMoreItem() {
            label = context.getString(R.string.load_more_arrow);
        }
    }

    /**
     * Orders by date with the larger first; for example, dates 100 and 200 return 1, so 200 comes
     * first. A null post is logged and compares as equal.
     */
    public class PublishedDateComparator implements Comparator<BlogPost> {

        @Override
        public int compare(BlogPost firstPost, BlogPost secondPost) {
            if (firstPost == null || secondPost == null) {
                AppUtils.logError("Null blog post in comparator");
                return 0;
            }

            long time1 = firstPost.date;
            long time2 = secondPost.date;
            int newItemIsLatest = 0;

            if (time1 < time2) {
                newItemIsLatest = 1;
            } else if (time1 > time2) {
                newItemIsLatest = -1;
            }

            return newItemIsLatest;
        }
    }

    /**
     * Orders by saved_time with the latest first; a null post or a missing saved_time counts as
     * the current epoch second, so such posts sort ahead of posts saved earlier.
     */
    public class SavedTimeComparator implements Comparator<BlogPost> {

        @Override
        public int compare(BlogPost firstPost, BlogPost secondPost) {
            Double current = Double.parseDouble(Long.valueOf(System.currentTimeMillis() / 1000).toString());
            Double firstPostTime = current;


            if (firstPost != null) {
                if (firstPost.saved_time != null) {
                    firstPostTime = firstPost.saved_time;
                }
            }

            Double secondPostTime = current;
            if (secondPost != null) {
                if (secondPost.saved_time != null) {
                    secondPostTime = secondPost.saved_time;
                }
            }

            // Negation gives descending order; for example, times 50 and 80 give -(-1) = 1, which
            // puts 80 first.
            return -Double.compare(firstPostTime, secondPostTime);
        }
    }

    /**
     * Holds the row's views, looked up once when the view is created; a field is null if the
     * layout lacks that id.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView dateView;
        public View shareButton;
        public ProgressBar progressBar;
        public ProgressBar shareProgressBar;
        public ImageView saveImage;
        public ImageView shareImage;
        public View saveButton;
        public ViewGroup outerLayout;
        public RelativeLayout blogLayout;
        public View marginView;


        public BlogViewHolder(View view) {
            super(view);

            titleView = view.findViewById(com.dornerio.tbapp.R.id.blog_title);
            contentView = view.findViewById(com.dornerio.tbapp.R.id.blog_content);
            dateView = view.findViewById(com.dornerio.tbapp.R.id.blog_date);
            shareButton = view.findViewById(com.dornerio.tbapp.R.id.blog_share_button);
            progressBar = view.findViewById(com.dornerio.tbapp.R.id.progress);
            shareProgressBar = view.findViewById(com.dornerio.tbapp.R.id.share_progress);
            saveImage = view.findViewById(com.dornerio.tbapp.R.id.blog_save_image);
            shareImage = view.findViewById(com.dornerio.tbapp.R.id.blog_share_image);
            saveButton = view.findViewById(com.dornerio.tbapp.R.id.blog_save_button);
            outerLayout = view.findViewById(com.dornerio.tbapp.R.id.blog_outer_layout);
            blogLayout = view.findViewById(com.dornerio.tbapp.R.id.blog_layout);
            marginView = view.findViewById(com.dornerio.tbapp.R.id.margin_view);
        }
    }

    public static class GoToBlogsViewHolder extends RecyclerView.ViewHolder {

        public View goToBlogsButton;
        public TextView readMoreView;

        public GoToBlogsViewHolder(View view) {
            super(view);

            goToBlogsButton = view.findViewById(com.dornerio.tbapp.R.id.go_to_blogs);
            readMoreView = view.findViewById(com.dornerio.tbapp.R.id.read_more);
        }

    }
}
