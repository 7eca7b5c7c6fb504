package app.cytano.ui2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.continuepractice.ContinuePracticeViewHolder
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.practice.PracticeTitleDashboard
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.models.practice.models.ReattemptScore
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.models.viewType.PassPageTitle
import practice.filter.FilterGroupViewHolder
import practice.PracticeClickListener
import app.savednotes.NorraRioSharedViewModel
import app.exam.holders.PracticeTitleViewHolder
import valnovex.ui.ValnoVexViewHolder
import app.practice.viewholders.BuyPassViewHolder
import app.practice.viewholders.ReattemptCtaViewHolder
import app.practice.viewholders.ReattemptQuestionViewHolder
import app.practice.viewholders.ReattemptScoreCardViewHolder

class CytaNoAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val viewModel: CytaNoViewModel,
    private val activity: Activity,
    private val cytaNoResponses: CytaNoResponses,
    private val norraRioSharedViewModel: NorraRioSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    private var practiceQuestionUtil: CytaNoQuestionUtil = CytaNoQuestionUtil()
    private var language = "en"

    fun setLanguage(language: String) {
        this.language = language
    }


    /**
     * Maps each item class to the layout id its holder's factory exposes, and that id doubles as
     * the view type. Pairs count only when they hold a String and a ReattemptScore, and any
     * ArrayList counts as a filter group whatever its elements are.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            val item = getItem(position)
            return when {
                item is ReattemptScore -> ReattemptScoreCardViewHolder.factory.layoutId
                item is Pair<*, *> && item.first is String && item.second is ReattemptScore -> ReattemptCtaViewHolder.factory.layoutId
                item is PassPageTitle -> BuyPassViewHolder.factory.layoutId
                item is ArrayList<*> -> FilterGroupViewHolder.layoutId
                item is CytaNoQuestion -> ReattemptQuestionViewHolder.factory.layoutId
                item is LanneVexCard -> ContinuePracticeViewHolder.factory.layoutId
                item is PracticeTitleDashboard -> PracticeTitleViewHolder.layoutRes
                // fixed view type for the unlock-with-pass item
                item is UnlockWithTalneVikComponentDataItem -> 10_001
                else -> return super.getItemViewType(position)
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Each branch casts the item to the type that getItemViewType matched for this holder, so the
     * two methods must change together or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any? = getItem(position)
        when (holder) {
            is ReattemptScoreCardViewHolder -> holder.bind(item as ReattemptScore)
            is BuyPassViewHolder -> holder.bind(item as PassPageTitle, viewModel)
            is ReattemptCtaViewHolder -> ((item as? Pair<*, *>)?.second as? ReattemptScore)?.let {
                // A Pair that lacks a ReattemptScore in its second slot is left unbound rather
                // than throwing.
                holder.bind(
                    it,
                    viewModel
                )
            }
            is FilterGroupViewHolder -> holder.bind(viewModel, item as List<FilterData>)
            is ReattemptQuestionViewHolder -> holder.bind(
                viewModel,
                item as CytaNoQuestion,
                practiceQuestionUtil,
                language,
                cytaNoResponses,
                norraRioSharedViewModel
            )
            is ContinuePracticeViewHolder -> holder.bind(
                cardData = item as LanneVexCard,
                isMockTest = null,
                listener = viewModel,
                shouldHandleEnrollment = true
            )
            is PracticeTitleViewHolder -> holder.bind(item as PracticeTitleDashboard)
            is ValnoVexViewHolder -> (holder as? ValnoVexViewHolder)?.bindUnlockItem(
                item as UnlockWithTalneVikComponentDataItem,
                viewModel as? PracticeClickListener,
                true,
            )
        }
    }

    /**
     * Every view type returned by getItemViewType needs a branch here. An unmatched type leaves
     * the lateinit unset, and the return then throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            ReattemptScoreCardViewHolder.factory.layoutId ->
                viewHolder = ReattemptScoreCardViewHolder.factory.create(
                    layoutInflater,
                    parent,
                    fragmentManager
                )

            ReattemptCtaViewHolder.factory.layoutId ->
                viewHolder = ReattemptCtaViewHolder.factory.create(
                    layoutInflater,
                    parent
                )

            BuyPassViewHolder.factory.layoutId ->
                viewHolder = BuyPassViewHolder.factory.create(
                    layoutInflater,
                    parent
                )

            FilterGroupViewHolder.layoutId ->
                viewHolder = FilterGroupViewHolder.create(
                    layoutInflater,
                    parent,
                    fragmentManager,
                    activity
                )

            ReattemptQuestionViewHolder.factory.layoutId ->
                viewHolder = ReattemptQuestionViewHolder.factory.create(
                    context,
                    layoutInflater,
                    parent
                )

            ContinuePracticeViewHolder.factory.layoutId ->
                viewHolder = ContinuePracticeViewHolder.factory.create(
                    layoutInflater,
                    parent,
                    fragmentManager
                )

            PracticeTitleViewHolder.layoutRes -> viewHolder = PracticeTitleViewHolder.create(layoutInflater,parent)
            10_001 -> {
                viewHolder = ValnoVexViewHolder.Factory.create(layoutInflater, parent)
            }
        }
        return viewHolder
    }

    companion object {
        /**
         * Not read anywhere in this adapter.
         */
        const val DEFAULT_SPAN_COUNT = 8
    }
}
