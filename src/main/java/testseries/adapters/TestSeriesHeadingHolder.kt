/*
 * Binds a section heading with a title and an optional info icon. Tapping the icon shows the info
 * text, then hides it after four seconds. One Runnable per holder is posted on the icon's message
 * queue, so repeated taps cancel and reschedule the same hide.
 */
package testseries.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.AnalysisHeadingBinding
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisHeadingData

class TestSeriesHeadingHolder(private val binding: AnalysisHeadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept as a single field so removeCallbacks can match the pending post; a fresh lambda on each
     * tap would not match it.
     */
    private val hideInfoRunnable = Runnable { hideInfo() }

    fun bind(headingData: TestSeriesAnalysisHeadingData) {
        with(binding){
            titleText.text = headingData.title

            // When info is null or empty, the icon is made INVISIBLE rather than GONE, which keeps
            // its space in the layout.
            if (headingData.info?.isNotEmpty() == true){
                infoIcon.visibility = View.VISIBLE
                infoText.text = headingData.info
                infoIcon.setOnClickListener { onInfoClick(it = it) }
            }else{
                infoIcon.visibility = View.INVISIBLE
            }

        }
    }

    // Shows the info text and hides it again after four seconds
    private fun onInfoClick(it: View) {
        binding.infoLayout.visibility = View.VISIBLE
        binding.infoText.visibility = View.VISIBLE
        // Each tap replaces any pending hide, so the text stays four seconds after the last tap.
        binding.infoIcon.removeCallbacks(hideInfoRunnable)
        binding.infoIcon.postDelayed(hideInfoRunnable, 4000L)
    }


    private fun hideInfo(){
        // INVISIBLE keeps the space of the info area reserved while the text is hidden.
        binding.infoLayout.visibility = View.INVISIBLE
        binding.infoText.visibility = View.INVISIBLE
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TestSeriesHeadingHolder {
            val viewDataBinding = DataBindingUtil.inflate<AnalysisHeadingBinding>(inflater, getLayoutRes(), parent, false)
            return TestSeriesHeadingHolder(viewDataBinding)
        }

        @LayoutRes
        fun getLayoutRes(): Int = R.layout.item_test_series_analysis_heading
    }

}
