package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.cytano.viewmodel.CytaNoViewModel
import app.cytano.viewmodel.CytaNoViewModelFactory
import app.cytano.ui.CytaNoPagerAdapter
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.repo.repositories.CytaNoRepository
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil
import com.dornerio.tbapp.network.RequestResult

/**
 * The practice screen of CytaNoActivity: one CytaNoQuestionFragment page per practice question
 * (CytaNoPagerAdapter), filled when the shared view model posts the loaded CytaNoResponses.
 */
class CytaNoFragment : BaseFragment() {

    private var viewPager: ViewPager? = null
    private var sharedViewModel: CytaNoSharedViewModel? = null
    private var responses: CytaNoResponses? = null
    private var cytaNoNewBundle: CytaNoNewBundle? = null
    private val questionUtil = CytaNoQuestionUtil()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager(inflater.context).apply { id = View.generateViewId() }.also { viewPager = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cytaNoNewBundle = arguments?.getParcelable(bundleKey())
        sharedViewModel = SharedViewModelProvider.getSharedViewModel(requireActivity()).also { vm ->
            vm.getRequestState().observe(viewLifecycleOwner) { result ->
                if (result is RequestResult.Success<*>) (result.data as? CytaNoResponses)?.let { showResponses(it) }
            }
            vm.getContinueQuestion().observe(viewLifecycleOwner) { it?.let { q -> jumpToQuestion(q) } }
            vm.getFilteredResult().observe(viewLifecycleOwner) { responses?.let { showResponses(it) } }
        }
    }

    private fun showResponses(cytaNoResponses: CytaNoResponses) {
        responses = cytaNoResponses
        val count = activeQuestions().size
        viewPager?.adapter = CytaNoPagerAdapter(
            childFragmentManager, count, false,
            cytaNoNewBundle?.sectionName ?: "", cytaNoNewBundle?.moduleId ?: "",
            cytaNoNewBundle, 0, count
        )
    }

    private fun activeQuestions(): List<CytaNoQuestion> = responses?.let {
        if (it.filterCount > 0) it.filteredQuestionsResponse else it.questionsResponse.cytaNoQuestions
    } ?: emptyList()

    private fun indexOf(question: CytaNoQuestion): Int = activeQuestions().indexOfFirst { it.id == question.id }

    fun getQuestion(position: Int): CytaNoQuestion? =
        responses?.questionsResponse?.cytaNoQuestions?.getOrNull(position)

    fun getFilteredQuestion(position: Int): CytaNoQuestion? =
        responses?.filteredQuestionsResponse?.getOrNull(position)

    fun getLanguage(): String = sharedViewModel?.getSelectedLanguage()?.value ?: "en"

    fun getQuestionUtil(): CytaNoQuestionUtil = questionUtil

    /** Opens the page of [question] (a drawer pick, a bookmark, the continue point). */
    fun jumpToQuestion(question: CytaNoQuestion) {
        val index = indexOf(question)
        if (index >= 0) viewPager?.setCurrentItem(index, false)
    }

    /** A question was changed elsewhere (bookmarked, re-practised): redraw its pages and show it. */
    fun refreshQuestion(question: CytaNoQuestion) {
        viewPager?.adapter?.notifyDataSetChanged()
        jumpToQuestion(question)
    }

    /**
     * An answered question is counted in the practice's stats (the analysis' counts) and sent to the backend (with any
     * still pending); once the last one is in, the practice is over and the activity shows its analysis (quizEvents).
     */
    fun markAnswered(question: CytaNoQuestion) {
        viewPager?.adapter?.notifyDataSetChanged()
        val practice = responses ?: return
        count(practice)
        val isLast = practice.questionsResponse.cytaNoQuestions.all { questionUtil.isAnswered(it) }
        val submitter = ViewModelProviders.of(requireActivity(), CytaNoViewModelFactory(requireContext())).get(CytaNoViewModel::class.java)
        submitter.submitPracticeQuestion(practice.cytaNoBundle, question, isLast)
        if (isLast) {
            val posted = submitter.getQuestionPostResult()
            posted.observe(viewLifecycleOwner, object : Observer<RequestResult<Any>> {
                override fun onChanged(value: RequestResult<Any>) {
                    if (value !is RequestResult.Success<*>) return
                    posted.removeObserver(this)
                    sharedViewModel?.quizEvents?.value = Unit
                }
            })
        }
    }

    fun markSkipped(question: CytaNoQuestion) {
        viewPager?.adapter?.notifyDataSetChanged()
        responses?.let(::count)
    }

    /** Sorts the practice's questions into its stats again, as loading does, now that one more has its state. */
    private fun count(practice: CytaNoResponses) {
        CytaNoRepository().getQuestionsStats(practice, questionUtil)
    }

    companion object {
        private const val BUNDLE_KEY = "cyta_no_new_bundle"
        private const val LESSON_BUNDLE_KEY = "cyta_no_lesson_bundle"

        fun newInstance(extras: Bundle?): CytaNoFragment =
            CytaNoFragment().apply { arguments = extras ?: Bundle() }

        fun tag(): String = "CytaNoFragment"

        fun bundleKey(): String = BUNDLE_KEY

        fun getBundleKey(): String = BUNDLE_KEY

        fun lessonBundleKey(): String = LESSON_BUNDLE_KEY
    }
}
