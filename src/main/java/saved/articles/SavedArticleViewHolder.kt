/*
 * Shows one saved blog article as a list row and opens it when tapped. The companion's invoke
 * inflates the row layout with data binding and wraps it in a holder; bind then fills in the
 * title, date and icon and attaches a debounced click handler. A tap starts BlogPostActivity with
 * the article's fields and logs a click event through AnalyticsRouter. When the row came from
 * search, the tap also posts an event on the EventBus.
 */
package saved.articles

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import app.databinding6.RemoveQuestionPopUpBaseBinding
import app.exam.ExamConfig
import app.paging.ImageLoader
import app.quiz.support.AppUtils
import app.search.EventWrapper
import com.bumptech.glide.request.RequestOptions
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.saved_module.R
import de.greenrobot.event.EventBus

class SavedArticleViewHolder(
    private val binding: RemoveQuestionPopUpBaseBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both steps run on every bind, so a recycled row gets the new article's text and a click
     * listener built for the new article and source.
     */
    fun bind(savedItemData: BlogPost, source: String? = null) {
        bindArticle(savedItemData)
        setupClickListener(savedItemData, source)
    }


    private fun setupClickListener(
        article: BlogPost,
        source: String?
    ) {
        with(binding.root) {
            val context = context
            setOnDebouncedClickListener {
                // The category label comes from ExamConfig.categoryNames, looked up by the
                // article's ttid. A missing or empty entry falls back to the article title.
                val categoryName = if (TextUtils.isEmpty(ExamConfig.categoryNames[article.ttid])) {
                    article.title
                } else {
                    ExamConfig.categoryNames[article.ttid]
                }
                // word_count and date are passed as strings, and the literal "1" fills the
                // argument between date and ttid.
                BlogPostActivity.startWithExtras(
                    context,
                    article.id,
                    article.title,
                    article.categoryId,
                    article.content,
                    article.word_count.toString(),
                    article.date.toString(),
                    "1",
                    article.ttid,
                    categoryName,
                    article.slug
                )
                // Every tap logs the same click event, with empty labels and nothing specific to
                // the article.
                AnalyticsRouter.trackEvent(
                    ClickEvent(
                        "Saved Articles",
                        "",
                        "Article",
                        label = ""
                    ), context
                )
                // Only rows bound with source "search" post the extra EventWrapper; the default
                // null source never does.
                if (source == "search") {
                    EventBus.getDefault().post(EventWrapper(article, "search_library_article_click"))
                }
            }
        }
    }

    private fun bindArticle(savedItemData: BlogPost) {
        with(binding.root) {
            // A null title falls back to the generic blog title string, and the chosen text is
            // HTML-decoded before it is shown.
            val title = savedItemData.title
                ?: context.getString(com.dornerio.tbapp.resource_module.R.string.blog_title)
            binding.titleTv.text = AppUtils.decodeHtml(title)
            // Articles without a date fall back to the time they were saved
            val arrivalDate = if (savedItemData.date == 0L && savedItemData.saved_time != null) {
                // For example, a date of 0 with saved_time set shows saved_time instead. A
                // non-zero date is used as is even when saved_time exists, and either value is
                // formatted as epoch seconds.
                savedItemData.saved_time!!.toLong()
            } else {
                savedItemData.date
            }
            binding.sourceTv.text = AppUtils.formatEpochSeconds(arrivalDate)
            // INVISIBLE hides the option icon but keeps its space in the layout.
            binding.optionIv.visibility = View.INVISIBLE
            // Every row shows the same bundled article drawable, with no per-article image. The !!
            // throws if the drawable cannot be resolved.
            ImageLoader.load(
                binding.itemIv,
                ContextCompat.getDrawable(
                    this.context,
                    com.dornerio.tbapp.resource_module.R.drawable.ic_article_item
                )!!,
                RequestOptions.noTransformation()
            )
        }
    }

    companion object {

        @LayoutRes
        fun getLayoutId(): Int {
            return R.layout.item_saved_item_list
        }

        /**
         * Lets callers write SavedArticleViewHolder(inflater, parent, fragmentManager). The row is
         * inflated without being attached to the parent, since RecyclerView attaches it itself.
         */
        operator fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): SavedArticleViewHolder {
            val binding = DataBindingUtil.inflate<RemoveQuestionPopUpBaseBinding>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return SavedArticleViewHolder(binding,fragmentManager)
        }
    }
}
