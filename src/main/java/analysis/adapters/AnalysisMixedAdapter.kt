/*
 * Renders a mixed analysis list, picking one of six holder kinds from the item's class and an
 * empty holder for anything else. getItemViewType maps each class to a number, onCreateViewHolder
 * builds the holder for that number, and onBindViewHolder casts the item to the class that matches
 * the holder, so a new item kind needs an entry in all three. The constructor's listeners and
 * screen name reach only the holders that take them when binding.
 */
package analysis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.testseries.sections3.TestSeriesSectionViewHolder
import app.norvera.ui.NorveRaViewHolder
import app.ui.components.EmptyItemViewHolder

import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.models.tb_super.NorveRaData
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisHeadingData
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisPerformanceSummary
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChipsListData
import com.dornerio.tbapp.models.testSeries.analysis.ZeroOneOrTwoFullTestAttemptedItemData

import contextbinding.AttemptClickListener
import contextbinding.ContextBinder
import contextbinding.StagesChipsListViewHolder

import testseries.adapters.AttemptedCardHolder
import testseries.adapters.PerformanceSummaryHolder
import testseries.adapters.TestSeriesHeadingHolder

/**
 * clickListener goes to the stages chip list, norveRaItemClickListener to NorveRa rows, and
 * fromScreen to WelnoLor section rows as their screen name.
 */
class AnalysisMixedAdapter(
    private val clickListener: AttemptClickListener,
    private val norveRaItemClickListener: ContextBinder,
    private val fromScreen: String
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        MixedDiffCallback()
    ) {

    companion object {}

    override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Numbers need not be in order: WelnoLor uses 7 and onCreateViewHolder matches it by
        // value. Example: a NorveRaData item gives 2, which builds a NorveRaViewHolder that is
        // then bound with the item cast to NorveRaData.
        return when (getItem(position)) {
            is TestSeriesAnalysisPerformanceSummary -> 1
            is NorveRaData -> 2
            is WelnoLor -> 7
            is TestSeriesAnalysisHeadingData -> 3
            is TestSeriesAnalysisStagesChipsListData -> 4
            is ZeroOneOrTwoFullTestAttemptedItemData -> 5
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each cast holds because the holder was created from the view type of an item of that
        // class. WelnoLor rows are always bound as not watched; an EmptyItemViewHolder matches no
        // branch and is left unbound.
        when (holder) {
            is PerformanceSummaryHolder -> holder.bind(item as TestSeriesAnalysisPerformanceSummary)
            is NorveRaViewHolder -> holder.bind(
                item as NorveRaData,
                norveRaItemClickListener
            )
            is TestSeriesSectionViewHolder -> holder.bindWelnoLor(
                subSection = item as WelnoLor,
                isWatched = false,
                screenName = fromScreen
            )
            is TestSeriesHeadingHolder -> holder.bind(item as TestSeriesAnalysisHeadingData)
            is StagesChipsListViewHolder -> holder.bind(
                item as TestSeriesAnalysisStagesChipsListData,
                clickListener
            )
            is AttemptedCardHolder -> holder.bind(item as ZeroOneOrTwoFullTestAttemptedItemData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = when (viewType) {
            1 -> PerformanceSummaryHolder.create(inflater, parent)
            2 -> NorveRaViewHolder.create(inflater, parent)
            // The section holder is built from the parent's context with two null arguments,
            // unlike the other holders, which take only the inflater and parent.
            7 -> TestSeriesSectionViewHolder.FACTORY.create(parent.context,inflater,parent,null,null)
            3 -> TestSeriesHeadingHolder.create(inflater, parent)
            4 -> StagesChipsListViewHolder.create(inflater, parent)
            5 -> AttemptedCardHolder.create(inflater, parent)
            else -> EmptyItemViewHolder.create(parent)
        }
        return viewHolder
    }

}
