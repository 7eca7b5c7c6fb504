/*
 * Renders one blog search result in a RecyclerView row and wires its three actions: opening the
 * post, toggling its saved state and sharing it. bind fills the inflated layout from a BlogPost
 * and reads the saved flag from the BlogPostStore, writing it back onto the post. It then installs
 * click listeners that capture the post along with the first category's name and numeric id.
 * Opening a post sends EventBus analytics events and then passes parameters to SearchModule's
 * navigation channel. Saving fetches the full content, stores the article locally and flips the
 * bookmark icon, while create inflates the row without attaching it to the parent.
 */
package app.search.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api2.ArticleHelper
import app.prefs.AppPrefs
import app.prefs.BlogPostStore
import app.search.EventWrapper
import app.blog.BlogPostActions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.params.BlogPostActivityParams
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.repo.repositories.BlogRepository as SavedArticlesRepository
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.search.R as SearchR
import de.greenrobot.event.EventBus
import search.SearchModule
import search.SearchModule.SearchNavTarget
import app.search.binding.BlogShareBaseBinding

class BlogViewHolder(private val binding: BlogShareBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        blogPost: BlogPost,
        bsp: BlogPostStore,
        blogApi: ArticleHelper
    ) {
        // These defaults apply when the post has no term or no first category. Both values are
        // captured by the open and save listeners set below.
        var categoryName = ""
        var id = 0
        blogPost.blogTerm?.category?.getOrNull(0)?.let {
            categoryName = it.name ?: ""
            // Only the first category is used, and a missing name or term id leaves the empty name
            // or 0 in place.
            id = it.termId?.toInt() ?: 0
        }

        binding.blogCard.setOnClickListener {
            openBlogPost(blogPost, this, id, categoryName, it)
        }

        binding.blogTitleText.text = blogPost.title ?: itemView.context.getString(R.string.blog_title)

        var contentText = ""
        val content = blogPost.content
        // Line breaks are removed rather than replaced by spaces, so "a\r\nb" is shown as "ab". A
        // null body shows empty text and is reported to Crashlytics with the post id, but the bind
        // still completes.
        if (content != null) {
            contentText = content.replace("\r", "").replace("\n", "")
        } else {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Null content for blog post: " + blogPost.id))
        }
        binding.blogContentText.text = contentText
        // Posts without a date fall back to the time they were saved
        var blogDate: Long = blogPost.date
        // Only an exact 0 counts as missing. If saved_time is also null, the value passed to
        // formatDate stays 0.
        if (blogDate == 0L) {
            blogDate = blogPost.saved_time?.toLong() ?: 0L
        }
        binding.blogDateText.text = BlogPostActions.formatDate(blogDate)
        binding.blogExtraInfo.visibility = View.GONE
        // The store decides the saved state, and it overwrites the post's flag on every bind. This
        // lets a recycled row and the later toggle both see the current state.
        blogPost.saved = bsp.isSaved(blogPost.id)
        if (blogPost.saved) {
            binding.blogSaveImage.setImageResource(R.drawable.ic_blog_bookmarked)
        } else {
            binding.blogSaveImage.setImageResource(R.drawable.ic_blog_bookmark)
        }
        binding.blogSaveImage.visibility = View.VISIBLE
        // Listeners are reassigned on every bind so that a recycled row acts on the post it now
        // shows.
        binding.blogSaveLayout.setOnClickListener { toggleSave(blogPost, this, bsp, categoryName, blogApi, it) }
        if (blogPost.saved) {
            binding.blogSaveImage.setImageResource(R.drawable.ic_blog_bookmarked)
        } else {
            binding.blogSaveImage.setImageResource(R.drawable.ic_blog_bookmark)
        }
        binding.blogShareLayout.setOnClickListener { shareBlog(this, blogPost, it) }

    }

    /**
     * SearchClickedEvent is posted only when both searchId and searchPage are set. layoutPosition
     * records the row's current place in the list at the moment of the tap.
     */
    private fun openBlogPost(blogPost: BlogPost, holder: BlogViewHolder, id: Int, categoryName: String, it: View) {
        if (blogPost.searchId != null && blogPost.searchPage != null) {
            EventBus.getDefault().post(
                SearchClickedEvent(
                    blogPost.searchId.toString(),
                    blogPost.id,
                    blogPost.title,
                    blogPost.searchPage.toString(),
                    holder.layoutPosition,
                    "Articles"
                )
            )
        }
        holder.postSearchEvent(blogPost)

        // Nulls become empty strings, and word count and date are passed as text. The constant "1"
        // and the category id and name captured in bind fill the remaining slots.
        val nativeParams = BlogPostActivityParams(
            blogPost.id,
            blogPost.title ?: "",
            blogPost.categoryId ?: "",
            blogPost.content ?: "",
            blogPost.word_count.toString(),
            blogPost.date.toString(),
            "1",
            id.toString(),
            categoryName,
            blogPost.slug ?: ""
        )
        SearchModule.initSearchChannel(
            Triple(
                holder.itemView.context,
                nativeParams,
                SearchNavTarget.START_BLOG_POST_ACTIVITY
            )
        )
    }

    private fun toggleSave(
        blogPost: BlogPost,
        holder: BlogViewHolder,
        bsp: BlogPostStore,
        categoryName: String,
        blogApi: ArticleHelper,
        it: View
    ) {
        // For a post that is already saved, removal is handed to showRemoveConfirmation together
        // with the bookmark view. The post's saved flag is not changed in this branch.
        if (blogPost.saved) {
            val context = holder.itemView.context;
            val view = holder.binding.blogSaveImage;
            BlogPostActions.showRemoveConfirmation(context, "Blog", blogPost, bsp, view, categoryName)
        } else {
            // In the unsaved branch, the steps run in order: request full content for the current
            // user id, show a toast, save locally, then mark the post saved and switch the icon.
            // After this, a second tap goes to the removal branch.
            blogApi.fetchCompleteContent(
                holder.itemView.context, blogPost,
                AppPrefs.getUserId(), true, false
            )
            ToastUtils.showShortToast(
                holder.itemView.context,
                holder.itemView.context.getString(R.string.article_saved)
            )
            SavedArticlesRepository.getInstance()
                .saveArticleLocally(blogPost, holder.itemView.context)
            blogPost.saved = true
            binding.blogSaveImage.setImageResource(R.drawable.ic_blog_bookmarked)
        }
    }

    private fun shareBlog(holder: BlogViewHolder, blogPost: BlogPost, it: View) {
        val context = holder.itemView.context
        val progressImage = holder.binding.shareProgress
        val imageView = holder.binding.blogShareImage
        // The progress view and share icon are passed along so that shareBlogPost can update them
        // while the share is prepared.
        BlogPostActions.shareBlogPost(context, blogPost, progressImage, imageView)
    }

    /**
     * Maps the search page to an EventWrapper name. A null or unrecognised page posts nothing.
     */
    private fun postSearchEvent(post: BlogPost) {
        post.searchPage?.let { searchPage ->
            when (searchPage) {
                "IndividualBlogsSearchPage" -> EventBus.getDefault()
                    .post(EventWrapper(post, "search_blog_click"))
                "AllResultsPage" -> EventBus.getDefault().post(EventWrapper(post, "search"))
            }
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): BlogViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<BlogShareBaseBinding>(
                inflater,
                SearchR.layout.search_blog_item,
                viewGroup,
                false
            )
            return BlogViewHolder(binding)
        }
    }
}
