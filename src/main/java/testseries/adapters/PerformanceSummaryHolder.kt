/*
 * Shows a performance summary as a two-column grid of analysis cards nested inside one row. create
 * inflates the binding. Each bind builds a fresh AnalysisCardAdapter and a GridLayoutManager with
 * span 2, attaches both to analysisCardsList, and then hands over the summary's card list.
 */
package testseries.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.adapters.AnalysisCardAdapter
import app.testseries.binding.AnalysisCardsBase
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisPerformanceSummary

class PerformanceSummaryHolder(private val binding: AnalysisCardsBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(performanceSummary: TestSeriesAnalysisPerformanceSummary) {
        // A new adapter and layout manager are made on every bind, so a recycled holder shows only
        // the new summary's cards.
        val analysisCardAdapter = AnalysisCardAdapter()


        with(binding.analysisCardsList) {
            layoutManager = GridLayoutManager(itemView.context, 2)
            adapter = analysisCardAdapter
        }
        // The list is handed over only after the adapter is attached to the nested list.
        analysisCardAdapter.submitList(performanceSummary.listOfTestSeriesAnalysisCards)

    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): PerformanceSummaryHolder {
            val viewDataBinding = DataBindingUtil.inflate<AnalysisCardsBase>(inflater, getLayoutRes(), parent, false)
            return PerformanceSummaryHolder(viewDataBinding)
        }

        @LayoutRes
        fun getLayoutRes(): Int = R.layout.item_test_series_analysis_performace_summary
    }

}
