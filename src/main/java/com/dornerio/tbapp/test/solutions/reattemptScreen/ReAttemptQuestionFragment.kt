/*
 * Shows one question of a re-attempt session in a WebView and decides for each render whether it
 * appears as a read-only solved question or as a page the student can answer again. newInstance
 * stores the question index, two JS page interfaces and the shared data on the new fragment. Once
 * the view exists, init gets the activity-scoped shared view model, subscribes to its LiveData and
 * renders. Each render reads the first-load flag from the view model and picks a page from that
 * flag, the question type and whether the stored answer was correct. Votes on a solution arrive
 * through the view model and change both the page, through JavaScript, and the in-memory vote
 * value.
 */
package com.dornerio.tbapp.test.solutions.reattemptScreen

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_question.AnswerEvaluator
import com.dornerio.tbapp.base_question.ObservableWebView
import com.dornerio.tbapp.base_question.QuestionJsInterface
import com.dornerio.tbapp.base_question.QuestionPageJsInterface
import com.dornerio.tbapp.base_question.QuestionPageRendering
import com.dornerio.tbapp.models.misc.TestQuizPracticeUtils
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptData
import com.dornerio.tbapp.models.tests.questionReAttempt.QuestionReAttemptQuestionItem
import com.dornerio.tbapp.models.tests.questionReAttempt.SolutionLikeDislikedItem
import com.dornerio.tbapp.test.R
import app.test.databinding.QuestionWebBindingBase
import app.paging.LiveDataUtils
import solutions.reattempt.ReAttemptQuestionsSharedViewModel

class ReAttemptQuestionFragment : BaseFragment() {

    lateinit var binding: QuestionWebBindingBase
    private var testQuestionPage: QuestionJsInterface? = null
    private var reattemptTestQuestionPage: QuestionPageJsInterface? = null
    /**
     * When true, renderCurrentQuestion draws the re-attempt page in its non-reattemptable form. It
     * is reloaded from getIsFirstLoad at the start of every render.
     */
    private var isAnswerState = false
    /**
     * Index into reAttemptData.questionsList. It is set by newInstance and replaced whenever
     * selectedPosition emits.
     */
    private var currentItemIndex = -1
    private var reAttemptData: QuestionReAttemptData? = null
    lateinit var reAttemptQuestionsSharedViewModel: ReAttemptQuestionsSharedViewModel

    companion object {
        /**
         * The values are assigned to fields of the new instance, not put into the arguments
         * bundle, so they exist only on this object.
         */
        fun newInstance(
            position: Int,
            testQuestionPage: QuestionJsInterface,
            reattemptTestQuestionPage: QuestionPageJsInterface,
            data: QuestionReAttemptData,
        ) = ReAttemptQuestionFragment().apply {
            currentItemIndex = position
            this.testQuestionPage = testQuestionPage
            this.reattemptTestQuestionPage = reattemptTestQuestionPage
            this.reAttemptData = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_question_reattempt, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Renders the current item with testQuestionPage through QuestionPageRendering.renderQuestion.
     * It does nothing when the list is empty or the page or WebView is null. The index itself is
     * not range-checked here; renderCurrentQuestion checks it before calling.
     */
    private fun bindTestQuestion(web: WebView?) {
        reAttemptData?.apply {
            val page = testQuestionPage
            if (questionsList.size > 0 && page != null && web != null) {
                val reAttemptItem = questionsList[currentItemIndex]
                val question = reAttemptItem.question
                val response = reAttemptItem.response
                QuestionPageRendering.renderQuestion(
                    page,
                    web,
                    reAttemptItem.questionNum.toInt(),
                    question,
                    response,
                    reAttemptItem.speedStatus,
                    reAttemptItem.attemptStatus,
                    reAttemptItem.showCalculator,
                    reAttemptItem.correctStudentCount,
                    currentItemIndex,
                    reAttemptQuestionsSharedViewModel.canShowSolutions()
                )
            }
        }
    }

    /**
     * Works like bindTestQuestion but uses reattemptTestQuestionPage and renderTestQuestion, and
     * passes isReattemptable through so that one page can be drawn as answerable or not.
     */
    private fun bindReattemptQuestion(web: WebView?, isReattemptable: Boolean) {
        reAttemptData?.apply {
            val page = reattemptTestQuestionPage
            if (questionsList.size > 0 && page != null && web != null) {
                val reAttemptItem = questionsList[currentItemIndex]
                val question = reAttemptItem.question
                val response = reAttemptItem.response
                QuestionPageRendering.renderTestQuestion(
                    page,
                    web,
                    reAttemptItem.questionNum.toInt(),
                    question,
                    response,
                    reAttemptItem.speedStatus,
                    reAttemptItem.attemptStatus,
                    reAttemptItem.showCalculator,
                    reAttemptItem.correctStudentCount,
                    isReattemptable,
                    currentItemIndex,
                    reAttemptQuestionsSharedViewModel.canShowSolutions()
                )
            }
        }
    }

    /**
     * A null or empty markedOption counts as incorrect. Numeric questions use the range check.
     * "mamcq" questions are correct only when every multi-marked option matches the multi-correct
     * options. Any other type needs an exact string match, so marked "2" against correctOption "2"
     * is true and "3" is false.
     */
    private fun isItemCorrect(reAttemptItem: QuestionReAttemptQuestionItem): Boolean =
        reAttemptItem.response.studentResponse.markedOption?.let {
            if (TextUtils.isEmpty(it)) {
                false
            } else {
                if (reAttemptItem.question.isNum) {
                    AnswerEvaluator.isWithinNumericalRange(
                        it,
                        reAttemptItem.response,
                        reAttemptItem.question
                    )
                } else {
                    if (reAttemptItem.question.type == "mamcq")
                        AnswerEvaluator.getMcqState(
                            reAttemptItem.response.studentResponse.multiMarkedOptions,
                            reAttemptItem.response.multiCorrectOptions
                        ) == TestQuizPracticeUtils.MAMCQ_STATE_ALLCORRECT
                    else
                        reAttemptItem.response.correctOption == it
                }
            }
        } ?: kotlin.run {
            false
        }

    /**
     * The choice works as follows. In answer state the result is always a non-reattemptable
     * re-attempt page. Otherwise a wrongly answered "mamcq" item gets a reattemptable page, and a
     * correctly answered "mamcq" item or any other type gets the plain question page.
     */
    private fun renderCurrentQuestion() {
        val view = binding.webView
        reAttemptData?.let {
            // Skips rendering when the index is past the end of the list, for example index 5 in a
            // list of 5 items.
            if (it.questionsList.size > currentItemIndex) {
                val item = it.questionsList[currentItemIndex]
                val isItemCorrect = isItemCorrect(item)
                isAnswerState = reAttemptQuestionsSharedViewModel.getIsFirstLoad()
                // Only incorrectly answered multi-answer questions can be re-attempted
                if (!isAnswerState) {
                    if (item.question.type == "mamcq") {
                        if (isItemCorrect) {
                            bindTestQuestion(view)
                        } else {
                            bindReattemptQuestion(
                                view,
                                true
                            )
                        }
                    } else {
                        bindTestQuestion(view)
                    }
                } else {
                    bindReattemptQuestion(
                        view,
                        false
                    )
                }
            }
        }
    }

    private fun initViewModel() {
        val activity = requireActivity()
        reAttemptQuestionsSharedViewModel = ViewModelProvider(activity).get(
            ReAttemptQuestionsSharedViewModel::class.java
        )
    }

    /**
     * The view model must be assigned first, because the observers and renderCurrentQuestion both
     * read the lateinit field.
     */
    private fun init() {
        initViewModel()
        initViewModelObservers()
        renderCurrentQuestion()
    }

    private fun initViewModelObservers() {
        reAttemptQuestionsSharedViewModel.run {
            // Re-renders whenever updateFlag emits a non-null value.
            LiveDataUtils.nonNull(updateFlag).observe(viewLifecycleOwner) {
                setAnswerStateAndRender(it)
            }
            // Only moves the index. Nothing is redrawn until the next updateFlag or vote event.
            LiveDataUtils.nonNull(selectedPosition).observe(viewLifecycleOwner) {
                currentItemIndex = it
            }
            LiveDataUtils.nonNull(likeDislikeItem).observe(viewLifecycleOwner) {
                handleSolutionVote(it)
            }
        }
    }

    private fun setAnswerStateAndRender(showAnswerState: Boolean) {
        isAnswerState = showAnswerState
        renderCurrentQuestion()
    }

    /**
     * Acts only when isLiked is non-null, data is loaded and the vote targets the question this
     * fragment shows, so other pages ignore it. post defers the JavaScript call to the WebView's
     * message queue.
     */
    private fun handleSolutionVote(item: SolutionLikeDislikedItem) {
        item.isLiked?.apply {
            reAttemptData?.run {
                if (currentItemIndex == item.currentItem) {
                    val retainedWebView = binding.webView
                    val isLiked = item.isLiked
                    retainedWebView.post {
                        applyVoteToWebView(
                            item = item,
                            isLiked = isLiked,
                            view = retainedWebView
                        )
                    }
                }
            }
        }
    }

    // Voting the same way twice clears the vote
    private fun applyVoteToWebView(
        item: SolutionLikeDislikedItem,
        isLiked: Int?,
        view: ObservableWebView
    ) {
        // votes holds 1 for liked, -1 for disliked and 0 for neither. For example, votes -1
        // followed by a like shows the like, posts a toast and sets votes to 1. An isLiked value
        // other than 1 or -1 changes nothing.
        val currentVote = reAttemptData!!.questionsList[item.currentItem].response.votes
        if (isLiked == 1) {
            if (currentVote == 1) {
                view.loadUrl("javascript:showInactiveLikeDislikeOnSolution()")
                reAttemptData!!.questionsList[item.currentItem].response.votes = 0
            } else {
                view.loadUrl("javascript:showLikeOnSolution()")
                ToastUtils.showLongToast(context, "Liked this Solution")
                reAttemptData!!.questionsList[item.currentItem].response.votes = 1

            }
        } else if (isLiked == -1) {
            if (currentVote == -1) {
                view.loadUrl("javascript:showInactiveLikeDislikeOnSolution()")
                reAttemptData!!.questionsList[item.currentItem].response.votes = 0
            } else {
                view.loadUrl("javascript:showDislikeOnSolution()")
                ToastUtils.showLongToast(context, "Disliked this Solution")
                reAttemptData!!.questionsList[item.currentItem].response.votes = -1
            }
        }
    }
}
