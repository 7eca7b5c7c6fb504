package masterclass.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.classes.bindings.UspListBinding
import app.course.callbacks.CourseUiListener
import app.ui.layout.CourseVideoViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.models.masterclassmodule.v2.videoAndLesson.MasterclassVideoActionsModel

/**
 * The action row under a masterclass video (layout_video_actions): pdf notes, rate, report and
 * save. Notes show only with resources, rate only with a rating item, report only when
 * showReportOption; save toggles between Save and Saved.
 */
class MasterclassVideoActionsViewHolder(
    private val binding: UspListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: MasterclassVideoActionsModel, listener: CourseUiListener?) {
        val context = binding.root.context
        val resources = model.downloadNotesItem?.resourceList.orEmpty()

        // Pdf notes: row 1
        binding.row1.visibility = if (resources.any { it.isNotEmpty() }) View.VISIBLE else View.GONE
        binding.label1.text = context.getString(R.string.pdf_notes)
        binding.row1.setOnDebouncedClickListener { listener?.onResourceUrlsLoaded(resources) }

        // Rate: row 2, opens the rating prompt
        binding.row2.visibility = if (model.ratingModel != null) View.VISIBLE else View.GONE
        binding.label2.text = "Rate"
        binding.row2.setOnDebouncedClickListener { (listener as? CourseVideoViewModel)?.showRating() }

        // Report: row 3, the view model's report-issue path
        binding.row3.visibility = if (model.showReportOption) View.VISIBLE else View.GONE
        binding.label3.text = context.getString(R.string.report)
        binding.row3.setOnDebouncedClickListener { listener?.onRefresh() }

        // Save: row 4, isSaved is the state before the tap
        binding.label4.text = context.getString(if (model.isSaved) R.string.saved else R.string.save)
        binding.row4.setOnDebouncedClickListener {
            (listener as? CourseVideoViewModel)?.onSaveToggled(model.isSaved)
            model.isSaved = !model.isSaved
            binding.label4.text = context.getString(if (model.isSaved) R.string.saved else R.string.save)
        }
    }

    object Factory {
        private val LAYOUT_RES = R.layout.layout_video_actions

        fun create(inflater: LayoutInflater, parent: ViewGroup): MasterclassVideoActionsViewHolder {
            val binding = DataBindingUtil.inflate<UspListBinding>(inflater, LAYOUT_RES, parent, false)
            return MasterclassVideoActionsViewHolder(binding)
        }
    }
}
