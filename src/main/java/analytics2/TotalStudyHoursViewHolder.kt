/*
 * Shows the total study hours section: a Compose summary plus an optional horizontal bar graph of
 * watch logs. The bind method always redraws the Compose part. It shows and fills the graph only
 * when graphDataAvailable is set, and hides it otherwise. The graph's list, adapter and five axis
 * labels are built lazily on the first bind with graph data and kept for the holder's life. Later
 * binds only submit a new list.
 */
package analytics2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.classanalysis.render
import app.databinding7.DashboardGraphContainerBinding
import app.ui.typography.ThemeContent

import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.models.selvoLia.selectDashboard.WatchLogs

import dashboard.adapters.WatchLogsAdapter
import dashboard.callbacks.ActionCallbacks

import kotlin.math.ceil

/**
 * ViewHolder for the total study hours section with its watch-log graph.
 * Inflates item_total_study_hours.xml and handles data binding.
 */
class TotalStudyHoursViewHolder(
    private val binding: DashboardGraphContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = R.layout.item_total_study_hours

        /**
         * Creates a TotalStudyHoursViewHolder with a freshly inflated binding
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): TotalStudyHoursViewHolder {
            val binding = DataBindingUtil.inflate<DashboardGraphContainerBinding>(
                inflater,
                getLayoutId(),
                parent,
                false
            )
            return TotalStudyHoursViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }

    /**
     * This is created on the first bind that shows the graph. Its initialized state is the flag
     * that makes the setup run only once.
     */
    private lateinit var adapter: WatchLogsAdapter
    private val watchLogs: MutableList<WatchLogs> = mutableListOf()

    private fun bindGraph(
        data: ClassAnalysisRankAndScoreData,
        tabNavigationListener: ActionCallbacks
    ) {
        // The graph list is set up only once per holder
        if (!::adapter.isInitialized) {
            // The list scrolls horizontally, left to right, not reversed.
            binding.graphView.graphRecycler.apply {
                layoutManager =
                    LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                // The decoration spaces out the graph's duration items by 6dp on each side.
                addItemDecoration(SectionSpacingDecoration(itemView.context))
            }
            // The adapter's maximum and the axis labels below come from the first graph bind.
            // Later binds with another maximum keep these values.
            adapter = WatchLogsAdapter(data.maxWatchLogDuration)
            binding.graphView.graphRecycler.adapter = adapter

            // The maximum is split into five equal steps, rounded up. For example, a maximum of 23
            // gives 23 / 5.0 = 4.6, which rounds to 5, so the labels read 5, 10, 15, 20, 25.
            val durationInterval: Int =
                ceil(data.maxWatchLogDuration / 5.0).toInt()

            binding.graphView.apply {
                oneTv.text = durationInterval.toString()
                twoTv.text = (durationInterval * 2).toString()
                threeTv.text = (durationInterval * 3).toString()
                fourTv.text = (durationInterval * 4).toString()
                fiveTv.text = (durationInterval * 5).toString()
            }
        }
        // This runs on every graph bind, including the first, so the bars always reflect the
        // current logs.
        adapter.submitList(data.watchLogs as MutableList<*>)
    }

    private fun bindContent(
        data: ClassAnalysisRankAndScoreData,
        tabNavigationListener: ActionCallbacks
    ) {
        binding.composeView.setContent {
            ThemeContent {
                render(data, tabNavigationListener)
            }
        }
    }

    fun bind(
        data: ClassAnalysisRankAndScoreData,
        tabNavigationListener: ActionCallbacks
    ) {
        // The Compose summary is set whether or not graph data exists.
        bindContent(data, tabNavigationListener)

        if (data.graphDataAvailable) {
            binding.graphView.graphLayout.visibility = View.VISIBLE
            bindGraph(data, tabNavigationListener)
        } else {
            // GONE frees the graph's space. Because bindGraph is skipped, the adapter stays
            // uncreated until a bind arrives with graph data.
            binding.graphView.graphLayout.visibility = View.GONE
        }
    }
}
