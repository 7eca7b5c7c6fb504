package app.course.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding5.AbstractFaqItemBinding
import com.dornerio.tbapp.models.course.overview.CourseFaqItem

/**
 * One FAQ row: the first FAQ of the item's group (the group holds one question in its languages),
 * and whether its answer is open. A tap on the row opens or closes the answer and turns the arrow.
 */
class CourseFaqViewModel(private val item: CourseFaqItem) {

    var isExpanded = false
        private set

    private fun faq() = item.faqs?.firstOrNull()

    fun getQuestionText(): String = faq()?.question.orEmpty()

    fun getAnswerText(): String = faq()?.answer.orEmpty()

    /** view is the row's root; its binding holds the answer and the arrow. */
    fun onFaqClicked(view: View, viewModel: CourseFaqViewModel) {
        viewModel.isExpanded = !viewModel.isExpanded
        val binding = DataBindingUtil.findBinding<AbstractFaqItemBinding>(view) ?: return
        binding.faqAnswerTv.visibility = if (viewModel.isExpanded) View.VISIBLE else View.GONE
        binding.upDownArrowIv.rotation = if (viewModel.isExpanded) 180f else 0f
    }
}
