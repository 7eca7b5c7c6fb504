/*
 * Shows a mixed list of search results in a RecyclerView, with items typed as Any. getItemViewType
 * turns each item's class into a layout resource id, onCreateViewHolder turns that id back into a
 * holder, and onBindViewHolder casts the item to the type that holder expects, so these three
 * mappings must stay in step. The click listener, source string, exam id and subject id reach
 * holders at bind time, the fragment manager at creation. GalveVanDiffCallback decides how list
 * changes are diffed.
 */
package app.search.list

import analysis.holders.SectionRepo
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.adapter.ProgressCardViewHolder
import app.galvevan.adapter.SimpleCardViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder
import app.testseries.popular.PopularTestSeriesViewHolder
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitleWithPosition
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import com.dornerio.tbapp.models.galveVan.components.ViewAllWithPosition
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.search.R
import ui.continuepractice.ContinuePracticeViewHolder

internal class GalveVanAdapter(
    val context: Context,
    private val fragmentManager: FragmentManager,
    private val clickListner: CourseClickListener,
    private val examId: String?,
    private val subjectId: String?,
    private val from: String,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    GalveVanDiffCallback()
) {
    /**
     * Built on first use, which is only when a TestSeriesSectionViewHolder is created; one
     * instance is then shared by all such holders.
     */
    val resourceWrapper: SectionRepo by lazy { SectionRepo(context.resources) }

    override fun getItemViewType(position: Int): Int {
        // Layout ids double as view types. Branches are tested in order and the first matching
        // type wins, so a subtype must sit above its supertype. Unmatched items and negative
        // positions fall back to the base view type 0, which matches no layout id and yields an
        // empty holder.
        return if (position >= 0) when (getItem(position)) {
            is LandingScreenTitleWithPosition -> SearchTitleViewHolder.layoutId
            is SimpleCardWithProgress -> ProgressCardViewHolder.layoutId
            is SimpleCard -> SimpleCardViewHolder.layoutId
            is LanneVexCard -> ContinuePracticeViewHolder.getLayoutId()
            is ViewAllWithPosition -> ViewAllViewHolder.getLayoutId()
            is PopularTestSeries -> PopularTestSeriesViewHolder.getLayoutResId()
            is Course -> CourseViewHolder.getLayoutResId()
            is TestSeriesSectionTest -> TestSeriesSectionViewHolder.getLayoutId()
            else -> super.getItemViewType(position)
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast below holds only because the holder was created from this item's own view
        // type; changing one mapping without the others throws a ClassCastException here.
        val item = getItem(position)
        return when (holder) {
            is SearchTitleViewHolder -> holder.bind(data = item as LandingScreenTitleWithPosition)
            is SimpleCardViewHolder -> holder.bind(data = item as SimpleCard, from)
            is ContinuePracticeViewHolder -> holder.bind(result = item as LanneVexCard)
            is ViewAllViewHolder -> holder.bind(data = item as ViewAllWithPosition, clickListner)
            is PopularTestSeriesViewHolder -> holder.bind(item = item as PopularTestSeries, source = from)
            is CourseViewHolder -> holder.bind(item as Course, clickListner, examId, subjectId, from)
            is TestSeriesSectionViewHolder -> holder.bindItemWithDefaults(item,position,source = from)
            is ProgressCardViewHolder -> holder.bind(data = item as SimpleCardWithProgress, onScreen = from, hideMargin = true)
            else -> return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the parent's context keeps the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SearchTitleViewHolder.layoutId -> SearchTitleViewHolder.create(inflater, parent)
            ViewAllViewHolder.getLayoutId() -> ViewAllViewHolder.create(inflater, parent)
            SimpleCardViewHolder.layoutId -> SimpleCardViewHolder.create(inflater, parent, fragmentManager)
            ContinuePracticeViewHolder.getLayoutId() -> ContinuePracticeViewHolder.create(inflater, parent, fragmentManager)
            R.layout.item_your_exams -> PopularTestSeriesViewHolder.create(inflater, parent)
            CourseViewHolder.getLayoutResId() -> CourseViewHolder.create(inflater, parent)

            // Unlike the others, this holder gets the adapter's context and the lazily built
            // shared resourceWrapper.
            TestSeriesSectionViewHolder.getLayoutId() -> TestSeriesSectionViewHolder.createDefault(context, inflater, parent,null, resourceWrapper)
            ProgressCardViewHolder.layoutId -> ProgressCardViewHolder.create(inflater, parent, fragmentManager)
            else -> {
                // Reached for view type 0 and any id not listed above, so unknown items still get
                // a holder instead of crashing.
                EmptyItemViewHolder.create(parent)
            }
        }
    }
}
