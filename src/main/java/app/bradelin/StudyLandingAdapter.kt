/*
 * Drives a RecyclerView of mixed landing-screen items held as Any. getItemViewType maps each
 * item's runtime class to a holder's layout id or a literal id, onCreateViewHolder builds the
 * matching holder from that id, and onBindViewHolder casts the item back and binds it. Lists are
 * diffed with StudyItemDiffCallback, and SpacingItemDecoration keys its offsets on the same ids.
 * The adapter also keeps the last HorizontalListViewHolder bound for a PagingData item and for a
 * GenericModel item, so setLesson and setCategory can update those rows directly without
 * submitting a new list.
 */
package app.bradelin

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.masterclass.SectionLabelName
import androidx.paging.PagingData
import app.practice.PracticeClickListener
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcCategory.MCSuperGroup
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.galveVan.allPracticePage.RecommendedPracticeData
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.GoToOldPracticeTitleWithSubtitle
import com.dornerio.tbapp.models.galveVan.components.HorizontalParent
import com.dornerio.tbapp.models.galveVan.components.LandingScreenHeader
import com.dornerio.tbapp.models.galveVan.components.LandingScreenSearch
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithIcon
import com.dornerio.tbapp.models.galveVan.components.StudyNoteCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCTA
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.galveVan.components.subject.ViewPagerGridParentData
import com.dornerio.tbapp.models.galveVan.response.PracticeSummary
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import practice2.PracticeAnalysisViewHolder
import galvevan.holders.SimpleCardViewHolder
import galvevan.horizontal.HorizontalParentViewHolder
import galvevan.landing.GoToOldPracticeViewHolder
import galvevan.landing.LandingHeaderViewHolder
import galvevan.landing.LandingSearchViewHolder
import ui.titles.LandingTitleViewHolder
import app.galvevan.studynote.StudyNoteCardViewHolder
import app.galvevan.verticalcard.VerticalCardViewHolder
import galvevan.vertical.VerticalCtaViewHolder
import galvevan.viewpager.ViewPagerGridViewHolder
import ui.continuepractice.ContinuePracticeViewHolder
import valnovex.ui.ValnoVexViewHolder
import app.galvevan.allpractice.RecommendedPracticeViewHolder

// Study tab 2 ------------------------------------------------------------------------------------
class StudyLandingAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val listener: GalveVanViewModel?,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle? = null,
    private val pageListener: PracticeClickListener? = null

) : ListAdapter<Any, RecyclerView.ViewHolder>(StudyItemDiffCallback()) {

    /**
     * Stored by setCategory and passed into each HorizontalListViewHolder created afterwards, so a
     * holder created after a category change starts with it. Holders created earlier get it only
     * through genericHolder.
     */
    private var selectedCategory: MCSuperGroup? = null
    /**
     * The holder most recently bound to a PagingData item; it stays null until such a bind
     * happens.
     */
    private var sectionHolder: HorizontalListViewHolder? = null
    /**
     * The holder most recently bound to a GenericModel item. Each bind overwrites it, so with
     * several GenericModel items only the last bound one receives setCategory updates.
     */
    private var genericHolder: HorizontalListViewHolder? = null

    fun getListener(): GalveVanViewModel? {
        return listener
    }

    /**
     * Records the category, then pushes it into the live GenericModel row by updating the holder's
     * superGroup and its horizontal adapter. If no such row has been bound yet, only
     * selectedCategory changes, and it takes effect when that holder is created.
     */
    fun setCategory(category: MCSuperGroup) {
        selectedCategory = category
        genericHolder?.superGroup = category
        genericHolder?.horizontalAdapter?.run {
            updateSelectedGroup(category)
            updateSelectedPosition(-1) //reset selected position
            // The clear to -1 comes first, so whatever resolveSelectedPosition sets is not
            // overwritten by the reset.
            resolveSelectedPosition()
            // Redraws every inner cell, since no finer-grained notify is issued.
            notifyDataSetChanged()
        }

    }

    /**
     * Forwards the possibly null lesson, and does nothing if no PagingData row has been bound yet.
     */
    fun setLesson(lesson: Lesson?) {
        sectionHolder?.updateLesson(lesson)
    }

    /**
     * Checks the item's class in order and returns the first match, so an item that is an instance
     * of more than one listed type gets the earlier branch. Each id needs a branch in
     * onCreateViewHolder and a holder branch in onBindViewHolder that casts back to the same type.
     * For example, a VerticalCard gives VerticalCardViewHolder's id, onCreateViewHolder builds
     * that holder, and the bind casts the item back to VerticalCard.
     */
    override fun getItemViewType(position: Int): Int {
        // SpacingItemDecoration passes positions from getChildAdapterPosition, which can be -1,
        // and this guard keeps getItem from being called with such a value.
        if (position >= 0) {
            val item = getItem(position)
            if (item is LandingScreenHeader) {
                return LandingHeaderViewHolder.factory.getLayoutId()
            } else if (item is LandingScreenSearch) {
                return LandingSearchViewHolder.factory.getLayoutId()
            } else if (item is ViewPagerGridParentData) {
                return ViewPagerGridViewHolder.factory.getLayoutId()
            } else if (item is LandingScreenTitle) {
                return LandingTitleViewHolder.getLayoutId()
            } else if (item is SimpleCard) {
                return app.galvevan.adapter.SimpleCardViewHolder.layoutId
            } else if (item is SimpleCardWithIcon) {
                return SimpleCardViewHolder.getLayoutId()
            } else if (item is VerticalCard) {
                return VerticalCardViewHolder.getLayoutId()
            } else if (item is HorizontalParent) {
                return HorizontalParentViewHolder.getLayoutId()
            } else if (item is VerticalCTA) {
                return VerticalCtaViewHolder.factory.getLayoutId()
            } else if (item is PracticeSummary) {
                return PracticeAnalysisViewHolder.getLayoutRes()
            } else if (item is LanneVexCard) {
                return ContinuePracticeViewHolder.getLayoutId()
            } else if (item is StudyNoteCard) {
                return StudyNoteCardViewHolder.getLayoutId()
            } else if (item is GenericModel<*>) {
                // GenericModel and PagingData share a layout id, so they share one holder class;
                // onBindViewHolder tells them apart by item type.
                return HorizontalListViewHolder.getLayoutId()
            } else if (item is PagingData<*>) {
                return HorizontalListViewHolder.getLayoutId()
            } else if (item is SectionLabelName) {
                return LiveDashboardViewHolder.getLayoutId()
            } else if (item is GoToOldPracticeTitleWithSubtitle) {
                return GoToOldPracticeViewHolder.factory.getLayoutId()
            } else if (item is UnlockWithTalneVikComponentDataItem) {
                // These literal view types have no layout-id source. onCreateViewHolder and
                // SpacingItemDecoration compare against the same numbers, so all three places must
                // change together.
                return 10001
            }else if (item is RecommendedPracticeData) {
                return 100002
            }
        }
        // Items of no listed class, and negative positions, get the base Adapter value 0.
        // onCreateViewHolder then fails at its final !! unless one of the ids it compares happens
        // to equal 0.
        return super.getItemViewType(position)
    }

    /**
     * Binds in two steps. First it matches by holder class, casting the item to the type
     * getItemViewType paired with that holder, so a mismatched item throws ClassCastException.
     * Then it matches separately by item class for PagingData and GenericModel, whose shared
     * HorizontalListViewHolder has no branch in the first chain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LandingHeaderViewHolder) {
            holder.bind(item as LandingScreenHeader)
        } else if (holder is LandingSearchViewHolder) {
            holder.bind(item as LandingScreenSearch)
        } else if (holder is LandingTitleViewHolder) {
            holder.bind(item as LandingScreenTitle)
        } else if (holder is ViewPagerGridViewHolder) {
            holder.bind(
                item as ViewPagerGridParentData,
                null,
                listener
            )
        } else if (holder is app.galvevan.adapter.SimpleCardViewHolder) {
            holder.bind(item as SimpleCard)
        } else if (holder is SimpleCardViewHolder) {
            holder.bind(item as SimpleCardWithIcon)
        } else if (holder is VerticalCardViewHolder) {
            holder.bind(item as VerticalCard)
        } else if (holder is HorizontalParentViewHolder) {
            holder.bind(item as HorizontalParent)
        } else if (holder is VerticalCtaViewHolder) {
            holder.bind(item as VerticalCTA)
        } else if (holder is PracticeAnalysisViewHolder) {
            holder.bind(item as PracticeSummary)
        } else if (holder is ContinuePracticeViewHolder) {
            holder.bind(item as LanneVexCard, null, null, null, false, null, pageListener)
        } else if (holder is StudyNoteCardViewHolder) {
            holder.bind(item as StudyNoteCard)
        } else if (holder is LiveDashboardViewHolder) {
            holder.bind(item as SectionLabelName)
        } else if (holder is GoToOldPracticeViewHolder) {
            holder.bind(item as GoToOldPracticeTitleWithSubtitle)
        } else if (holder is ValnoVexViewHolder) {
            // The listener is passed only if the GalveVanViewModel also implements
            // PracticeClickListener; otherwise null is passed.
            holder.bindUnlockItem(item as UnlockWithTalneVikComponentDataItem , listener as? PracticeClickListener)
        }else if(holder is RecommendedPracticeViewHolder) {
            holder.bind(item as RecommendedPracticeData, listener, isList = true)
        }
        // This step runs regardless of the first chain. The cast makes a PagingData or
        // GenericModel item bound to any other holder class throw, and each bind replaces the
        // stored reference.
        if (item is PagingData<*>) {
            // PagingData binds with true and GenericModel with false.
            sectionHolder = holder as HorizontalListViewHolder
            sectionHolder?.bind(item, true)
        } else if (item is GenericModel<*>) {
            genericHolder = holder as HorizontalListViewHolder
            genericHolder?.bind(item, false)
        }
    }

    /**
     * Builds the holder for a view type from getItemViewType, testing ids in a similar order. Each
     * holder gets only what its create call takes: fragmentManager for card holders, activity for
     * the search bar, and the adapter's context for the horizontal-list and live-dashboard
     * holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == LandingHeaderViewHolder.factory.getLayoutId()) {
            viewHolder = LandingHeaderViewHolder.factory.create(inflater, parent)
        } else if (viewType == LandingSearchViewHolder.factory.getLayoutId()) {
            viewHolder = LandingSearchViewHolder.factory.create(inflater, parent, activity)
        } else if (viewType == LandingTitleViewHolder.getLayoutId()) {
            viewHolder = LandingTitleViewHolder.create(inflater, parent)
        } else if (viewType == ViewPagerGridViewHolder.factory.getLayoutId()) {
            viewHolder = ViewPagerGridViewHolder.factory.create(inflater, parent, fragmentManager)
        } else if (viewType == app.galvevan.adapter.SimpleCardViewHolder.layoutId) {
            viewHolder = app.galvevan.adapter.SimpleCardViewHolder.create(
                inflater,
                parent,
                fragmentManager
            )
        } else if (viewType == SimpleCardViewHolder.getLayoutId()) {
            viewHolder =
                SimpleCardViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == VerticalCardViewHolder.getLayoutId()) {
            viewHolder = VerticalCardViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == HorizontalParentViewHolder.getLayoutId()) {
            viewHolder = HorizontalParentViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == VerticalCtaViewHolder.factory.getLayoutId()) {
            viewHolder = VerticalCtaViewHolder.factory.create(inflater, parent, fragmentManager)
        } else if (viewType == PracticeAnalysisViewHolder.getLayoutRes()) {
            viewHolder = PracticeAnalysisViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == ContinuePracticeViewHolder.getLayoutId()) {
            viewHolder = ContinuePracticeViewHolder.create(inflater, parent, fragmentManager)
        } else if (viewType == HorizontalListViewHolder.getLayoutId()) {
            // Both listener and lifecycleOwner must be non-null whenever a GenericModel or
            // PagingData is submitted, or this throws.
            viewHolder = HorizontalListViewHolder.create(
                context, inflater, parent,
                listener!!, selectedCategory, lifecycleOwner!!
            )
        } else if (viewType == LiveDashboardViewHolder.getLayoutId()) {
            viewHolder = LiveDashboardViewHolder.create(context, inflater, parent)
        } else if (viewType == GoToOldPracticeViewHolder.factory.getLayoutId())
            viewHolder = GoToOldPracticeViewHolder.factory.create(inflater, parent)
        else if (viewType == StudyNoteCardViewHolder.getLayoutId())
            viewHolder = StudyNoteCardViewHolder.create(inflater, parent, fragmentManager)
        else if (viewType == 10001) {
            viewHolder = ValnoVexViewHolder.Factory.create(inflater, parent )
        }else if(viewType == 100002){
            viewHolder = RecommendedPracticeViewHolder.factory.create(inflater, parent)
        }
        // Throws NullPointerException when viewType matched none of the branches, so every id
        // getItemViewType can return needs a branch here.
        return viewHolder!!
    }

    companion object {
        const val SPAN_COUNT = 8
    }
}
