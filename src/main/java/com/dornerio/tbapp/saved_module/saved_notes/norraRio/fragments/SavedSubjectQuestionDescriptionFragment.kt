/*
 * Shows one saved question in a web view and keeps it in step with a view model shared across the
 * activity. onViewCreated runs init, which gets the view model, reads the position and subject,
 * starts the observers, renders the question and sets the activity title. The view model then
 * drives updates. A new selectionChanged value re-renders the question with that refresh flag. A
 * like or dislike result changes the stored vote and calls the page's scripts. A matching question
 * id swaps in fresh question data and renders again.
 */
package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding6.WebViewQuestionBinding
import app.paging.LiveDataUtils
import app.savednotes.NorraRioSharedViewModel
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_question.QuestionJsInterface
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.base_question.QuestionPageRendering
import com.dornerio.tbapp.models.norraRio.LikeDislikedSavedQuestionItem
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.saved_module.R
import com.dornerio.tbapp.saved_module.saved_notes.norraRio.NorraRioActivity

/**
 * Shows one saved question in a web view. newInstance puts its position and subject name in the
 * arguments and sets its list and page callbacks; a fragment rebuilt by the system takes the list
 * from the shared view model and the callbacks from the pager fragment that hosts it.
 */
class SavedSubjectQuestionDescriptionFragment : BaseFragment() {
    /**
     * Set in onCreateView. Rendering and the vote scripts reach the web view through it.
     */
    lateinit var binding: WebViewQuestionBinding
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel

    private var testQuestionPage: QuestionJsInterface? = null
    /**
     * The only callback passed to renderSavedQuestion. While it is null, no question is drawn.
     */
    private var reattemptTestQuestionPage: QuestionPageJsInterface? = null
    /**
     * The vote and data of its elements are written in place here, so any other holder of the same
     * list sees those changes.
     */
    private var norraRio: List<SavedQuestionListData>? = null
    /**
     * Stays -1 unless newInstance or the arguments give a position. readArguments adopts the
     * shared list only when this is one of its indices, so at -1 norraRio stays null.
     */
    private var currentPosition: Int = -1
    /**
     * When empty, showSubjectInActivity takes the title from the current question's first global
     * concept.
     */
    private var subjectName: String = ""
    /**
     * Starts true and holds the last selectionChanged value seen.
     */
    private var isRefreshEnabled: Boolean = true

    private fun updateQuestionView() {
        // With no selectionChanged value yet, the previous flag is kept.
        norraRioSharedViewModel.selectionChanged.value?.let { isRefreshEnabled = it }
        // Nothing is rendered until reattemptTestQuestionPage is set, and then currentPosition
        // must index into norraRio.
        binding.webViewQuestion.let { webview ->
            reattemptTestQuestionPage?.also { questionPage ->
                QuestionPageRendering.renderSavedQuestion(questionPage,webview, currentPosition, norraRio!![currentPosition], isRefreshEnabled)
            }
        }
    }

    /**
     * The cast requires the hosting context to be a NorraRioActivity.
     */
    private fun showSubjectInActivity() {
        if(subjectName.isNotEmpty()){
            (requireContext() as NorraRioActivity).setTitleText(subjectName)
        } else {
            // If the list, the concepts or the subject is missing, this is null and the title is
            // left unchanged.
            val subjectTitle =
                norraRio?.get(currentPosition)?.globalConcepts?.firstOrNull()?.subject?.title
            if (!subjectTitle.isNullOrEmpty()) {
                (requireContext() as NorraRioActivity).setTitleText(subjectTitle)
            }
        }
    }

    private fun observeViewModel() {
        // Every page observes the same result, and postVoteUpdate only acts on the page whose
        // position and question id both match.
        LiveDataUtils.asEvent(norraRioSharedViewModel.likeDislikeResult).observe(viewLifecycleOwner) {
            postVoteUpdate(it)
        }
        norraRioSharedViewModel.selectionChanged.observe(viewLifecycleOwner) {
            updateQuestionView()
        }
        LiveDataUtils.asEvent(norraRioSharedViewModel.questionIdLive).observe(viewLifecycleOwner) { qId ->
            val questionId = norraRio?.get(currentPosition)?.qid
            // Only the page showing this question id takes the first chapter question's data and
            // re-renders.
            if (questionId == qId) {
                norraRio!![currentPosition].data =
                    (norraRioSharedViewModel.chapterQuestions.value?.get(0) as SavedQuestionListData).data
                reattemptTestQuestionPage?.also { questionPage ->
                    norraRio?.let { list ->
                        QuestionPageRendering.renderSavedQuestion(questionPage, binding.webViewQuestion, currentPosition, list[currentPosition], isRefreshEnabled)
                    }
                }
            }
        }
    }

    private fun postVoteUpdate(likeDislikeItem: LikeDislikedSavedQuestionItem) {
        // Queued on the web view, so it runs on the UI thread after the messages already pending
        // there.
        binding.webViewQuestion.post {
            norraRio?.let { questionList ->
                for (question in questionList) {
                    // pair.second is the question id and currentPos is the page that raised the
                    // vote.
                    if (question.qid == likeDislikeItem.pair.second && currentPosition == likeDislikeItem.currentPos) {
                        val vote = question.vote
                        // A vote toggles. For example, liking a question whose vote is 0 or -1
                        // shows the like and sets the vote to 1. Liking it again when the vote is
                        // 1 clears both icons and sets it back to 0.
                        if (likeDislikeItem.pair.first == 1) {
                            if (vote != 1) {
                                binding.webViewQuestion.loadUrl("javascript:showLikeOnSolution()")
                                ToastUtils.showLongToast(context, "Liked this Solution")
                                norraRio?.get(currentPosition)?.vote = 1
                            } else {
                                binding.webViewQuestion.loadUrl("javascript:showInactiveLikeDislikeOnSolution()")
                                norraRio?.get(currentPosition)?.vote = 0
                            }
                        } else if (likeDislikeItem.pair.first == -1) {
                            if (vote != -1) {
                                binding.webViewQuestion.loadUrl("javascript:showDislikeOnSolution()")
                                ToastUtils.showLongToast(context, "Disliked this Solution")
                                norraRio?.get(currentPosition)?.vote = -1
                            } else {
                                binding.webViewQuestion.loadUrl("javascript:showInactiveLikeDislikeOnSolution()")
                                norraRio?.get(currentPosition)?.vote = 0
                            }
                        }
                    }
                }
            }
        }
    }

    private fun init() {
        // Must come first, because readArguments reads savedQuestionList from the view model.
        initViewModel()
        readArguments()
        // Observers are registered before the first render, so an update that arrives during setup
        // goes through the same paths.
        observeViewModel()
        updateQuestionView()
        showSubjectInActivity()
    }

    private fun readArguments() {
        arguments?.let {
            // A missing key keeps whatever value newInstance already set.
            currentPosition = it.getInt("position", currentPosition)
            subjectName = it.getString("subject_name", subjectName)
        }
        // The list is null only when newInstance did not supply it, as in a fragment the system
        // rebuilt. The list is then taken from a successful savedQuestionList result.
        if (norraRio == null) {
            ((norraRioSharedViewModel.savedQuestionList.value as? RequestResult.Success<*>)?.data as? List<SavedQuestionListData>)
                ?.takeIf { currentPosition in it.indices }?.let {
                    norraRio = it
                    // If the parent fragment does not implement these interfaces, they stay null
                    // and nothing renders.
                    testQuestionPage = parentFragment as? QuestionJsInterface
                    reattemptTestQuestionPage = parentFragment as? QuestionPageJsInterface
                }
        }
    }

    private fun initViewModel() {
        norraRioSharedViewModel =
            ViewModelProvider(requireActivity()).get(NorraRioSharedViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_subject_question_description, container, false)
        // Inflated without attaching, because the fragment manager adds the root to the container.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {
        /**
         * Only the position and subject name are kept in the arguments. The fields set directly
         * are lost when the system recreates the fragment, which is why readArguments rebuilds
         * them.
         */
        fun newInstance(
            position: Int,
            testQuestionPage: QuestionJsInterface,
            reattemptTestQuestionPage: QuestionPageJsInterface,
            data: List<SavedQuestionListData>,
            subjectName: String
        ): SavedSubjectQuestionDescriptionFragment {
            return SavedSubjectQuestionDescriptionFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putString("subject_name", subjectName)
                }
                currentPosition = position
                this.testQuestionPage = testQuestionPage
                this.reattemptTestQuestionPage = reattemptTestQuestionPage
                norraRio = data
                this.subjectName=subjectName
            }
        }
    }
}
