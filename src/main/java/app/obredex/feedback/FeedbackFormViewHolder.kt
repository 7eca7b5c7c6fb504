/*
 * Shows a feedback form as a horizontal RecyclerView of questions that moves forward when the
 * shared view model reports a selected question. bindData sets up the adapter and layout manager
 * once, submits the questions and subscribes to the selected question id, dropping the previous
 * subscription. Each id goes to scrollToQuestion, which either slides to the next question or, for
 * the last question, shows a completion greeting.
 */
package app.obredex.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.FeedbackAdapter
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.lorvelin.LottieListBinding
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormData
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormQuestions
import com.dornerio.tbapp.tb_super.R

class FeedbackFormViewHolder(private val binding: LottieListBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first bind and reused for every later bind of this holder; the isInitialized
     * check guards this one-time setup.
     */
    lateinit var adapter: FeedbackAdapter

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Undoes the LiveData observation made by the latest bindData call; null until the first bind.
     */
    private var removeQuestionObserver: (() -> Unit)? = null


    companion object {

        val layoutId: Int = R.layout.layout_super_feedback_form

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): FeedbackFormViewHolder {
            val binding = DataBindingUtil.inflate<LottieListBinding>(
                inflater,
                layoutId,
                viewGroup,
                false
            )
            return FeedbackFormViewHolder(binding)
        }
    }

    fun bindData(sharedViewModel: SyriLinSharedViewModel, lifecycleOwner: LifecycleOwner, feedbackFormData: FeedbackFormData) {
        if (!this::adapter.isInitialized) {
            adapter = FeedbackAdapter(sharedViewModel)
            layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.run {
                itemList.layoutManager = layoutManager
                itemList.adapter = adapter
                // Layout and scroll calls stay suppressed, so the list only moves while
                // scrollToQuestion briefly lifts the suppression.
                itemList.suppressLayout(true)
            }
        }
        adapter.submitList(feedbackFormData.listOfQuestions.toList<Any>())

        // last() throws if the form has no questions, so bindData needs a non-empty question list.
        val lastQuestionId =
            feedbackFormData.listOfQuestions.last().questionId
        // Each bind replaces the observer added by the previous bind.
        removeQuestionObserver?.invoke()
        val questionLiveData = LiveDataUtils.asLiveData(sharedViewModel.getSelectedQuestionId())
        val questionObserver = Observer<String?> { questionId ->
            scrollToQuestion(questionId, lastQuestionId)
        }
        questionLiveData.observe(lifecycleOwner, questionObserver)
        removeQuestionObserver = { questionLiveData.removeObserver(questionObserver) }
    }

    private fun scrollToQuestion(questionId: String?, lastQuestionId: String?) {


        if (questionId != null) {
            // If no question matches, index stays 0 and the list scrolls to position 1; with
            // duplicate ids the later position wins.
            var index = 0
            adapter.currentList.forEachIndexed { position, item ->
                if (item is FeedbackFormQuestions) {
                    if (item.questionId == questionId)
                        index = position
                }
            }
            // Answering the last question completes the form
            if (lastQuestionId == questionId) {
                showCompletion()
            } else if (index < adapter.currentList.size) {

                binding.run {
                    // Suppression is lifted only around the animation and scroll, then restored;
                    // the target is index + 1, so selecting the question at position 2 shows
                    // position 3.
                    itemList.suppressLayout(false)

                    val slide =
                        AnimationUtils.loadAnimation(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.anim.slide_in_right
                        )
                    slide.duration = 200
                    itemList.startAnimation(slide)
                    (itemList.layoutManager as? LinearLayoutManager)?.scrollToPosition(
                        index + 1
                    )

                    itemList.suppressLayout(true)

                }
            }

        }
    }

    private fun showCompletion() {
        binding.run {
            itemList.visibility = View.GONE
            messageText.visibility = View.GONE
            // Greets the user by the name stored in AppPrefs, while the list and message are
            // hidden in favour of the completion container.
            footerText.text = "Hi ${AppPrefs.getName()},"
            containerLayout.visibility = View.VISIBLE
            animationView.playAnimation()
        }
    }
}
