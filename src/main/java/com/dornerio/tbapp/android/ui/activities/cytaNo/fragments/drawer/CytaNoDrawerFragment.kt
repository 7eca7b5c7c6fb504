/*
 * Shows a drawer with a list of questions and summary counts, driven by two view models. The
 * layout is inflated into the binding in onCreateView, and init runs once the view exists to fetch
 * the models, attach observers and set the click listener. Success results that carry
 * CytaNoResponses build a new adapter and list. Language changes re-render that adapter, stats
 * fill the count views, and questions selected in the drawer model are written to the shared
 * model's bookmarkedQuestions. Filtering and row refreshes do nothing until a success result has
 * created the adapter.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.cytaNoQuestionsResponses.CytaNoQuestionsStats
import com.dornerio.tbapp.network.RequestResult
import cytano.CytaNoDrawerViewModel
import cytano.CytaNoDrawerViewModelFactory
import cytano.CytaNoQuestionAdapter
import app.databinding3.ResultCardBinding
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider

class CytaNoDrawerFragment : Fragment() {

    private lateinit var binding: ResultCardBinding
    /**
     * Obtained for the host activity through SharedViewModelProvider, so its LiveData carries the
     * request state, stats and language into this fragment.
     */
    private var viewModel: CytaNoSharedViewModel? = null
    /**
     * Scoped to this fragment and built by a factory that needs a Context.
     */
    private var practiceViewModel: CytaNoDrawerViewModel? = null

    private var adapter: CytaNoQuestionAdapter? = null

    private var responses: CytaNoResponses? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.course_practice_drawer_fragment,
            container,
            false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so that viewLifecycleOwner exists when the
        // observers are attached.
        init()
    }

    private fun onRefreshClick(view: View) {
        // Posts the current language again; the activity closes the drawer on it.
        viewModel?.languageEvents?.let { it.value = it.value }
    }

    private fun init() {
        // Must come before observeViewModels, which skips any model that is still null.
        initViewModels()
        observeViewModels()
        setupListeners()
    }

    private fun initViewModels() {
        viewModel = SharedViewModelProvider.getSharedViewModel(requireActivity())
        practiceViewModel = ViewModelProviders.of(this, CytaNoDrawerViewModelFactory(requireContext()))
                            .get(CytaNoDrawerViewModel::class.java)

    }


    private fun observeViewModels() {
        // All observers use viewLifecycleOwner, so they stop delivering once the fragment's view
        // is destroyed.
        viewModel?.let { vm ->
            vm.getRequestState().observe(viewLifecycleOwner) { result ->
                handleRequestResult(result)
            }

            vm.getQuestionStats().observe(viewLifecycleOwner) { stats ->
                handleStats(stats)
            }

            vm.getSelectedLanguage().observe(viewLifecycleOwner) { language ->
                handleFilterChange(language)
            }
        }
        practiceViewModel?.selectedQuestionLiveData?.observe(viewLifecycleOwner) { question ->
            handleQuestionChange(question)
        }
    }

    private fun handleRequestResult(result: RequestResult<*>?) {
        result?.let {
            dispatchResult(it)
        }
    }

    private fun dispatchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success<*> -> handleSuccess(result)
            is RequestResult.Error<*> -> handleError(result)
        }
    }

    private fun handleLoading() {
    }

    private fun handleSuccess(success: RequestResult.Success<*>) {
        // Only CytaNoResponses payloads are used, and any other success data is ignored.
        when (val data = success.data) {
            is CytaNoResponses -> setResponses(data)
        }
    }

    private fun handleError(result: RequestResult.Error<*>) {
        result.error
    }

    private fun handleStats(stats: CytaNoQuestionsStats?){
        stats?.let {
            bindStats(it)
        }
    }

    private fun handleFilterChange(language: String?) {
        language?.let {
            applyFilter(it)
        }
    }

    private fun handleQuestionChange(question: CytaNoQuestion?) {
        question?.let {
            postQuestion(question)
        }
    }

    private fun setResponses(responses: CytaNoResponses) {
        this.responses = responses
        populateQuestions(responses)

    }

    private fun populateQuestions(data: CytaNoResponses) {

        binding.resultsRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Each success result replaces the previous adapter with a new one. If practiceViewModel
        // is null, the adapter stays null and the list is left empty.
        adapter = practiceViewModel?.let { CytaNoQuestionAdapter(requireContext(), it) }

        adapter?.submitList(data.questionsResponse.cytaNoQuestions)
        binding.resultsRecycler.adapter = adapter

    }

    private fun applyFilter(language: String) {
        adapter?.let { adapter ->
            adapter.setLanguage(language)
            // Rebinds every visible row so each one is drawn again with the new language.
            adapter.notifyDataSetChanged()
        }
    }

    private fun refreshQuestionItem(question: CytaNoQuestion) {
        val questionNumber = question.questionNumber
        // Question numbers start at 1, adapter positions at 0
        val index = questionNumber - 1

        adapter?.notifyItemChanged(index)
    }



    private fun setupListeners() {
        // Tapping the medal image runs onRefreshClick.
        binding.medalImage.setOnClickListener(::onRefreshClick)

    }

    /**
     * Lets code outside the fragment redraw a single row. It has no effect before the first
     * success result.
     */
    fun notifyQuestionChanged(cytaNoQuestion: CytaNoQuestion) {
        refreshQuestionItem(cytaNoQuestion)


    }

    private fun bindStats(stats: CytaNoQuestionsStats){
        // The skipped count goes into rankText and the correct count into titleText, as the code
        // assigns them.
        binding.rankText.text = stats.skippedQuestionCount.toString()

        binding.titleText.text = stats.correctQuestionCount.toString()

        // A partial count of 0 hides both the label and the value. A count of 2 shows both, with
        // "2" as the value.
        if (stats.partialCorrectQuestionCount != 0){
            binding.skippedText.visibility = View.VISIBLE
            binding.incorrectText.visibility = View.VISIBLE
            binding.incorrectText.text = stats.partialCorrectQuestionCount.toString()
        }else{
            binding.skippedText.visibility = View.GONE
            binding.incorrectText.visibility = View.GONE
        }



        binding.correctText.text = stats.wrongQuestionCount.toString()

    }

    private fun postQuestion(question: CytaNoQuestion){
        // Sets the value on the shared model, so anything observing bookmarkedQuestions there
        // receives the selected question.
        viewModel?.bookmarkedQuestions?.value = question
    }

}
