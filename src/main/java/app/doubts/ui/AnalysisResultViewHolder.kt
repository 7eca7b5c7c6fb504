/*
 * Shows one analysis-result card that greets the current student and links to the doubts of one
 * subject. Factory.create inflates the data-bound layout and builds the holder, and the adapter
 * then calls bind for each item to fill both texts and install the click listener. A click opens
 * DoubtsActivity for the bound item, using the context of the parent view group.
 */
package app.doubts.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.layouts.AnalysisBaseBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.doubt.doubt.DoubtsActivity
import com.dornerio.tbapp.doubt.misc.DoubtsFragment
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.ui.R

class AnalysisResultViewHolder(
    private val sessionId: String?,
    private val binding: AnalysisBaseBinding,
    private val inflater: LayoutInflater,
    private val viewGroup: ViewGroup
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both texts come from string resources with a literal placeholder swapped in. If a resource
     * lacks the placeholder, replace leaves that text unchanged.
     */
    private fun bindTexts(information: DoubtsOnAnalysisResultInformation) {
        val doubtsAnalysisNameInfo = itemView.context
            .getString(com.dornerio.tbapp.resource_module.R.string.doubts_analysis_name_info)
        val username =
            doubtsAnalysisNameInfo.replace(
                "{user_first_name}",
                AppPrefs.getStudent().name
            )

        binding.analysisMainHeading.text = username

        val doubtsAnalysisCta = itemView.context
            .getString(com.dornerio.tbapp.resource_module.R.string.doubts_analysis_cta)
        // The subject comes from the item's doubt tag, so a tag named Physics puts Physics where
        // {subject_name} stood.
        val stringToBeDisplayed = doubtsAnalysisCta.replace("{subject_name}", information.doubtTag.name.toString())

        binding.goToDoubtPageCta.text = stringToBeDisplayed
    }

    private fun bindClick(information: DoubtsOnAnalysisResultInformation) {
        // The listener is replaced on every bind, so a recycled holder opens the item it now
        // shows.
        binding.goToDoubtPageLayout.setOnClickListener {

            onItemClick(information, it)
        }
    }

    private fun onItemClick(item: DoubtsOnAnalysisResultInformation, view: View?) {
        val bundle = DoubtsFragment.createAllBundle("", "global")
        DoubtsActivity.open(viewGroup.context, bundle, item)

    }

    fun bind(item: DoubtsOnAnalysisResultInformation) {
        bindTexts(item)
        bindClick(item)
    }

    companion object Factory {
        val layoutRes = R.layout.item_doubts_on_analysis_information_view

        fun create(
            sessionId: String?,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): AnalysisResultViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding: AnalysisBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_doubts_on_analysis_information_view, viewGroup, false
            )
            return AnalysisResultViewHolder(sessionId, binding, inflater, viewGroup)
        }
    }
}
