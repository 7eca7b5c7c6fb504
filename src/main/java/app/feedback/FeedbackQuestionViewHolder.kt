package app.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormQuestions
import com.dornerio.tbapp.tb_super.R
import app.syrilin.SyriLinSharedViewModel
import app.lorvelin.OptionsBindingBase
import feedback.FeedbackAdapter as FeedbackOptionsAdapter

/**
 * The ViewHolder for a [FeedbackFormQuestions] item
 */
class FeedbackQuestionViewHolder(
    private val binding: OptionsBindingBase,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigned on every bind, so it refers only to the adapter of the question last bound here.
     */
    lateinit var adapter: FeedbackOptionsAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null

    /**
     * Each bind builds a fresh adapter and layout manager, so option rows from a previously bound
     * question never leak into a recycled holder.
     */
    fun bind(
        clickListener: SyriLinSharedViewModel,
        feedbackQuestionData: FeedbackFormQuestions
    ) {
        // Sets the question text
        binding.questionText.text = feedbackQuestionData.questionData

        // Creates a new adapter and sets it on the options list
        adapter = FeedbackOptionsAdapter(clickListener,feedbackQuestionData.questionId)
        // Options scroll horizontally and are not reversed.
        layoutManager = SmoothScrollLayoutManager(binding.optionsList.context,
            RecyclerView.HORIZONTAL,false)
        // Called before the layout manager is attached to the list.
        layoutManager?.orientation = RecyclerView.HORIZONTAL
        binding.optionsList.layoutManager = layoutManager
        binding.optionsList.adapter = adapter

        // Binds the options list to the adapter
        adapter.submitList(feedbackQuestionData.optionsList as ArrayList<*>)

    }

    companion object {


        fun getLayoutRes(): Int = LAYOUT_RES
        /**
         * The layout resource to be inflated for this `ViewHolder`
         */
        private val LAYOUT_RES = R.layout.layout_super_feedback_form_question_item

        /**
         * Returns a new instance of `ViewHolder` by inflating [LAYOUT_RES] using [inflater] with [viewGroup] as parent
         * @param inflater `LayoutInflater` which will be used to inflate [LAYOUT_RES]
         * @param viewGroup `ViewGroup` that will hold this `ViewHolder`
         */
        fun from(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): FeedbackQuestionViewHolder {

            val binding: OptionsBindingBase = DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )


            return FeedbackQuestionViewHolder(binding)
        }
    }

}
