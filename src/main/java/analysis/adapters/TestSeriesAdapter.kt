/*
 * Shows attempt prompts, stage summaries and test series sections in one RecyclerView.
 * getItemViewType maps each item's class to a layout id. onCreateViewHolder turns that id back
 * into the matching holder, and onBindViewHolder binds the item by the holder's class, so these
 * three mappings must stay in step. Attempt and summary holders get clickListener, and section
 * holders get the optional actionListener.
 */
package analysis.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.ui.components.EmptyItemViewHolder
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models.AttemptMoreFullTestData
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models.TestSeriesStageSummaryData
import contextbinding.AttemptClickListener
import contextbinding.StageEventListener
import testseries.adapters.AttemptMoreFullTestViewHolder
import testseries.adapters.StageSummaryHolder

class TestSeriesAdapter(
    private val clickListener: AttemptClickListener,
    private val actionListener: StageEventListener? = null,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Uses layout resource ids as view types, so RecyclerView only reuses a holder for items of
     * the same class.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when {
            item is AttemptMoreFullTestData -> {
                AttemptMoreFullTestViewHolder.layoutId
            }
            item is TestSeriesStageSummaryData -> {
                StageSummaryHolder.getLayoutRes()
            }
            item is WelnoLor -> {
                TestSeriesSectionViewHolder.FACTORY.layoutId
            }
            else -> {
                // 0 matches none of the layout ids in onCreateViewHolder, so such items get an
                // EmptyItemViewHolder and are never bound.
                0
            }
        }
    }

    /**
     * The casts hold because each holder was created from the view type of an item of the same
     * class; an EmptyItemViewHolder matches no branch and stays unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is AttemptMoreFullTestViewHolder) {
            holder.bind(item as AttemptMoreFullTestData, clickListener)
        } else if (holder is StageSummaryHolder) {
            holder.bind(item as TestSeriesStageSummaryData, clickListener)
        } else if (holder is TestSeriesSectionViewHolder) {
            val welnoLor = item as WelnoLor
            // Although it is named testSeriesId, this value is the series name from details;
            // orEmpty turns a missing link anywhere in the chain into an empty name instead of
            // null.
            val testSeriesId = welnoLor.testSeriesSectionTest?.testSeries?.details?.name.orEmpty()
            // The view name is the template with the series name filled in, so a series named
            // Alpha gives "Test Series Individual - Alpha".
            holder.bindWelnoLorWithDefaults(welnoLor = welnoLor, widgetBehaviour = true, stageEventListener = actionListener, nestedScrollViewViewName = "Test Series Individual - {testSeriesName}".replace("{testSeriesName}", testSeriesId))
        }
    }

    /**
     * Builds the holder for a view type produced by getItemViewType and shares one LayoutInflater
     * across the branches; any unknown type falls back to EmptyItemViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            with(LayoutInflater.from(parent.context)) {
                when (viewType) {
                    AttemptMoreFullTestViewHolder.layoutId -> AttemptMoreFullTestViewHolder.create(
                        this,
                        parent
                    )
                    StageSummaryHolder.getLayoutRes() -> StageSummaryHolder.create(this, parent)
                    TestSeriesSectionViewHolder.FACTORY.layoutId -> TestSeriesSectionViewHolder.FACTORY.create(
                        parent.context,
                        this,
                        parent,
                        null,
                        null
                    )
                    else -> EmptyItemViewHolder.create(parent)
                }
            }
}
