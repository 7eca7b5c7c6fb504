/*
 * Shows a mixed list of leaderboard rows, section strips, reattempt cards, attempt chips and
 * attempt info in a RecyclerView, diffing updates with AttemptsDiffCallback. getItemViewType maps
 * each item to an integer view type, by its class and for some classes by their flags.
 * onCreateViewHolder turns that integer into a holder class, and onBindViewHolder then dispatches
 * on the holder class and casts the item to the type that holder expects. The three methods must
 * stay in step: a new item type needs a view type, a creation branch and a bind branch, or it
 * falls to the empty layout or is left unbound. The listeners passed in are handed to holders at
 * bind time.
 */
package tests.analysis.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.solutions.sections.SectionClickListener
import app.solutions.sections.SectionHorizontalViewHolder
import app.ui.components.EmptyItemViewHolder

import com.dornerio.tbapp.models.tests.analysis2.AttemptsChipsData
import com.dornerio.tbapp.models.tests.analysis2.LeaderboardAttemptInfoData
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardTop3Item
import com.dornerio.tbapp.models.tests.leaderboard.SectionListData
import com.dornerio.tbapp.ui.R

import analysis.holders.AttemptClickListener
import analysis.holders.AttemptsChipsViewHolder
import analysis.holders.LeaderboardAttemptInfoViewHolder
import analysis.holders.ReattemptTestCardViewHolder
import analysis.holders.ReattemptTestCardViewHolder2

import testseries.adapters.LeaderBoardRankViewHolder

import leaderboard.holders.FirstLastRankViewHolder
import leaderboard.holders.FirstRankViewHolder
import leaderboard.holders.LastRankViewHolder
import leaderboard.holders.Top3ViewHolder

import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface

class AnalysisAdapter(
    private val context: Context,
    private val sectionClickListener: SectionClickListener,
    private val reattemptTestClickInterface : ReattemptTestClickInterface,
    private val attemptClickInterface: AttemptClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(AttemptsDiffCallback()) {

    /**
     * View type ids. These, and the literal 5 used for section lists, must all differ from each
     * other and from R.layout.empty_item_layout, which also serves as a view type.
     */
    companion object {
        private const val FIRST_VIEW_TYPE = 0
        private const val LAST_VIEW_TYPE = 1
        private const val TOP_3_VIEW_TYPE = 2
        private const val FIRST_LAST_VIEW_TYPE = 3
        private const val LEADER_BOARD_VIEW_TYPE = 4
        private const val REATTEMPT_TEST_CARD_PASS_PRO = 6
        private const val ATTEMPTS_CHIPS_DATA = 7
        private const val LEADERBOARD_ATTEMPT_INFO = 8
        private const val REATTEMPT_TEST_CARD_NEW = 9
    }

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is LeaderBoardTop3Item -> TOP_3_VIEW_TYPE
            // Flags are tested in order, so an item with isFirst set is drawn as the first row
            // even if isLast or isFirstAndLast is also set. Only an item with none of the three
            // gets the plain leaderboard row.
            item is LeaderBoardRankItem ->
                if (item.isFirst) FIRST_VIEW_TYPE
                else if (item.isLast) LAST_VIEW_TYPE
                else if (item.isFirstAndLast) FIRST_LAST_VIEW_TYPE
                else LEADER_BOARD_VIEW_TYPE
            // Section lists use the bare value 5, which sits between LEADER_BOARD_VIEW_TYPE (4)
            // and REATTEMPT_TEST_CARD_PASS_PRO (6) and must not be reused for a new constant.
            item is SectionListData -> 5
            // The same item class maps to two holders depending on userHasTalneVik.
            item is ReattemptTestCardItem -> if (item.userHasTalneVik) REATTEMPT_TEST_CARD_PASS_PRO else REATTEMPT_TEST_CARD_NEW
            item is AttemptsChipsData -> ATTEMPTS_CHIPS_DATA
            item is LeaderboardAttemptInfoData -> LEADERBOARD_ATTEMPT_INFO
            else -> R.layout.empty_item_layout
        }
    }

    /**
     * Dispatch is on holder class, not on view type. RecyclerView binds a holder only to a
     * position whose view type created it, so each cast matches the item. EmptyItemViewHolder has
     * no branch and is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is Top3ViewHolder -> {
                holder.bind(item as LeaderBoardTop3Item)
            }
            is LeaderBoardRankViewHolder -> {
                holder.bind(item as LeaderBoardRankItem)
            }
            is FirstRankViewHolder -> {
                holder.bind(item as LeaderBoardRankItem)
            }
            is LastRankViewHolder -> {
                holder.bind(item as LeaderBoardRankItem)
            }
            is FirstLastRankViewHolder -> {
                holder.bind(item as LeaderBoardRankItem)
            }
            is SectionHorizontalViewHolder -> {
                holder.bind(item as SectionListData, sectionClickListener)
            }
            is ReattemptTestCardViewHolder -> {
                // Both reattempt holders take the same item class and listener; which one is used
                // was fixed by userHasTalneVik in getItemViewType.
                holder.bind(item as ReattemptTestCardItem,reattemptTestClickInterface)
            }
            is ReattemptTestCardViewHolder2 -> {
                holder.bind(item as ReattemptTestCardItem,reattemptTestClickInterface)
            }
            is AttemptsChipsViewHolder -> {
                holder.bind(item as AttemptsChipsData,attemptClickInterface)
            }
            is LeaderboardAttemptInfoViewHolder -> {
                holder.bind(item as LeaderboardAttemptInfoData)
            }
        }
    }

    /**
     * The empty layout fallback from getItemViewType gets a plain holder; any other view type not
     * listed yields null and the !! throws a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, while the leaderboard and section holders
        // also receive the adapter's constructor context. The reattempt, chips and attempt info
        // holders take only the inflater and parent.
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FIRST_VIEW_TYPE -> FirstRankViewHolder.create(context, layoutInflater, parent)
            LAST_VIEW_TYPE -> LastRankViewHolder.create(context, layoutInflater, parent)
            TOP_3_VIEW_TYPE -> Top3ViewHolder.create(context, layoutInflater, parent)
            FIRST_LAST_VIEW_TYPE ->
                FirstLastRankViewHolder.create(
                    context,
                    layoutInflater,
                    parent
                )
            LEADER_BOARD_VIEW_TYPE -> LeaderBoardRankViewHolder.create(context, layoutInflater, parent)
            5 -> {
                SectionHorizontalViewHolder.create(context, layoutInflater, parent)
            }
            REATTEMPT_TEST_CARD_PASS_PRO -> ReattemptTestCardViewHolder.create(layoutInflater, parent)
            REATTEMPT_TEST_CARD_NEW -> ReattemptTestCardViewHolder2.create(layoutInflater,parent)
            ATTEMPTS_CHIPS_DATA -> AttemptsChipsViewHolder.create(layoutInflater, parent)
            LEADERBOARD_ATTEMPT_INFO -> LeaderboardAttemptInfoViewHolder.create(layoutInflater, parent)
            // Items not recognised by getItemViewType land here and get a holder that
            // onBindViewHolder never binds.
            R.layout.empty_item_layout -> EmptyItemViewHolder.create(parent)
            else -> null
        }!!
    }
}
