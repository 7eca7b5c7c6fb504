/*
 * Adapter for a RecyclerView of saved blog posts. It keeps one items list holding the posts
 * followed by a single trailing LoadMoreItem. getItemViewType maps each element to a view type,
 * and onCreateViewHolder and onBindViewHolder dispatch on that type. Tapping a row opens the post
 * screen and logs a click event. Unsave and load-more taps go to ArticleActionListener, and share
 * goes to AppUtils. removeArticle and setArticles change items without notifying the RecyclerView
 * themselves.
 */
package app.blog.posts

import android.content.Context
import android.text.Html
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
import support.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.resource_module.R

class SavedArticlesAdapter(val context: Context,
                           private val title: String,
                           private val articles: ArrayList<BlogPost>,
                           private val savedArticleLoader: ArticleActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements are BlogPost or LoadMoreItem. init and setArticles always end the list with exactly
     * one LoadMoreItem; removeArticle can leave it empty.
     */
    private var items: ArrayList<Any> = ArrayList()

    private val shareManager: BlogPostStore = BlogPostStore(context)
    private val saveManager : ArticleHelper = ArticleHelper()

    private var VIEW_TYPE_BLOG = 0
    private val VIEW_TYPE_LOAD_MORE = 1

    /**
     * addAll copies the posts into items, so later changes to the articles list do not reach the
     * adapter.
     */
    init {
        //Set Blogs and static LoadMore Object
        items.addAll(articles)
        items.add(LoadMoreItem())
    }

    /**
     * Implemented by the host screen. The adapter calls it for load-more taps, unsave taps and
     * when its last post is removed.
     */
    interface ArticleActionListener {
        fun onLoadMoreClicked()
        fun onAllArticlesRemoved()
        fun onArticleUnsaved(blogPost: BlogPost)
    }

    /**
     * It is an inner class so it can read context for the label; the text is read once, when the
     * item is created.
     */
    inner class LoadMoreItem {
        val text: String = context.getString(R.string.load_more_arrow)
    }

    class BlogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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

    class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val goToBlogs: View = itemView.findViewById(com.dornerio.tbapp.R.id.go_to_blogs)
        val readMore: TextView = itemView.findViewById(com.dornerio.tbapp.R.id.read_more)
    }

    /**
     * Only position 0 hides the margin view. The else branch is needed because recycled holders
     * keep the visibility set by an earlier bind.
     */
    private fun bindBlogItem(post: BlogPost, holder: BlogViewHolder, position: Int) {
        holder.blogLayout.setOnClickListener{ onBlogClick(post, this, it) }

        if (position == 0){
            holder.marginView.visibility=View.GONE
        } else {
            holder.marginView.visibility=View.VISIBLE
        }

        var title = post.title
        if (title == null) {
            // A null title falls back to the R.string.blog_title string.
            title = context.getString(R.string.blog_title)
        }
        holder.titleView.text = AppUtils.decodeHtml(title)

        // Null content is reported to Crashlytics with the post id and rendered as an empty string
        // instead of failing the bind.
        var content: String = post.content ?: run{
            FirebaseCrashlytics.getInstance().recordException(Exception("Null content for blog post: ${post.id}"))
            ""
        }

        // Line breaks are stripped before HTML parsing; for example, "a\r\nb" becomes "ab".
        content = content.replace("\r", "").replace("\n", "")

        holder.contentView.text = Html.fromHtml(AppUtils.decodeHtml(content))

        // A date of 0 falls back to saved_time. If that is also null, 0 is passed to the
        // formatter.
        var date = post.date
        if (date == 0L){
            date = post.saved_time?.toLong() ?: 0
        }

        val dateString = AppUtils.formatEpochSeconds(date)
        holder.dateView.text = dateString

        // Every row here is a saved post, so the bookmarked icon is always set. The save tap only
        // asks the listener to unsave; the row leaves the list through removeArticle.
        holder.saveImage.setImageResource(R.drawable.ic_blog_bookmarked)
        holder.saveButton.setOnClickListener{ onSaveClick(this, post, it) }
        holder.shareButton.setOnClickListener{ onShareClick(this, post, holder, it) }
    }

    private fun onBlogClick(blogPost: BlogPost, adapter: SavedArticlesAdapter, view: View) {

        // If the category lookup for ttid is null or empty, the post's own title is used as the
        // screen title.
        val ttidTitle = ExamConfig.categoryNames[blogPost.ttid]
        val title: String? = if (TextUtils.isEmpty(ttidTitle)) blogPost.title else ttidTitle
        BlogPostActivity.startWithExtras(
            adapter.context,
            blogPost.id,
            blogPost.title,
            blogPost.categoryId,
            blogPost.content,
            blogPost.word_count.toString(),
            blogPost.date.toString(),
            "4",
            blogPost.ttid,
            title,
            blogPost.slug
        )

        AnalyticsRouter.trackEvent(
            ClickEvent(
               "Saved Articles", "", "Article", ""
            ), adapter.context
        )
    }

    private fun onSaveClick(adapter: SavedArticlesAdapter, blogPost: BlogPost, view: View) {
        adapter.savedArticleLoader.onArticleUnsaved(blogPost)
    }

    private fun onShareClick(adapter: SavedArticlesAdapter, blogPost: BlogPost, holder: BlogViewHolder, view: View) {
        AppUtils.shareBlogPost(adapter.context, blogPost, holder.shareProgress, holder.shareImage)

    }

    private fun bindLoadMore(loadMoreItem: LoadMoreItem, holder: LoadMoreViewHolder) {
        holder.goToBlogs.setOnClickListener{ onLoadMoreClick(this, it) }
        holder.readMore.text = loadMoreItem.text
    }

    private fun onLoadMoreClick(adapter: SavedArticlesAdapter, view: View) {
        adapter.savedArticleLoader.onLoadMoreClicked()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Anything that is not a BlogPost gets the load-more type, so the two else branches give the
     * same result.
     */
    override fun getItemViewType(position: Int): Int {
        return if(items[position] is BlogPost){
            VIEW_TYPE_BLOG
        } else if(items[position] is LoadMoreItem){
            VIEW_TYPE_LOAD_MORE
        } else {
            VIEW_TYPE_LOAD_MORE
        }
    }

    /**
     * Removes the first element equal to blogPost. Example: with two posts and the load-more item,
     * removing both leaves size 1. The list is then cleared so getItemCount returns 0, and the
     * listener is told that every article is gone.
     */
    fun removeArticle(blogPost: BlogPost) {
        val argBlogPost : Any = blogPost
        items.remove(argBlogPost)
        if (items.size == 1){
            items.clear()
            savedArticleLoader.onAllArticlesRemoved()
        }

    }

    /**
     * The element at position must match the holder's type, or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BlogViewHolder) {
            val item = items[position]
            bindBlogItem(item as BlogPost, holder, position)

        } else if (holder is LoadMoreViewHolder) {
            //View MoreBlogs Item Card
            val item = items[position]
            bindLoadMore(item as LoadMoreItem, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        //Inflate listotem layout
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Only the two known view types are handled; any other viewType leaves this null and the
        // !! below throws.
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == VIEW_TYPE_BLOG) {
            val view: View = inflater.inflate(com.dornerio.tbapp.R.layout.list_item_blog, parent, false)
            viewHolder = BlogViewHolder(view)
        } else if (viewType == VIEW_TYPE_LOAD_MORE) {
            val view: View = inflater.inflate(com.dornerio.tbapp.R.layout.dashboard_item_got_to_blogs, parent, false)
            viewHolder = LoadMoreViewHolder(view)
        }
        return viewHolder!!

    }

    /**
     * Rebuilds items from scratch and appends a fresh LoadMoreItem, so the trailing item is never
     * duplicated.
     */
    fun setArticles(blogPost: ArrayList<BlogPost>) {
        items.clear()
        items.addAll(blogPost)
        items.add(LoadMoreItem())
    }
}
