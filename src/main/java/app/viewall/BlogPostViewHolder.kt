/*
 * Binds one blog post row: the title, HTML-rendered content, a click that opens the post, and a
 * save toggle icon. bind does nothing for a null post. Otherwise bindText fills the text views.
 * bindActions then works out the first category's name and term id, wires the row click to open
 * the post screen with them, and syncs the icon's selected state with the saved-post store. The
 * saved flag is kept on the post object as well as on the icon, so the toggle updates both.
 */
package app.viewall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.api2.ArticleHelper
import app.databinding3.ImageLabelBinding
import app.prefs.AppPrefs
import app.prefs.BlogPostStore
import app.quiz.support.AppUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.repo.repositories.BlogRepository as SavedArticlesRepository
import com.dornerio.tbapp.resource_module.R as tbR

class BlogPostViewHolder(
    private val binding: ImageLabelBinding,
    private val viewModel: ViewModel,
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId = R.layout.item_prep_read_exam_screen

        /**
         * Creates a view holder set to a corresponding layout from android resource file.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, viewModel: ViewModel): BlogPostViewHolder {
            // Inflated with attachToParent false because RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<ImageLabelBinding>(
                inflater,
                layoutId,
                parent,
                false
            )

            return BlogPostViewHolder(binding, viewModel)
        }
    }

    fun bind(
        item: BlogPost?,
        bsp: BlogPostStore,
        blogApi: ArticleHelper
    ) {
        item?.let {
            bindText(it)

            bindActions(it, bsp, blogApi)
        }
    }

    private fun bindText(item: BlogPost) {
        binding.valueText.text = item.title
        // Content is rendered as HTML, so tags in it show as formatting rather than as literal
        // text.
        binding.labelText.text = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun bindActions(item: BlogPost, bsp: BlogPostStore, blogApi: ArticleHelper) {
        // These defaults stand when the post has no term, no category list, an empty list, or a
        // first category without a name or term id; each value falls back on its own.
        var categoryName = ""
        var ttid = 0

        //blog terms can be null so passing default values (null check)
        // Find category
        item.blogTerm?.let {
            // Only the first category is used; an empty list leaves the defaults.
            it.category?.let { categoryList ->
                val category = categoryList.firstOrNull()
                category?.let { blogCategory ->
                    blogCategory.name?.let { name ->
                        categoryName = name
                    }

                    // The term id is converted with toInt() here and turned back into a string for
                    // the launch extras.
                    blogCategory.termId?.let { termId ->
                        ttid = termId.toInt()
                    }
                }
            }
        }

        itemView.setOnClickListener {
            // Arguments are positional: word count, date and term id are passed as strings, and
            // the literal "1" sits between date and term id.
            BlogPostActivity.startWithExtras(
                itemView.context,
                item.id,
                item.title,
                item.categoryId,
                item.content,
                item.word_count.toString(),
                item.date.toString(),
                "1",
                ttid.toString(),
                categoryName,
                item.slug
            )
        }

        // The store is checked on every bind, so a recycled holder shows the saved state of its
        // new post rather than the previous one.
        val state = bsp.isSaved(item.id)
        item.saved = state
        binding.icon.isSelected = state
        binding.icon.visibility = View.VISIBLE

        binding.icon.setOnClickListener {
            // When the post is already saved, the post, store and icon go to a removal dialog, and
            // item.saved is not changed in this branch.
            if (item.saved)
                AppUtils.showRemoveBlogDialog(itemView.context, "Blog", item, bsp, binding.icon, categoryName)
            else {
                // Saving fetches the full content through the helper, shows a toast and stores the
                // article locally, and only then marks the post saved.
                blogApi.fetchCompleteContent(itemView.context, item, AppPrefs.getUserId(), true, false)
                AppUtils.showLongToast(itemView.context, itemView.context.getString(tbR.string.article_saved))
                SavedArticlesRepository.getInstance().saveArticleLocally(item, itemView.context)
                item.saved = true
            }
            // Copies the post's flag onto the icon after either branch.
            binding.icon.isSelected = item.saved
        }
    }
}
