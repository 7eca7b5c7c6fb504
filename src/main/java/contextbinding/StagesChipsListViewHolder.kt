package contextbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analysis.adapters.StagesChipsAdapter
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChipsListData

/**
 * The row of stage chips on the test series analysis: a horizontal list of the stage names, each
 * chip reporting its click to the listener.
 */
class StagesChipsListViewHolder(private val chipsList: RecyclerView) :
    RecyclerView.ViewHolder(chipsList) {

    fun bind(data: TestSeriesAnalysisStagesChipsListData, clickListener: AttemptClickListener) {
        val adapter = StagesChipsAdapter(clickListener)
        chipsList.adapter = adapter
        adapter.submitList(data.stageNamesList)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): StagesChipsListViewHolder {
            // The row has no layout of its own: the list is built here, full width, scrolling
            // sideways.
            val chipsList = RecyclerView(parent.context)
            chipsList.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            chipsList.layoutManager =
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            return StagesChipsListViewHolder(chipsList)
        }
    }
}
