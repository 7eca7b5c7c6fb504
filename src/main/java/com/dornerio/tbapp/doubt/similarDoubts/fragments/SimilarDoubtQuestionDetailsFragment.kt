/*
 * Shows one saved similar-doubt question taken from the fragment arguments. onViewCreated runs
 * init, which clears the loading and empty states, fetches the activity-scoped
 * SimilarDoubtSharedViewModel, and fills the header and web view from questionData. It then
 * retitles a QuickSolvedDoubtActivity toolbar when the flag is set, and sends one PypApi analytics
 * event built from the question and the view model's doubtType.
 */
package com.dornerio.tbapp.doubt.similarDoubts.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base_question.QuestionPageRendering
import com.dornerio.tbapp.doubt.doubt.QuickSolvedDoubtActivity
import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData
import com.dornerio.tbapp.ui.R
import app.doubt.databinding.QuestionWebBaseBinding
import app.analytics.QuestionSearchParams
import events.PypApi
import app.doubt.similar.SimilarDoubtSharedViewModel
import java.util.Locale

/**
 * Shows one similar-doubt question. questionData and isFromQuickSolved are read from the arguments
 * that newInstance sets, so they survive the fragment's recreation.
 */
class SimilarDoubtQuestionDetailsFragment() : BaseFragment() {

    /**
     * Assigned in onCreateView; every method below reads it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: QuestionWebBaseBinding

    /**
     * Re-read from the arguments on every access; null when there are no arguments or no
     * "questionData" entry.
     */
    val questionData : SavedQuestionListData? get() = arguments?.getParcelable("questionData")

    /**
     * False when the fragment has no arguments.
     */
    val isFromQuickSolved : Boolean get() = arguments?.getBoolean("isFromQuickSolved") ?: false

    /**
     * Taken from the activity's ViewModelProvider, so fragments in the same activity share this
     * instance.
     */
    lateinit var similarDoubtViewModel : SimilarDoubtSharedViewModel

    /**
     * The three container views are looked up by id and skipped when absent, while the binding
     * views are always toggled.
     */
    private fun hideLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.emptyStateNoDataView.visibility = View.GONE
        binding.questionWebView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * initViewModel must run before sendAnalytics, which reads the lateinit similarDoubtViewModel
     * and would throw if it were unset.
     */
    private fun init(){
        hideLoading()
        initViewModel()
        bindHeader()
        setActivityTitle()
        sendAnalytics()
    }

    private fun initViewModel(){
        requireActivity().let {
            similarDoubtViewModel = ViewModelProvider(it).get(SimilarDoubtSharedViewModel::class.java)
        }
    }

    private fun bindHeader(){
        // A null questionData or title sets the text to null.
        binding.userInclude.nameText.text = questionData?.title

        // The icon shows the first letter of the title, or "Q" when the title is empty
        questionData?.let {
            // When the title is null, defaultNameText keeps whatever the layout gave it; "Algebra"
            // gives "A".
            it.title?.let { title ->
                if (title.isNotEmpty()){
                    binding.userInclude.defaultNameText.text =  title[0].toString()
                } else {
                    binding.userInclude.defaultNameText.text =  "Q"
                }
            }
        }

        questionData?.let {
            // Rendering is skipped entirely when questionData is null.
            QuestionPageRendering.renderSavedQuestion(null, binding.questionWebView, -1, it, reattemptMode = false, isImgQuestion = true)
        }
    }

    private fun setActivityTitle(){
        // The cast requires that isFromQuickSolved is only true when the host is a
        // QuickSolvedDoubtActivity; any other host throws ClassCastException.
        if (isFromQuickSolved){
            (activity as QuickSolvedDoubtActivity).setupToolbar(com.dornerio.tbapp.resource_module.R.string.question)
        }
    }

    private fun sendAnalytics(){
        // Fields without a source value keep the defaults of QuestionSearchParams.
        val framedEventProps = QuestionSearchParams()
        questionData?.id?.let {id ->
            framedEventProps.questionId = id
        }
        // "ZalteTia" keeps its casing. Other types are lowercased with the default locale, so
        // "Exam" is sent as "exam".
        if (similarDoubtViewModel.doubtType == "ZalteTia"){
            framedEventProps.type = (similarDoubtViewModel.doubtType)
        } else {
            framedEventProps.type = (similarDoubtViewModel.doubtType.lowercase(Locale.getDefault()))
        }
        // The let receiver may be null; isNullOrEmpty covers both null and an empty list, and only
        // the first concept's chapter title is sent.
        questionData?.globalConcepts.let {globalConcept ->
            if (!globalConcept.isNullOrEmpty()){
                globalConcept[0].chapter?.title?.let {
                    framedEventProps.subject = it
                }
            }
        }
        AnalyticsRouter.trackEvent(PypApi(framedEventProps), context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.doubt.R.layout.similar_doubts_question_details_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here so that both binding and view exist for hideLoading's lookups.
        init()
    }

    companion object Factory {
        /**
         * One Bundle held by the companion; newInstance gives each instance its own copy of it.
         */
        private val arguments = Bundle()

        /**
         * Returns the shared Bundle itself, not a copy, so a caller writing to it changes the
         * defaults of every later newInstance.
         */
        fun getDefaultArguments(): Bundle {
            return arguments
        }

        fun newInstance(
            questionData : SavedQuestionListData?,
            isFromQuickSolved : Boolean
        ): SimilarDoubtQuestionDetailsFragment {
            return SimilarDoubtQuestionDetailsFragment().also {
                // Copying the defaults keeps the per-instance keys out of the shared Bundle.
                it.arguments = Bundle(getDefaultArguments()).apply {
                    putParcelable("questionData", questionData)
                    putBoolean("isFromQuickSolved", isFromQuickSolved)
                }
            }
        }
    }

}
