/*
 * Shows blog search results in a RecyclerView, with a single footer row after the posts. The items
 * list holds BlogPost entries followed by one LoadMoreItem. getItemViewType maps each entry's
 * runtime type to one of two view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills post rows through bindBlogPost. Each post row reads its bookmark state
 * from BlogPostStore when it is bound, and its click, save and share listeners pass the work to
 * openArticle, the BlogArticleLoader and AppUtils. addArticles, removeLoadMore and clearItems
 * change the list from outside and redraw every row each time.
 */
package app.blogsearch

import android.annotation.SuppressLint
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
import blog2.BlogArticlesAdapter.BlogArticleLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.R.id as ViewIds
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.resource_module.R

class BlogSearchAdapter (
    val context: Context,
    private val title: String,
    private val ttid: String,
    private val articles: Array<BlogPost>,
    private val blogArticleLoader: BlogArticleLoader,
    private val blogCategoryName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * getItemViewType returns these two ids and onCreateViewHolder compares against them, so the
     * only requirement is that they differ.
     */
    private val blogViewType = 0
    private val loadMoreViewType = 1
    /**
     * The store is queried on every bind of a post row, so the bookmark icon follows the store and
     * not the saved flag the post arrived with.
     */
    private val bookmarkManager = BlogPostStore(context)
    private val sharedHelper = ArticleHelper()

    /**
     * Mixed list of BlogPost and LoadMoreItem entries, indexed by adapter position. The footer is
     * kept as the last entry, and addArticles and removeLoadMore depend on this because they drop
     * whatever entry is last.
     */
    private val items = ArrayList<Any>()

    /**
     * An empty articles array still yields one row, the footer.
     */
    init {
        this.items.addAll(articles)
        items.add(LoadMoreItem())
    }

    /**
     * Every child view is looked up once, when the holder is created, and binds reuse these
     * references. A cast throws ClassCastException if the layout has a different view class under
     * that id.
     */
    class BlogPostViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val titleView = itemView.findViewById<View>(ViewIds.blog_title) as TextView
        val contentView = itemView.findViewById<View>(ViewIds.blog_content) as TextView
        val dateView = itemView.findViewById<View>(ViewIds.blog_date) as TextView
        val saveImage = itemView.findViewById<View>(ViewIds.blog_save_image) as ImageView
        @SuppressLint("WrongViewCast")
        private val outerLayout = itemView.findViewById<View>(ViewIds.blog_outer_layout) as ViewGroup
        val blogLayout = itemView.findViewById<View>(ViewIds.blog_layout) as RelativeLayout
        val marginView: View = itemView.findViewById(ViewIds.margin_view)
        val shareButton: View = itemView.findViewById(ViewIds.blog_share_button)
        val shareProgress = itemView.findViewById<View>(ViewIds.share_progress) as ProgressBar
        val shareImage = itemView.findViewById<View>(ViewIds.blog_share_image) as ImageView
        val saveButton: View = itemView.findViewById(ViewIds.blog_save_button)

    }

    class LoadMoreViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val progressBar = itemView.findViewById<View>(ViewIds.paginationProgressBar) as ProgressBar
        private val paginationText = itemView.findViewById<View>(ViewIds.paginationTV) as TextView
    }


    /**
     * position hides the top spacer on the first row and labels the analytics event when an
     * article is opened. Recycled holders keep their old state, so each branch below sets
     * visibility explicitly.
     */
    private fun bindBlogPost(post: BlogPost, holder: BlogPostViewHolder, position: Int) {
        holder.blogLayout.setOnClickListener { openArticle(post, this, position,it) }
        if(position == 0){
            holder.marginView.visibility = View.GONE
        } else {
            holder.marginView.visibility = View.VISIBLE
        }
        holder.titleView.text = AppUtils.decodeHtml(post.title ?: context.getString(R.string.blog_title))

        // Line breaks are stripped so the preview reads as one run of text. A null content is
        // reported to Crashlytics and shown as empty text, and the bind continues.
        val stringContent = if (post.content != null) {
            post.content.replace("\r", "").replace("\n", "")
        } else {
            FirebaseCrashlytics.getInstance().recordException(Exception("Null content for blog post: " + post.id))
            ""
        }

        holder.contentView.text = AppUtils
            .decodeHtml(stringContent)

        // Fall back to the saved time when the post carries no date
        var epochMillis = post.date ?: 0
        // A null date and a date of 0 are handled the same way. If saved_time is null as well, 0
        // is passed on to the formatter.
        if (epochMillis == 0L) {
            epochMillis = post.saved_time?.toLong() ?: 0
        }
        val dateStr = AppUtils.formatEpochSeconds(epochMillis)
        holder.dateView.text = dateStr

        // The post's saved flag is overwritten with the store's answer on every bind, and
        // toggleSave later reads this flag to choose between save and unsave.
        post.saved = bookmarkManager.isPostSaved(post.id)

        if (post.saved) {
            holder.saveImage.setImageResource(R.drawable.ic_blog_bookmarked)
        } else {
            holder.saveImage.setImageResource(R.drawable.ic_blog_bookmark)
        }

        // The listener captures this bind's post and is set again on each bind, so a recycled
        // holder never acts on the post it showed before.
        holder.saveButton.setOnClickListener { toggleSave(post, this,it) }

        holder.saveImage.visibility = View.VISIBLE

        // The share call receives this row's progress bar and image. The click event is tracked
        // right after shareBlogPost returns.
        holder.shareButton.setOnClickListener {
            val shareImage = holder.shareImage
            AppUtils.shareBlogPost(
                context,
                post,
                holder.shareProgress,
                shareImage
            )
            AnalyticsRouter.trackEvent(
                ClickEvent(
                    screenCategory = "Blog Search Result",
                    action = "Article Shared",
                    specificScreen = "",
                    label = ""
                ),
                context
            )
        }
    }

    /**
     * Category name resolution order: ExamConfig entry for the post's ttid, then the adapter's
     * blogCategoryName, then the post title. For example, if no entry exists for the post's ttid
     * and blogCategoryName is empty, the title is used.
     */
    private fun openArticle(blogPost: BlogPost,adapter: BlogSearchAdapter, position: Int,view: View) {
        var categoryName = ExamConfig.categoryNames[blogPost.ttid]
        if (TextUtils.isEmpty(categoryName)) {
            categoryName = if (!TextUtils.isEmpty(adapter.blogCategoryName)) {
                adapter.blogCategoryName
            } else {
                blogPost.title
            }
        }

        // The adapter's ttid is passed, not the post's. word_count and date are sent as their
        // toString() text.
        BlogPostActivity.startWithExtras(
            adapter.context,
            blogPost.id,
            blogPost.title,
            blogPost.categoryId,
            blogPost.content,
            blogPost.word_count.toString(),
            blogPost.date.toString(),
            "1",
            adapter.ttid,
            categoryName,
            blogPost.slug
        )

        // The label is the adapter position of the opened row.
        AnalyticsRouter.trackEvent(
            ClickEvent(
                screenCategory = "Blog Search",
                action = "Search Article Opened",
                specificScreen = "",
                label = position.toString()
            ),
            adapter.context
        )
    }

    /**
     * Save or unsave is chosen from the saved flag that bindBlogPost last set. This method changes
     * no view itself.
     */
    private fun toggleSave(blogPost: BlogPost, adapter: BlogSearchAdapter,view: View) {
        val model = blogPost
        if (model!!.saved) {
            adapter.blogArticleLoader.unsaveArticle(blogPost)
        } else {
            adapter.blogArticleLoader.saveArticle(blogPost)
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Any entry that is neither a BlogPost nor a LoadMoreItem falls back to the footer type.
     */
    override fun getItemViewType(position: Int): Int {
        when (items[position]) {
            is BlogPost -> return blogViewType
            is LoadMoreItem -> return loadMoreViewType
        }

        return loadMoreViewType
    }

    /**
     * Removes the last entry, expected to be the footer, then appends the new posts and adds a
     * fresh footer. Example: 10 posts plus footer (11 items) plus 5 new posts gives 16 items.
     */
    fun addArticles(blogPost: Array<BlogPost>) {
        if (items.size > 0) {
            items.removeAt(items.size - 1)
        }
        items.addAll(blogPost)
        items.add(LoadMoreItem())
        // Every row is rebound, not just the appended ones.
        notifyDataSetChanged()
    }

    /**
     * Removes whatever entry is last, which is the footer while the list keeps its usual shape. An
     * empty list is left unchanged.
     */
    fun removeLoadMore() {
        if (items.size > 0) {
            items.removeAt(items.size - 1)
        }
        notifyDataSetChanged()
    }

    /**
     * The footer is cleared as well. A later addArticles call on the empty list skips the removal
     * and adds the posts plus a new footer.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Dispatches on the holder's class and casts the item at the same position. This relies on
     * getItemViewType and onCreateViewHolder agreeing on which holder goes with which entry type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is BlogPostViewHolder -> {
                val blogPost = items[position] as BlogPost
                bindBlogPost(blogPost, holder, position)
            }
            holder is LoadMoreViewHolder -> {
                val loadMoreItem = items[position] as LoadMoreItem
                bindLoadMore(loadMoreItem, holder)
            }
        }
    }

    /**
     * Any other viewType leaves viewHolder null, so the !! throws NullPointerException.
     * getItemViewType returns only the two known ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        when {
            viewType == blogViewType -> {
                val contentView: View = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_blog, parent, false)
                viewHolder = BlogPostViewHolder(contentView)
            }
            viewType == loadMoreViewType -> {
                val loadMoreView: View = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_pagination_footer, parent, false)
                viewHolder = LoadMoreViewHolder(loadMoreView)
            }
            else -> {
            }
        }
        return viewHolder!!
    }

    private fun bindLoadMore(loadMoreItem: LoadMoreItem, holder: LoadMoreViewHolder) {
    }

    /**
     * This is an inner class so it can read the string resource through the adapter's context, and
     * each instance loads that string when it is constructed.
     */
    inner class LoadMoreItem() {
        private val text: String = context.getString(R.string.load_more_arrow)
    }

}
