/*
 * Wraps Compose content in a RecyclerView row: the Factory inflates the layout_study_planner
 * binding, and bind renders the study planner inside the app theme, passing any item clicked in it
 * to the shared view model as the curriculum item to download.
 */
package app.lorsarix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.goalpage.StudyPlannerComponentData
import app.databinding7.ComposeWrapperBinding
import app.giftbox.StudyPlannerContent
import app.ui.typography.ThemeContent
import app.syrilin.SyriLinSharedViewModel

class StudyPlannerViewHolder(private val binding: ComposeWrapperBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        @get:LayoutRes
        val layoutRes = R.layout.layout_study_planner

        fun create(inflater: LayoutInflater, parent: ViewGroup): StudyPlannerViewHolder {
            // Passing false for attachToRoot leaves attaching the row to RecyclerView, which needs
            // an unattached item view.
            val binding =
                DataBindingUtil.inflate<ComposeWrapperBinding>(inflater, layoutRes, parent, false)
            return StudyPlannerViewHolder(binding)
        }
    }
    fun bind(studyPlannerData: StudyPlannerComponentData, screen: String, viewModel: SyriLinSharedViewModel) {
        // Each bind replaces the previous composition, so a recycled row shows only the latest
        // data.
        binding.composeView.setContent {
            ThemeContent {
                StudyPlannerContent(
                    data = studyPlannerData, screen = screen,
                    onClick = {
                        viewModel.setDownloadCurriculumItem(it)
                    }
                )
            }
        }
    }
}
