/*
 * Turns the mixed preparation list into rows: each item's class picks a layout id, that id serves
 * as the view type, and the same id then picks which holder is created and how the item is bound.
 * Items are plain Any values compared by the supplied diff callback, and holders get the view
 * model for their own use. The blog post helpers are built only when a blog post holder is
 * created, because they need a context that the parent view group supplies.
 */
package app.exam.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api2.ArticleHelper
import app.prefs.BlogPostStore
import app.viewall.BlogPostViewHolder
import app.viewall.VideoViewHolder
import app.viewall.ViewAllViewHolder
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.exam.liveVideosReponse.Video
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import nordarel.ExploreItemDiffCallback
import app.testseries.sections3.SectionTitleViewHolder
import items.IdentifiableItem
import tracker.ExamTracker

class ExamPreparationAdapter(private val viewModel: PreparationViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ExploreItemDiffCallback()) {

    private var tracker: ExamTracker? = null
    /**
     * Set only in initApis, which runs before any BlogPostViewHolder exists, so the blog post
     * branch in onBindViewHolder always finds it ready.
     */
    private lateinit var bsp: BlogPostStore
    private lateinit var blogApi: ArticleHelper

    init {
        initTracker()
    }

    private fun initApis(context: Context) {
        blogApi = ArticleHelper()
        bsp = BlogPostStore(context)
    }

    private fun initTracker() {
        tracker = ExamTracker()
    }

    /**
     * Made public so code outside the adapter can read the item at a position of the current list.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val layoutId: Int = R.layout.exam_quick_access
        val item = getItem(position)
        // Checks run in order on the item's runtime class; a Video, for instance, yields
        // VideoViewHolder.layoutId, which onCreateViewHolder then matches to build a
        // VideoViewHolder.
        return when {
            item is TestSeriesExploreSectionTitle -> R.layout.item_test_series_section_title
            item is ViewAllModel -> ViewAllViewHolder.getLayoutResId()
            item is Video -> VideoViewHolder.layoutId
            item is BlogPost -> BlogPostViewHolder.layoutId
            else -> layoutId
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below hold because each holder was created from the view type that its item's
        // own class chose.
        when (holder) {

            is ViewAllViewHolder -> {
                holder.bind(item as ViewAllModel)
            }
            is VideoViewHolder -> {
                holder.bind(item as Video)
            }
            is BlogPostViewHolder -> {
                holder.bind(item as BlogPost, bsp, blogApi)
            }
            is SectionTitleViewHolder -> {
                holder.bind(IdentifiableItem((item as TestSeriesExploreSectionTitle).titleResId))
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(viewGroup.context)
        var itemViewHolder: RecyclerView.ViewHolder? = null

        // Each branch must use the same id that getItemViewType returns for that class, so a new
        // item type needs an entry in both places.
        when (viewType) {

            R.layout.item_test_series_section_title -> {
                itemViewHolder =
                    SectionTitleViewHolder.create(viewGroup.context, inflater, viewGroup)
            }

            VideoViewHolder.layoutId -> {
                itemViewHolder = VideoViewHolder.create(inflater, viewGroup, viewModel)
            }
            ViewAllViewHolder.getLayoutResId() -> {
                itemViewHolder = ViewAllViewHolder.create(inflater, viewGroup, viewModel)
            }
            BlogPostViewHolder.layoutId -> {
                // Rebuilds both helpers with this parent's context each time a blog post holder is
                // made.
                initApis(viewGroup.context)
                itemViewHolder = BlogPostViewHolder.create(inflater, viewGroup, viewModel)
            }
        }
        return itemViewHolder!!
    }
}
