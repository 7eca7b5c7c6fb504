/*
 * Binds one stage chip. The title is shown with its first letter uppercased. The background and
 * text colour depend on whether the chip is selected and, for unselected chips, on the theme value
 * in AppPrefs. Unselected chips report taps through AttemptClickListener.onStageTitleClick with
 * the chip's title. Selected chips have their listener cleared.
 */
package testseries.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import app.testseries.binding.ContainerBindingBase
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip
import contextbinding.AttemptClickListener

class StageTabHolder(private val binding: ContainerBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(stageTabData: TestSeriesAnalysisStagesChip, clickListener: AttemptClickListener) {
        // An empty title is skipped, since substring(1) on an empty string would throw. For
        // example, "mains" becomes "Mains".
        if (stageTabData.title.isNotEmpty()) {
            binding.title.text = (stageTabData.title.getOrNull(0)?.uppercaseChar()
                .toString()) + stageTabData.title.substring(1)
        }
        if (!stageTabData.isSelected) {
            // A theme value of 1 picks the dark unselected drawable with grey40 text; any other
            // value picks the light drawable with gray text.
            if(AppPrefs.getTheme()==1)
            {
                binding.root.background = binding.root.context.getDrawable(R.drawable.bg_stage_tab_unselected_dark)
                binding.title.setTextColor(itemView.resources.getColor(R.color.grey40))
            }else
            {
                binding.root.background = binding.root.context.getDrawable(R.drawable.bg_stage_tab_unselected)
                binding.title.setTextColor(Color.GRAY)
            }

            // Only unselected chips get a click listener; the selected branch clears one
            // left from an earlier bind of this holder.
            binding.root.setOnClickListener { onStageClick(clickListener,stageTabData, it) }
        } else {
            binding.root.background = binding.root.context.getDrawable(R.drawable.bg_stage_tab_selected)
            binding.root.setOnClickListener(null)
            binding.title.setTextColor(Color.WHITE)
        }
    }

    /**
     * Reports the chip's raw title, not the capitalised text, together with the holder's context.
     */
    private fun onStageClick(clickListener: AttemptClickListener, stageTabData: TestSeriesAnalysisStagesChip, it: View) {
        clickListener.onStageTitleClick(stageTabData.title, itemView.context)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): StageTabHolder {
            val viewDataBinding = DataBindingUtil.inflate<ContainerBindingBase>(inflater, getLayoutRes(), parent, false)
            return StageTabHolder(viewDataBinding)
        }

        @LayoutRes
        fun getLayoutRes(): Int = R.layout.item_stage_tab
    }

}
