/*
 * The adapter resolves each row in three steps: getItemViewType maps the item's class to an int,
 * onCreateViewHolder builds the holder for that int, and onBindViewHolder picks the bind call by
 * the holder's class and casts the item to match. A new kind of row needs a constant, a branch in
 * each of the three methods, and matching types in all of them. An item of no listed class becomes
 * EMPTY and gets an EmptyItemViewHolder, which no bind branch touches. The shared view model goes
 * to the holders whose taps it serves, and screenName goes to the referral card and the test
 * cards.
 */
package app.pyp.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pass.CouponActionListener
import app.pyp.search.SearchItemViewHolder
import app.testcard.CouponViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.students.CydeFenResponse
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import app.onboarding.viewholder2.SectionTitleViewHolder
import cydefen.CydeFenHolder
import cylatix.GroupedTargetsViewHolder
import cylatix.SuperGroupViewHolder
import cylatix.TargetViewHolder
import ralbedor.RalbeDorViewModel
import referral.ReferralCardViewHolder

/**
 * The previous-papers landing list: the search box, section titles, the enrolled exams, the exam
 * categories, the targets of a category, the trending exams, recent papers, the referral card and
 * the pass coupon, each through its own holder. Items are diffed with PypDiffCallback; getItem is
 * public so ItemSpacingDecoration can space rows by their item.
 */
class PypItemAdapter(
    private val viewModel: RalbeDorViewModel,
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val screenName: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(PypDiffCallback()) {

    /**
     * PypTargetViewHolder.bind takes a LifecycleOwner, not a Lifecycle. This one wrapper is shared
     * by every test card, and it reads the constructor's Lifecycle on each access.
     */
    private val lifecycleOwner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@PypItemAdapter.lifecycle
    }

    /**
     * Only widens the visibility of the ListAdapter method so other code can read a row's item by
     * position; the lookup is unchanged.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Example: a Target item gives TARGET (6), and onCreateViewHolder turns that into a
     * TargetViewHolder. Anything unmatched falls to EMPTY (0).
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SearchQuery -> SEARCH
        is SectionTitleViewType2 -> SECTION_TITLE
        is CydeFenResponse -> ENROLLED_EXAMS
        is TargetSuperGroupResponse -> SUPER_GROUPS
        is SuperGroupTargets_PyPResponse -> GROUPED_TARGETS
        is Target -> TARGET
        is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test -> TEST
        is ReferralCardResponse -> REFERRAL
        is TestPassCouponItem -> COUPON
        else -> EMPTY
    }

    /**
     * Holders inflate with the RecyclerView's own context. Only the super-group, grouped-target
     * and test holders are given the view model here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            SEARCH -> SearchItemViewHolder.create(context, inflater, parent)
            SECTION_TITLE -> SectionTitleViewHolder.create(context, inflater, parent)
            ENROLLED_EXAMS -> CydeFenHolder.create(context, inflater, parent)
            SUPER_GROUPS -> SuperGroupViewHolder.create(context, inflater, parent, viewModel)
            GROUPED_TARGETS -> GroupedTargetsViewHolder.create(context, inflater, parent, viewModel)
            TARGET -> TargetViewHolder.create(context, inflater, parent)
            TEST -> PypTargetViewHolder.create(context, inflater, parent, viewModel)
            REFERRAL -> ReferralCardViewHolder.create(inflater, parent, screenName)
            // The coupon holder is built without a listener, which it receives at bind time.
            COUPON -> CouponViewHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
    }

    /**
     * Each cast holds because the holder was created for this item's view type. A coupon is bound
     * only when the view model also implements CouponActionListener; otherwise the row stays
     * unbound, as empty rows do.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is SearchItemViewHolder -> holder.bind(item as SearchQuery)
            is SectionTitleViewHolder -> holder.bind(item as SectionTitleViewType2)
            is CydeFenHolder -> holder.bind(item as CydeFenResponse)
            is SuperGroupViewHolder -> holder.bindResponse(item as TargetSuperGroupResponse)
            is GroupedTargetsViewHolder -> holder.bindTargets(item as SuperGroupTargets_PyPResponse)
            is TargetViewHolder -> holder.bind(item as Target)
            is PypTargetViewHolder -> holder.bind(
                item as IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test,
                lifecycle = lifecycleOwner,
                source = screenName,
                itemActionHandler = viewModel,
                from = screenName
            )
            is ReferralCardViewHolder -> holder.bind(item as ReferralCardResponse)
            is CouponViewHolder -> (viewModel as? CouponActionListener)?.let { holder.bind(it, item as TestPassCouponItem) }
        }
    }

    /**
     * These values are only keys that pair getItemViewType with onCreateViewHolder, so they must
     * stay distinct. EMPTY is the fallback.
     */
    private companion object {
        const val EMPTY = 0
        const val SEARCH = 1
        const val SECTION_TITLE = 2
        const val ENROLLED_EXAMS = 3
        const val SUPER_GROUPS = 4
        const val GROUPED_TARGETS = 5
        const val TARGET = 6
        const val TEST = 7
        const val REFERRAL = 8
        const val COUPON = 9
    }
}
