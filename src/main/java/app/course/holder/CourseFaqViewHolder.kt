/*
 * Inflates a FAQ row through data binding and fills it from a CourseFaqItem. bind wraps the item
 * in a CourseFaqViewModel, which supplies the question and answer text and handles the click. Each
 * click also posts a FaqClickEvent with the row's adapter position to the default EventBus.
 */
package app.course.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractFaqItemBinding
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import de.greenrobot.event.EventBus

class CourseFaqViewHolder(private val binding: AbstractFaqItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT = R.layout.item_course_faq

        fun create(inflater: LayoutInflater, parent: ViewGroup): CourseFaqViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding: AbstractFaqItemBinding =
                DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
            return CourseFaqViewHolder(binding)
        }

        fun getLayoutId(): Int {
            return LAYOUT
        }
    }

    fun bind(item: CourseFaqItem) {
        // A new view model is made on every bind, so the click listener below always refers to the
        // item from the latest bind.
        val viewModel = CourseFaqViewModel(item)
        // bindingAdapterPosition is read when the click happens, so it reflects the row's current
        // position rather than its position when it was bound.
        binding.rootLayout.setOnClickListener { view ->
            viewModel.onFaqClicked(view, viewModel)
            // The course page tracks which FAQ row was opened.
            EventBus.getDefault().post(FaqClickEvent(bindingAdapterPosition))
        }

        binding.faqQuestionTv.text = viewModel.getQuestionText()
        binding.faqAnswerTv.text = viewModel.getAnswerText()
    }
}
