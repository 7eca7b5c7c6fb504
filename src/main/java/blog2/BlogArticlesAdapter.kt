/*
 * Shows a list of blog posts followed by one trailing "load more" row in a RecyclerView. The
 * constructor fills items with the given posts plus a LoadMoreItem, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder pick the row kind from the item's class. Each post row
 * reads its saved flag from BlogPostStore and writes it onto the post, and toggleSave later reads
 * that flag to choose between save and unsave. Save, unsave and load-more taps are handed to the
 * BlogArticleLoader, while appendArticles and removeLoadMoreItem both expect the load-more entry
 * to be the last item.
 */
package blog2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import app.api2.ArticleHelper
import app.exam.ExamConfig
import app.prefs.BlogPostStore
import app.quiz.support.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.resource_module.R

class BlogArticlesAdapter (
    val context: Context,
    private val title: String,
    private val ttid: String,
    private val articles: Array<BlogPost>,
    private val blogArticleLoader: BlogArticleLoader,
    private val blogCategoryName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View type numbers are 0 for post rows and 1 for the load-more row; getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    private var blogViewType = 0
    private val loadMoreViewType = 1
    /**
     * Mixed list of BlogPost and LoadMoreItem entries, with the load-more entry kept last so it
     * can be removed by index.
     */
    private var items: ArrayList<Any?> = arrayListOf()
    private var savedArticles :BlogPostStore = BlogPostStore(context)
    private var helper : ArticleHelper = ArticleHelper()

    init{
        items.addAll(articles)
        items.add(LoadMoreItem())
    }

    private fun bindBlogPost(blogPost: BlogPost, holder: BlogArticleViewHolder, position: Int) {
        // Listeners are set again on every bind because holders are recycled, so each lambda
        // captures the post now shown in this row.
        holder.blogLayout.setOnClickListener { openArticle(blogPost, this, it) }

        // Only the first row hides the margin view; both branches set visibility because a
        // recycled holder keeps its last value.
        when (position) {
            0 ->
                holder.marginView.visibility = View.GONE
            else -> {
                holder.marginView.visibility = View.VISIBLE
            }
        }

        // A null title falls back to the blog_title string before HTML decoding.
        val blogPostTitle = blogPost.title ?: context.getString(R.string.blog_title)
        holder.titleView.text = AppUtils.decodeHtml(blogPostTitle)

        // Line breaks are stripped so the preview reads as one block; null content is reported to
        // Crashlytics with the post id and shown as empty text.
        val blogPostContent = blogPost.content
                ?.replace("\r", "")
                ?.replace("\n", "") ?: run {
                FirebaseCrashlytics.getInstance().recordException(Exception("Null content for blog post: ${blogPost.id}"))
                ""
            }
        holder.contentView.text = AppUtils.decodeHtml(blogPostContent)
        // A zero publish date falls back to saved_time, and then to 0 if that is null: date 0 with
        // a non-null saved_time shows saved_time, and date 0 with a null saved_time formats 0.
        var date = blogPost.date.toLong()
        if (date == 0L)
            date = blogPost.saved_time?.toLong() ?: 0L
        holder.dateView.text = AppUtils.formatEpochSeconds(date)


        // The saved state is read from BlogPostStore on each bind and copied onto the post, so
        // toggleSave acts on the stored state rather than on the flag the post arrived with.
        val id = blogPost.id
        val saved = savedArticles.isSaved(id)
        blogPost.saved=saved

        when {
            saved -> holder.saveImage.setImageResource(R.drawable.ic_blog_bookmarked)
            else -> {
                holder.saveImage.setImageResource(R.drawable.ic_blog_bookmark)

            }
        }
        holder.saveImage.visibility = View.VISIBLE


        holder.saveButton.setOnClickListener{ toggleSave(blogPost, this, it) }


        holder.shareButton.setOnClickListener {
            shareArticle(this, blogPost, holder, it)
        }


    }

    private fun openArticle(blogPost: BlogPost, adapter: BlogArticlesAdapter, view: View) {

        // Chip label order is the ExamConfig category name for the post's ttid, then the adapter's
        // blogCategoryName, then the post title, each used only if the one before is null or
        // empty.
        var blogChip = ExamConfig.categoryNames[blogPost.ttid]
        if (TextUtils.isEmpty(blogChip)) {
            blogChip = if (!TextUtils.isEmpty(adapter.blogCategoryName)) {
                adapter.blogCategoryName
            } else {
                blogPost.title
            }
        }
        // The adapter's own ttid is passed here, not the post's, together with the chosen chip.
        BlogPostActivity.startWithExtras(adapter.context, blogPost.id, blogPost.title, blogPost.getCategoryId(),
                blogPost.content, blogPost.word_count.toString(), blogPost.date.toString(), "1",
                adapter.ttid, blogChip, blogPost.slug)


    }

    private fun toggleSave(blogPost: BlogPost, adapter: BlogArticlesAdapter, view: View) {
        // Branches on the saved flag set during bind; the loader performs the store change, and
        // each branch sends its own analytics event under the adapter's category name.
        if (blogPost.saved) {
            adapter.blogArticleLoader.unsaveArticle(blogPost)
            //Analytics Tracking
            val eventName : String = "Article Unsave Offline"
            AnalyticsRouter.trackEvent(ClickEvent("Blog",adapter.blogCategoryName,eventName,""),view.context)

        } else {
            adapter.blogArticleLoader.saveArticle(blogPost)
            //Analytics Tracking
            val eventName : String = "Article Save Offline"
            AnalyticsRouter.trackEvent(ClickEvent("Blog",adapter.blogCategoryName,eventName,""),view.context)

        }

    }

    private fun shareArticle(adapter: BlogArticlesAdapter, blogPost: BlogPost, holder: BlogArticleViewHolder, view: View) {
        // Sharing goes through AppUtils, which is given this row's progress bar and share icon;
        // the analytics event is sent right after that call returns.
        AppUtils.shareBlogPost(adapter.context, blogPost, holder.shareProgress, holder.shareImage)
        //Analytics Tracking
        val eventName : String = "Article Shared"
        AnalyticsRouter.trackEvent(ClickEvent("Blog",adapter.blogCategoryName,eventName,""),adapter.context)
    }

    private fun bindLoadMore(item: LoadMoreItem, holder: LoadMoreViewHolder) {
        // Rebinding puts back the load-more label, replacing the loading text that onLoadMoreClick
        // set.
        holder.goToBlogs.setOnClickListener { onLoadMoreClick(holder, this, it) }
        holder.readMore.text = item.text
    }


    private fun onLoadMoreClick(holder: LoadMoreViewHolder, adapter: BlogArticlesAdapter, view: View) {
        // The label switches to the loading string before the loader is asked for more posts, and
        // it keeps that text until the row is bound again.
        holder.readMore.text = adapter.context.getString(R.string.loading)
        adapter.blogArticleLoader.onLoadMore()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any item that is not a BlogPost gets the load-more type.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is BlogPost) {
            return blogViewType
        } else if (items[position] is LoadMoreItem) {
            return loadMoreViewType
        }
        return loadMoreViewType
    }

    fun appendArticles(blogPost: Array<BlogPost>) {
        // Drops the trailing load-more entry, appends the new posts, then adds a fresh
        // LoadMoreItem at the end; 4 items (3 posts plus load-more) with 2 new posts become 6. The
        // last item must be the load-more entry, and an empty list would throw here.
        items.removeAt(items.size - 1)
        items.addAll(blogPost)
        items.add(LoadMoreItem())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts match because getItemViewType chose the holder type from this same item.
        if (holder is BlogArticleViewHolder) {
            val blogPost = items[position] as BlogPost
            bindBlogPost(blogPost, holder, position)
        } else if (holder is LoadMoreViewHolder) {
            val loadMoreItem = items[position] as LoadMoreItem
            bindLoadMore(loadMoreItem, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder? = null
        // Each view type inflates its own layout; the !! below relies on viewType being one of the
        // two values getItemViewType returns.
        if (viewType == blogViewType) {
            val view = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_blog, parent, false)
            holder = BlogArticleViewHolder(view)

        } else if (viewType == loadMoreViewType) {
            val view = inflater.inflate(com.dornerio.tbapp.R.layout.dashboard_item_got_to_blogs, parent, false)
            holder = LoadMoreViewHolder(view)
        }
        return holder!!
    }

    fun removeLoadMoreItem() {
        // Removes whatever item is last without checking its type, so it should run only while the
        // load-more entry is last.
        items.removeAt(items.size - 1)
    }

    /**
     * Callbacks for save, unsave and load-more taps; the adapter itself changes neither the store
     * nor its item list on these taps.
     */
    interface BlogArticleLoader {
        fun unsaveArticle(blogPost: BlogPost)

        fun saveArticle(blogPost: BlogPost)

        fun onLoadMore()
    }

    /**
     * Inner so it can read the adapter's context for its label text.
     */
    internal inner class LoadMoreItem {
        val text: String = context.getString(R.string.load_more_arrow)

    }

    /**
     * Looks up every view of a post row once, when the holder is created.
     */
    class BlogArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.blog_title)
        private val outerLayout: ViewGroup = itemView.findViewById(com.dornerio.tbapp.R.id.blog_outer_layout)
        val contentView: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.blog_content)
        val dateView: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.blog_date)
        val saveImage: ImageView = itemView.findViewById(com.dornerio.tbapp.R.id.blog_save_image)
        val blogLayout: RelativeLayout = itemView.findViewById(com.dornerio.tbapp.R.id.blog_layout)
        val marginView: View = itemView.findViewById(com.dornerio.tbapp.R.id.margin_view)
        val shareButton: View = itemView.findViewById(com.dornerio.tbapp.R.id.blog_share_button)
        val shareProgress: ProgressBar = itemView.findViewById(com.dornerio.tbapp.R.id.share_progress)
        val shareImage: ImageView = itemView.findViewById(com.dornerio.tbapp.R.id.blog_share_image)

        val saveButton: View = itemView.findViewById(com.dornerio.tbapp.R.id.blog_save_button)
    }

    internal class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goToBlogs: View = itemView.findViewById(com.dornerio.tbapp.R.id.go_to_blogs)
        val readMore: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.read_more)
    }
}
