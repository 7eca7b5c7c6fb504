/*
 * Renders a leaderboard list that mixes a top-three block, rank rows, section lists, attempt
 * cards, WelnoLor section rows and headings. getItemViewType turns each item into a number,
 * reading a LeaderBoardRankItem's flags to pick one of four row layouts; onCreateViewHolder builds
 * the holder for that number, and onBindViewHolder casts the item by holder type. The context
 * given to the constructor is passed to the leaderboard holders, while the section row uses the
 * parent's context.
 */
package analysis.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.solutions.sections.SectionHorizontalViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisHeadingData
import com.dornerio.tbapp.models.testSeries.analysis.ZeroOneOrTwoFullTestAttemptedItemData
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardRankItem
import com.dornerio.tbapp.models.tests.leaderboard.LeaderBoardTop3Item
import com.dornerio.tbapp.models.tests.leaderboard.SectionListData

import leaderboard.holders.FirstLastRankViewHolder
import leaderboard.holders.FirstRankViewHolder
import leaderboard.holders.LastRankViewHolder
import leaderboard.holders.Top3ViewHolder

import testseries.adapters.AttemptedCardHolder
import testseries.adapters.LeaderBoardRankViewHolder
import testseries.adapters.TestSeriesHeadingHolder

/**
 * This context is handed to the rank, top-three and section list holders when they are created.
 */
class LeaderBoardAdapter(private val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        LeaderBoardDiffCallback()
    ) {

    companion object {}

    /**
     * Made public so code outside the adapter can read the item at a position; ListAdapter itself
     * declares getItem protected.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Rank item flags are checked in order and the first true one wins: an item with both
        // isFirst and isFirstAndLast set gets 0, not 3, and one with no flag set gets 4. Any class
        // not listed returns -1, which onCreateViewHolder sends to EmptyItemViewHolder.
        return when (val item = getItem(position)) {
            is LeaderBoardTop3Item -> 2
            is LeaderBoardRankItem -> when {
                item.isFirst ->
                    0
                item.isLast ->
                    1
                item.isFirstAndLast ->
                    3
                else -> {
                    4
                }
            }
            is SectionListData -> 5
            is ZeroOneOrTwoFullTestAttemptedItemData -> 6
            is WelnoLor -> 7
            is TestSeriesAnalysisHeadingData -> 8
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The four rank holders all bind the same LeaderBoardRankItem class and differ only in the
        // layout their view type chose. WelnoLor rows are bound as not watched under a fixed
        // screen name, and the empty holder gets no bind call.
        when (holder) {
            is Top3ViewHolder -> holder.bind(item as LeaderBoardTop3Item)
            is LeaderBoardRankViewHolder -> holder.bind(item as LeaderBoardRankItem)
            is FirstRankViewHolder -> holder.bind(item as LeaderBoardRankItem)
            is LastRankViewHolder -> holder.bind(item as LeaderBoardRankItem)
            is FirstLastRankViewHolder -> holder.bind(item as LeaderBoardRankItem)
            is AttemptedCardHolder -> holder.bind(item as ZeroOneOrTwoFullTestAttemptedItemData)
            is TestSeriesSectionViewHolder -> holder.bindWelnoLor(
                subSection = item as WelnoLor,
                isWatched = false,
                screenName = "Test Series LeaderBoard"
            )
            is TestSeriesHeadingHolder -> holder.bind(item as TestSeriesAnalysisHeadingData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            0 -> FirstRankViewHolder.create(context, inflater, parent)
            1 -> LastRankViewHolder.create(context, inflater, parent)
            2 -> Top3ViewHolder.create(context, inflater, parent)
            3 -> FirstLastRankViewHolder.create(context, inflater, parent)
            4 -> LeaderBoardRankViewHolder.create(context, inflater, parent)
            5 -> SectionHorizontalViewHolder.create(context,inflater,parent)
            6 -> AttemptedCardHolder.create(inflater, parent)
            // Built from the parent's context with two null arguments, matching how
            // AnalysisMixedAdapter creates the same holder.
            7 -> TestSeriesSectionViewHolder.FACTORY.create(parent.context,inflater,parent,null,null)
            8 -> TestSeriesHeadingHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
        return viewHolder
    }


}
