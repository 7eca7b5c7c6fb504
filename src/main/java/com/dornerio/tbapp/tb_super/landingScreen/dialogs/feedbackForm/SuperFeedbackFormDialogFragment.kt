/*
 * Shows a feedback form as a bottom sheet, one question at a time, in a horizontal list that the
 * user cannot scroll. The activity-scoped shared view model supplies the form and reports each
 * answered question id. onViewCreated runs init, which gets the view model, binds the questions
 * (or dismisses if there is no form), sets the close listener and watches dismiss events. Each
 * reported id moves the counter on and scrolls to the next item. When the last question's id
 * arrives, the list is hidden and a finished view is shown instead.
 */
package com.dornerio.tbapp.tb_super.landingScreen.dialogs.feedbackForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormQuestions
import com.dornerio.tbapp.resource_module.R
import app.feedback.FeedbackAdapter
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.lorvelin.QuestionsBaseBinding
import app.syrilin.SyriLinSharedViewModel

class SuperFeedbackFormDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: QuestionsBaseBinding
    private lateinit var viewModel: SyriLinSharedViewModel
    /**
     * Set to the size of the form's list; currentQuestion starts at 1 and goes up once per matched
     * answer, so a five-question form first reads "Question 1/5".
     */
    private var questionCounts = 0
    private var currentQuestion = 1


    override fun getTheme(): Int = R.style.BottomSheetInverseColorDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself.
        binding = DataBindingUtil.inflate<QuestionsBaseBinding>(
            inflater,
            com.dornerio.tbapp.tb_super.R.layout.dialog_feedback_form,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    lateinit var adapter: FeedbackAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * A null form dismisses the dialog at once. The adapter and layout manager are built only
     * once, so binding again just resubmits the list. suppressLayout(true) blocks layout and
     * scrolling, so only scrollToNextQuestion can move the list.
     */
    private fun bindQuestions() {
        viewModel.findFeedbackForm()?.let {
            if (!::adapter.isInitialized) {
                adapter = FeedbackAdapter(viewModel)
                linearLayoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

                binding.questionsList.layoutManager = linearLayoutManager
                binding.questionsList.adapter = adapter
                binding.questionsList.suppressLayout(true)
            }

            adapter.submitList(it.listOfQuestions as List<Any>)
            updateQuestionCount(it.listOfQuestions)
            // last() throws on an empty list, so the form must hold at least one question.
            val last = it.listOfQuestions.last().questionId

            // Tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
            LiveDataUtils.toLiveData(viewModel.selectedQuestionId).observe(viewLifecycleOwner) { qid ->
                scrollToNextQuestion(qid, last)
            }
        } ?: dismissAllowingStateLoss()
    }

    private fun advanceQuestion(currentIndex: Int) {
        currentQuestion += 1
        // After the first answer on a five-question form, this reads "Question 2/5".
        binding.questionCountText.text = "Question $currentQuestion/$questionCounts"
    }

    private fun scrollToNextQuestion(qid: String?, last: String?) {

        qid?.let { questionId ->
            var lastIndex = 0
            // lastIndex stays 0 if no item matches the id; items that are not
            // FeedbackFormQuestions are skipped.
            adapter.currentList.forEachIndexed { index, s ->
                when (s) {
                    is FeedbackFormQuestions -> {
                        if (s.questionId == questionId) {
                            advanceQuestion(index)
                            lastIndex = index
                        }
                    }
                }

            }
            // The last question was answered: show the closing view instead of scrolling
            if (last == questionId) {
                showFinished()
            } else if (lastIndex < adapter.currentList.size) {
                // Layout is re-enabled only around the scroll so scrollToPosition can act, then
                // suppressed again; e.g. answering index 0 scrolls to position 1.
                binding.questionsList.suppressLayout(false)

                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right)
                animation.setDuration(200)
                binding.questionsList.startAnimation(animation)

                (binding.questionsList.layoutManager as? LinearLayoutManager)?.apply {
                    scrollToPosition(lastIndex + 1)
                }

                binding.questionsList.suppressLayout(true)
            }

        }
    }

    private fun updateQuestionCount(list: ArrayList<FeedbackFormQuestions>) {

        questionCounts = list.size
        binding.questionCountText.text = "Question $currentQuestion/$questionCounts"

    }

    private fun showFinished() {

        binding.questionsList.visibility = View.GONE
        binding.questionText.visibility = View.GONE
        binding.questionCountText.visibility = View.GONE
        binding.crossImage.visibility = View.GONE
        // The greeting takes the name stored in AppPrefs.
        binding.userNameText.text = "Hi ${AppPrefs.name},"
        binding.finishedLayout.visibility = View.VISIBLE
        binding.lottieView.playAnimation()
        viewModel.startRefreshTimer()
    }

    private fun init() {
        initViewModel()
        bindQuestions()
        initClickListeners()
        initViewModelObservers()
    }

    private fun initClickListeners() {
        // The view model is told about the close before the dialog goes away.
        binding.crossImage.setOnClickListener {
            viewModel.postFeedbackDialogClosed()
            dismissAllowingStateLoss()
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so this dialog shares one view model instance with the host
        // screen.
        viewModel = ViewModelProvider(requireActivity()).get(SyriLinSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        LiveDataUtils.toLiveData(viewModel.dialogEvent)
            .observe(viewLifecycleOwner) { event ->
                if (event.contentIfNotHandled == true) dismissAllowingStateLoss()
            }
    }


    override fun onStop() {
        super.onStop()
        // Runs on every stop, including after dismissal, so the goal state is refreshed once the
        // sheet leaves the screen.
        viewModel.refreshGoalState()
    }


    companion object {
        fun create() = SuperFeedbackFormDialogFragment()
    }
}
