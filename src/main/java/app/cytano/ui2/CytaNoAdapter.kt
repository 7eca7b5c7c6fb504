/*
 * Feeds a RecyclerView a mixed list of untyped items: score cards, call-to-action pairs, pass
 * banners, filter groups, questions, continue-practice cards, titles and unlock items.
 * getItemViewType picks a view type from each item's runtime class. onCreateViewHolder builds the
 * holder registered for that type, and onBindViewHolder casts the item back and binds it, passing
 * CytaNoViewModel along to most holders. View types are layout ids taken from each holder plus the
 * fixed 10_001, and ItemSpacingDecoration keys its spacing on the same values, so both files must
 * change together.
 */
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
import app.practice.PracticeClickListener
import app.savednotes.NorraRioSharedViewModel
import app.exam.holders.PracticeTitleViewHolder
import valnovex.ui.ValnoVexViewHolder
import app.practice.viewholders.BuyPassViewHolder
import app.practice.viewholders.ReattemptCtaViewHolder
import app.practice.viewholders.ReattemptQuestionViewHolder
import app.practice.viewholders.ReattemptScoreCardViewHolder

/**
 * Constructor dependencies are only forwarded to holders: context, cytaNoResponses and
 * norraRioSharedViewModel reach question rows, fragmentManager reaches score, filter and
 * continue-practice rows, and activity reaches the filter row.
 */
class CytaNoAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val viewModel: CytaNoViewModel,
    private val activity: Activity,
    private val cytaNoResponses: CytaNoResponses,
    private val norraRioSharedViewModel: NorraRioSharedViewModel
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * A single util instance is shared by every question row this adapter binds.
     */
    private var practiceQuestionUtil: CytaNoQuestionUtil = CytaNoQuestionUtil()
    /**
     * Passed to each question row when it is bound; starts as "en".
     */
    private var language = "en"

    /**
     * Does not notify the adapter, so rows already on screen keep the old language until they are
     * bound again.
     */
    fun setLanguage(language: String) {
        this.language = language
    }


    /**
     * Checks run top to bottom and the first match wins. Negative positions, such as the -1
     * NO_POSITION the decoration can ask about, skip the checks and get the base adapter's type,
     * which is 0 and matches no holder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            val item = getItem(position)
            return when {
                item is ReattemptScore -> ReattemptScoreCardViewHolder.getLayoutId()
                // Both halves are tested, so ("Retry", score) becomes a CTA row, while a Pair
                // whose second value is not a ReattemptScore falls through to the base type.
                item is Pair<*, *> && item.first is String && item.second is ReattemptScore -> ReattemptCtaViewHolder.getLayoutId()
                item is PassPageTitle -> BuyPassViewHolder.getLayoutId()
                // Any ArrayList counts as a filter group whatever it holds, because the element
                // type cannot be checked at runtime; binding later casts it to List<FilterData>.
                item is ArrayList<*> -> FilterGroupViewHolder.getLayoutId()
                item is CytaNoQuestion -> ReattemptQuestionViewHolder.getLayoutId()
                item is LanneVexCard -> ContinuePracticeViewHolder.getLayoutId()
                // Title rows use the holder's layoutRes property instead of a getLayoutId call.
                item is PracticeTitleDashboard -> PracticeTitleViewHolder.layoutRes
                // fixed view type for the unlock-with-pass item
                item is UnlockWithTalneVikComponentDataItem -> 10_001
                else -> return super.getItemViewType(position)
            }
        }
        return super.getItemViewType(position)
    }

    /**
     * Dispatch goes by holder class, and the item is fetched again by position and cast with plain
     * as, so an item whose class differs from the one that chose the holder throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Any? = getItem(position)
        when (holder) {
            is ReattemptScoreCardViewHolder -> holder.bind(item as ReattemptScore)
            is BuyPassViewHolder -> holder.bind(item as PassPageTitle, viewModel)
            is ReattemptCtaViewHolder -> ((item as? Pair<*, *>)?.second as? ReattemptScore)?.let {
                // Reached only when the item is a Pair whose second value is a ReattemptScore; any
                // other item skips binding for this row.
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
                result = item as LanneVexCard,
                practiceClickListener = viewModel as? PracticeClickListener
            )

            is PracticeTitleViewHolder -> holder.bind(item as PracticeTitleDashboard)
            is ValnoVexViewHolder -> (holder as? ValnoVexViewHolder)?.bindUnlockItem(
                item as UnlockWithTalneVikComponentDataItem,
                viewModel as? PracticeClickListener,
                true,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // A view type with no branch below leaves this unset, and returning it then throws
        // UninitializedPropertyAccessException, so every value getItemViewType can return needs a
        // branch here.
        lateinit var viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            // These branches mirror getItemViewType, and each holder type is created with the
            // extra dependencies its own create function takes.
            ReattemptScoreCardViewHolder.getLayoutId() ->
                viewHolder = ReattemptScoreCardViewHolder.create(
                    layoutInflater,
                    parent,
                    fragmentManager
                )

            ReattemptCtaViewHolder.getLayoutId() ->
                viewHolder = ReattemptCtaViewHolder.create(
                    layoutInflater,
                    parent
                )

            BuyPassViewHolder.getLayoutId() ->
                viewHolder = BuyPassViewHolder.create(
                    layoutInflater,
                    parent
                )

            FilterGroupViewHolder.getLayoutId() ->
                viewHolder = FilterGroupViewHolder.create(
                    layoutInflater,
                    parent,
                    fragmentManager,
                    activity
                )

            ReattemptQuestionViewHolder.getLayoutId() ->
                viewHolder = ReattemptQuestionViewHolder.create(
                    context,
                    layoutInflater,
                    parent
                )

            ContinuePracticeViewHolder.getLayoutId() ->
                viewHolder = ContinuePracticeViewHolder.create(
                    layoutInflater,
                    parent,
                    fragmentManager
                )

            PracticeTitleViewHolder.layoutRes -> viewHolder = PracticeTitleViewHolder.create(layoutInflater,parent)
            // Must match the 10_001 returned for UnlockWithTalneVikComponentDataItem; such rows
            // are later bound through bindUnlockItem.
            10_001 -> {
                viewHolder = ValnoVexViewHolder.Factory.create(layoutInflater, parent)
            }
        }
        return viewHolder
    }

    companion object {
        const val DEFAULT_SPAN_COUNT = 8
    }
}
