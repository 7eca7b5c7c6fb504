/*
 * Binds one practice-subject row showing its title and chapter count. A tap saves the section's
 * course as the selected exam and then launches `PracticeActivity` for that course and subject.
 * The `Context` given to `create` is kept by the holder and used both for the "chapters" string
 * and as the launch context.
 */
package practice

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.InfoRowBinding
import app.prefs.AppPrefs
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.practice.PracticeActivity
import com.dornerio.tbapp.models.exam.examEntitiesResponse.PracticeSection

class PracticeChapterViewHolder(
    private var context: Context,
    private val binding: InfoRowBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(practiceChapter: PracticeSection) {
        bindClick(practiceChapter)
        bindTitle(practiceChapter)
        bindChapterCount(practiceChapter)
    }

    private fun bindClick(practiceSubject: PracticeSection) {
        // The course id and titles are read at bind time and captured by the listener, so a tap
        // always opens the section from the most recent bind.
        val practiceDetails = practiceSubject.details
        val courseId = practiceDetails.courseId
        val title = practiceDetails.title
        val subjectTitle = practiceSubject.title
        binding.root.setOnClickListener {
            openPractice(
                courseId,
                this,
                title,
                subjectTitle
            )
        }
    }

    private fun bindTitle(practiceSubject: PracticeSection) {
        binding.valueText.text = practiceSubject.title
    }

    private fun bindChapterCount(practiceSubject: PracticeSection) {
        // Example: a `chapterCount` of 12 gives "12 " followed by the `chapters` string.
        binding.labelText.text = "${practiceSubject.chapterCount} ${
            context.getString(
                com.dornerio.tbapp.resource_module.R.string.chapters
            )
        }"
    }

    companion object {
        private fun openPractice(
            courseId: String,
            holder: PracticeChapterViewHolder,
            title: String,
            subjectTitle: String
        ) {
            // The selected exam is saved before the activity is started, so it is already stored
            // when the launch happens.
            AppPrefs.saveSelectedExam(courseId)
            PracticeActivity.launcher.start(
                holder.context,
                courseId,
                title,
                subjectTitle
            )
        }

        private val layoutRes = com.dornerio.tbapp.R.layout.exam_item_practice_chapter
        /**
         * Exposes the row layout id, the same one `create` inflates below.
         */
        val layoutId get() = layoutRes

        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): PracticeChapterViewHolder {

            // The binding is inflated without attaching it to `viewGroup`, leaving the
            // RecyclerView to add it.
            val binding = DataBindingUtil.inflate<InfoRowBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )

            return PracticeChapterViewHolder(
                context,
                binding
            )
        }
    }
}
