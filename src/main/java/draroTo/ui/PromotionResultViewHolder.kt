/*
 * Renders one promotion result row in a RecyclerView from a DataHolder, in one of three states:
 * invalid test id, results out, or results pending. create inflates the data-bound layout, and
 * bind picks the state. Each show method rewrites the image, both visibilities and both header
 * texts, so a recycled holder carries nothing over from an earlier row. Only the results-out state
 * makes the show button visible and wires its click to emit a request through BaseTestSeriesModule
 * to open test analysis.
 */
package draroTo.ui

import analysis.holders.BaseTestSeriesModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.ResultBinding
import com.dornerio.tbapp.models.events.EventGsonTestsPromotionResponse
import com.dornerio.tbapp.resource_module.R

class PromotionResultViewHolder(private val binding: ResultBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToParent false because RecyclerView adds the item view to its parent
         * itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ) = PromotionResultViewHolder(
            DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.base_test_series_module.R.layout.test_promotion_result,
                viewGroup,
                false
            )
        )
    }

    /**
     * finalTests must hold at least one element, since index 0 is read. A null id is checked
     * before isResultOut, so a published result with no id still shows the invalid message.
     */
    fun bind(dataHolder: EventGsonTestsPromotionResponse.DataHolder) {
        if (dataHolder.finalTests[0].id == null) {
            showInvalidTestId()
        } else if (dataHolder.isResultOut) {
            showResultsOut(dataHolder.finalTests[0].id)
        } else {
            showResultsPending(dataHolder.resultOutTime)
        }
    }

    fun showInvalidTestId() {
        binding.resultImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.result_not_out
            )
        )
        binding.resultContainer.visibility = View.VISIBLE
        binding.resultShow.visibility = View.GONE
        binding.resultHeaderTv.text =
            itemView.context.getString(R.string.promotion_invalid_test_id)
        // Cleared so a recycled row does not keep the subheader text from a previous state.
        binding.resultSubheaderTv.text =
            ""
    }

    private fun showResultsPending(time: String?) {
        binding.resultImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.result_not_out
            )
        )
        binding.resultContainer.visibility = View.VISIBLE
        binding.resultShow.visibility = View.GONE
        binding.resultHeaderTv.text =
            itemView.context.getString(R.string.results_will_be_out)
        // The raw resultOutTime string is shown as is, with no formatting.
        binding.resultSubheaderTv.text = time
    }


    private fun showResultsOut(testId: String?) {
        binding.resultImage.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.result_out
            )
        )
        binding.resultContainer.visibility = View.GONE
        binding.resultShow.visibility = View.VISIBLE
        // The listener is replaced on every bind, so it captures the current test id. In the other
        // states the button is GONE, so a listener left from an older bind cannot be reached by
        // touch.
        binding.resultShow.setOnClickListener { view: View? ->
            onResultsClick(
                testId, this, view
            )
        }
        binding.resultHeaderTv.text =
            itemView.context.getString(R.string.results_are_out)
        binding.resultSubheaderTv.text =
            itemView.context.getString(R.string.check_your_results_now)
    }

    private fun onResultsClick(
        testId: String?,
        holder: PromotionResultViewHolder,
        view: View?
    ) {
        // A null id sends nothing. From bind, this path is reached only after the id was checked
        // to be non-null.
        testId?.let {
            BaseTestSeriesModule.emitTriple(
                Triple(
                    holder.itemView.context,
                    it,
                    BaseTestSeriesModule.ActivityTarget.START_TEST_ANALYSIS_ACTIVITY
                )
            )
        }
    }
}
