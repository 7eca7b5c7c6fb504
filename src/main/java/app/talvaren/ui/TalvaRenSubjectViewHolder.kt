/*
 * Binds a SubjectFilter row: the name goes to the title, the video, practice and notes counts are
 * joined into one subtitle, and a debounced click on the row opens that subject's tab in the
 * hosting CourseActivity.
 */
package app.talvaren.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageTextBinding5
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter

class TalvaRenSubjectViewHolder(private val binding: ImageTextBinding5) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubjectFilter) {
        binding.titleText.text = item.name
        var desc = ""
        // A missing count object or field counts as zero, and each zero count is left out; counts
        // of 12, 0 and 5 give "12 Video Classes . 5 Notes".
        val videoCount = item.count?.Video?.toInt() ?: 0
        if (videoCount > 0) {
            desc += "$videoCount Video Classes"
        }
        val practiceCount = item.count?.Practice?.toInt() ?: 0
        if (practiceCount > 0) {
            desc += if (desc.isNotEmpty()) " . $practiceCount Practice Sets" else "$practiceCount Practice Sets"
        }
        val notesCount = item.count?.Notes?.toInt() ?: 0
        if (notesCount > 0) {
            desc += if (desc.isNotEmpty()) " . $notesCount Notes" else "$notesCount Notes"
        }
        // When every count is zero the text is cleared, so a recycled view shows no previous
        // subject's summary.
        if (desc.isNotEmpty()) {
            binding.subtitleText.text = desc
        } else {
            binding.subtitleText.text = ""
        }
        // The cast needs the view's context to be a CourseActivity; item.id is passed as it is to
        // pick the subject tab.
        binding.root.setOnDebouncedClickListener {
            (itemView.context as CourseActivity).showSubjectTab(item.id)
        }
    }

    companion object {
        val layoutRes = R.layout.item_pass_course_overview_subjects

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TalvaRenSubjectViewHolder {
            return TalvaRenSubjectViewHolder(
                DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            )
        }
    }
}
