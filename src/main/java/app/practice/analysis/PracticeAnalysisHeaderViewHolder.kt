/*
 * Binds the header card of a practice analysis list. The title gets a congratulation string plus
 * the course name, the card shows obtained marks over total, and a marking-scheme line goes into
 * the duration text. Two click handlers toggle or hide the card layout, and they are attached
 * again on every bind.
 */
package app.practice.analysis

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cytano.analysis.CytaNoAnalysisViewModel
import app.databinding3.CourseCardBaseBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisHeaderViewType
import com.dornerio.tbapp.resource_module.R

class PracticeAnalysisHeaderViewHolder(private var context: Context, val binding: CourseCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(
        viewModel: CytaNoAnalysisViewModel?,
        viewType: CytaNoAnalysisHeaderViewType
    ) {
        val courseName: String? = viewType.name
        val goodWork = "${context.getString(R.string.good_work)} $courseName"
        val keepPracticingImproving = context.getString(R.string.keep_practicing_improving)

        with(binding) {
            courseTitle.text = goodWork
            courseSubtitle.text = keepPracticingImproving
            // Marks fields are read null-safely, so a missing marks object shows as the text null
            // instead of throwing.
            priceText.text = "/${viewType.marks?.total}"
            ratingText.text = viewType.marks?.obtained.toString()
            bindMarksText(binding, viewType)

            // Each debounced tap switches the card layout between shown and gone, while the share
            // icon only hides it.
            bookmarkIcon.setOnDebouncedClickListener {
                cardLayout.apply {
                    visibility =
                        if (cardLayout.isVisible) View.GONE else View.VISIBLE
                }
            }

            shareIcon.setOnDebouncedClickListener {
                cardLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The second line depends on negM: null means no negative marking, and any other value, even
     * zero, is printed as the penalty.
     */
    private fun bindMarksText(
        binding: CourseCardBaseBinding,
        viewType: CytaNoAnalysisHeaderViewType
    ) {
        binding.durationText.text =
            "• 1 correct question equals ${viewType.marks?.posM} mark\n${
                if (viewType.marks?.negM == null) "• No Negative Marking" else "• 1 incorrect question equals ${viewType.marks?.negM} mark"
            }"
    }
}
