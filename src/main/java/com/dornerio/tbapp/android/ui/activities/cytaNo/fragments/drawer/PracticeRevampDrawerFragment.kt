/*
 * Shows a drawer with a question list and two cards that open a filter or an analysis panel in one
 * shared list. Responses from the shared practice view model go through handleResponses, which
 * rebuilds the question adapter and asks the drawer view model for bottom bar data; that data
 * comes back through bottomBarLiveData into bottomBarData, which the panels read. The `state`
 * field is a small state machine driven by the two card clicks. The view models must be set before
 * observers and adapters are created, which init does in that order.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.drawer

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.practice.models.BottomBarData
import com.dornerio.tbapp.network.RequestResult
import cytano.CytaNoAdapter
import cytano.CytaNoDrawerAdapter
import cytano.CytaNoDrawerViewModel
import cytano.CytaNoDrawerViewModelFactory
import app.databinding3.CoursesListBinding
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider
import app.savednotes.NorraRioSharedViewModel

class PracticeRevampDrawerFragment : Fragment() {
    companion object {
        /**
         * NO_STATE means both panels are closed; FILTER_ACTIVE shows filter items with the primary
         * card reading apply; ANALYSIS_ACTIVE shows analysis items with the primary card reading
         * cancel.
         */
        enum class DrawerState {
            NO_STATE,
            FILTER_ACTIVE,
            ANALYSIS_ACTIVE
        }
    }

    /**
     * Changed only by showFilterState, showAnalysisState and updateFilterCount.
     */
    private var state: DrawerState = DrawerState.NO_STATE
    lateinit var binding: CoursesListBinding
    private var filterAdapter: CytaNoDrawerAdapter? = null
    private var questionsAdapter: CytaNoAdapter? = null
    private var drawerViewModel: CytaNoDrawerViewModel? = null
    private var practiceViewModel: CytaNoSharedViewModel? = null
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel

    /**
     * Last responses given to handleResponses; refreshFilterView passes them to getBottomBarData.
     */
    private var cytaNoResponses: CytaNoResponses? = null

    lateinit var bottomBarData: BottomBarData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the Fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.practice_revamp_drawer_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView so viewLifecycleOwner exists for the observers.
        init()
    }

    private fun init() {
        // View models come first: observers and setupFilterList read practiceViewModel, and if it
        // is null the filter adapter stays null.
        initViewModels()
        observeViewModels()
        setupFilterList()
        setupClickListeners()
    }

    private fun initViewModels() {
        val fragmentActivity = requireActivity()
        // The practice and NorraRio view models are tied to the activity, while drawerViewModel is
        // scoped to this fragment and built by a factory with the context.
        practiceViewModel = SharedViewModelProvider.getSharedViewModel(fragmentActivity)
        drawerViewModel = ViewModelProviders.of(
            this,
            CytaNoDrawerViewModelFactory(requireContext())
        )[CytaNoDrawerViewModel::class.java]
        norraRioSharedViewModel = ViewModelProvider(requireActivity()).get(NorraRioSharedViewModel::class.java)
    }

    private fun observeViewModels() {
        // A null state is ignored; others are routed by subtype in handleResult.
        practiceViewModel?.getRequestState()?.observe(viewLifecycleOwner, {
            it?.let { handleResult(it) }
        })

        practiceViewModel?.getFilteredResult()?.observe(viewLifecycleOwner) {
            it?.let {
                // The subtitle shows only when filters are active and match nothing: filterCount 2
                // with 0 filtered questions makes it visible, while filterCount 0 hides it
                // whatever the list size.
                if (practiceViewModel?.practiceResponses?.filterCount!! > 0) {
                    binding.subtitle.visibility = if (practiceViewModel?.practiceResponses?.filteredQuestionsResponse?.size == 0) View.VISIBLE else View.GONE
                } else {
                    binding.subtitle.visibility = View.GONE
                }
                handleResponses(it as CytaNoResponses)
            }
        }

        // The selected language reaches the question rows through applyQuery.
        practiceViewModel?.getSelectedLanguage()?.observe(viewLifecycleOwner) {
            it?.let { applyQuery(it) }
        }

        // The saved-question observers are only registered alongside the shared practice view model
        if (practiceViewModel != null) {
            // Both the feedback id and the search query are treated as question ids, so each
            // emission redraws at most one row.
            norraRioSharedViewModel?.feedbackQid?.observe(viewLifecycleOwner) {
                notifyQuestionChanged(it)
            }

            norraRioSharedViewModel?.searchQueryLive?.observe(viewLifecycleOwner) {
                notifyQuestionChanged(it)
            }
        }

        // A question picked in the drawer is forwarded to the shared bookmarkedQuestions value.
        drawerViewModel?.selectedQuestionLiveData?.observe(viewLifecycleOwner) {
            it?.let { publishQuestion(it) }
        }

        // Emits the result of getBottomBarData, stored so the panels can read it.
        drawerViewModel?.bottomBarLiveData?.observe(viewLifecycleOwner) {
            updateBottomBar(it)
        }
    }

    /**
     * Only a Success whose data is CytaNoResponses reaches handleResponses, the same path as
     * filtered results.
     */
    private fun handleResult(it: RequestResult<*>) {
        when (it) {
            is RequestResult.Loading -> handleLoading()
            is RequestResult.Success<*> -> handleSuccess(it)
            is RequestResult.Error<*> -> handleError(it)
        }
    }

    /**
     * Row position is questionNumber - 1, so question 5 redraws row 4; ids missing from the map
     * change nothing.
     */
    private fun notifyQuestionChanged(questionId: String) {
        val questionsHashMap = practiceViewModel?.practiceResponses?.questionsHashMap
        questionsHashMap?.get(questionId)?.let {
            questionsAdapter?.notifyItemChanged(it.questionNumber - 1)
        }
    }

    private fun handleLoading() {
    }

    private fun handleSuccess(it: RequestResult.Success<*>) {
        when (val data = it.data) {
            is CytaNoResponses -> {
                handleResponses(data)
            }
        }
    }

    private fun handleError(it: RequestResult.Error<*>) {
        when (it.error) {
        }
    }

    private fun setupFilterList() {
        binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        filterAdapter =
            practiceViewModel?.let {
                CytaNoDrawerAdapter(requireContext(), it)
            }
        binding.list.adapter = filterAdapter
        // With no item animator, submitted lists and item changes are applied without animation.
        binding.list.itemAnimator = null
    }

    private fun setupClickListeners() {
        // The primary card drives toggleFilterState and the secondary card drives
        // onAnalysisToggle.
        binding.card.setOnClickListener {
            toggleFilterState()
        }

        binding.secondaryCard.setOnClickListener {
            onAnalysisToggle()
        }
    }

    /**
     * A new adapter is built for every responses emission; it gets the filtered list when
     * filterCount is above 0, otherwise the full question list.
     */
    private fun setupQuestionList(it: CytaNoResponses) {
        binding.secondaryList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        questionsAdapter =
            drawerViewModel?.let { viewModel ->
                CytaNoAdapter(requireContext(), viewModel, it, norraRioSharedViewModel)
            }
        if (it.filterCount > 0) {
            questionsAdapter?.submitList(it.filteredQuestionsResponse as List<Any>)
        } else {
            questionsAdapter?.submitList(it.questionsResponse.cytaNoQuestions)
        }
        binding.secondaryList.adapter = questionsAdapter
    }

    /**
     * The field is stored before refreshFilterView because that call reads it.
     */
    private fun handleResponses(it: CytaNoResponses) {
        cytaNoResponses = it
        setupQuestionList(it)
        refreshFilterView()
    }

    private fun refreshFilterView() {
        // Nothing is returned here; the result arrives through bottomBarLiveData.
        drawerViewModel?.getBottomBarData(resources, cytaNoResponses)
    }

    private fun publishQuestion(it: CytaNoQuestion) {
        practiceViewModel?.bookmarkedQuestions?.value = it
    }

    private fun updateBottomBar(it: BottomBarData) {
        bottomBarData = it
    }

    /**
     * In NO_STATE the primary card opens the filter panel, in FILTER_ACTIVE it applies the filter
     * and closes, and in ANALYSIS_ACTIVE it closes the analysis panel.
     */
    private fun toggleFilterState() {
        when (state) {
            DrawerState.NO_STATE -> showFilterPanel()
            DrawerState.FILTER_ACTIVE -> applyFilter()
            DrawerState.ANALYSIS_ACTIVE -> clearAnalysis()
        }
    }

    private fun showFilterPanel() {
        // bottomBarData is lateinit and only set once bottomBarLiveData emits, so a tap before
        // then does nothing.
        if (!::bottomBarData.isInitialized) return
        showFilterState()
        submitItems(bottomBarData.filterData)
    }

    /**
     * In FILTER_ACTIVE the secondary card closes the panel without applying, and in
     * ANALYSIS_ACTIVE it does nothing.
     */
    private fun onAnalysisToggle() {
        when (state) {
            DrawerState.NO_STATE -> showAnalysisPanel()
            DrawerState.FILTER_ACTIVE -> clearAnalysis()
            else -> {}
        }
    }

    private fun showAnalysisPanel() {
        // Same as showFilterPanel: nothing happens until bottomBarData is set.
        if (!::bottomBarData.isInitialized) return
        showAnalysisState()
        submitItems(bottomBarData.analyis)
    }

    // Items are only shown while a panel is open; otherwise the list is cleared
    private fun submitItems(list: List<Any>) {
        // Both panels share the one filterAdapter and differ only in the list passed in.
        when (state) {
            DrawerState.FILTER_ACTIVE -> filterAdapter?.submitList(list)
            DrawerState.ANALYSIS_ACTIVE -> filterAdapter?.submitList(list)
            else -> filterAdapter?.submitList(ArrayList<Any>())
        }
    }

    private fun applyFilter() {
        // Setting preferredLanguageSet to true signals the shared view model before the UI returns
        // to its closed look.
        practiceViewModel?.preferredLanguageSet?.value = true
        updateFilterCount()
    }

    private fun clearAnalysis() {
        // updateFilterCount sets NO_STATE first, so the submitItems call that follows clears the
        // list.
        updateFilterCount()
        submitItems(ArrayList<Any>())
    }

    /**
     * Restores the closed look and sets NO_STATE, with the title built from the size of
     * getFilterMapForData.
     */
    private fun updateFilterCount() {
        binding.list.visibility = View.GONE
        val filterCount = practiceViewModel?.getFilterMapForData()?.size
        // With 3 filters the title is filter_caps_number with {count} replaced by "3"; a null size
        // skips this branch and shows 0.
        if (filterCount == 0) {
            binding.title.text = resources.getString(R.string.filter_caps)
        } else {
            binding.title.text =
                resources.getString(R.string.filter_caps_number)
                    .replace("{count}", (filterCount ?: 0).toString())
        }
        binding.emptyText.text = resources.getString(R.string.analysis_caps)
        // Card colours are left unchanged when the fragment has no context.
        context?.let {
            binding.card.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.dodger_blue)))
            binding.secondaryCard.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.dodger_blue)))
        }
        state = DrawerState.NO_STATE
    }

    private fun showAnalysisState() {
        // Analysis open: the list is shown, the primary card reads cancel and is greyed, and the
        // secondary card stays blue.
        binding.list.visibility = View.VISIBLE
        binding.title.text = resources.getString(R.string.cancel_caps)
        binding.emptyText.text = resources.getString(R.string.analysis_caps)
        context?.let {
            binding.card.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.light_gray)))
            binding.secondaryCard.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.dodger_blue)))
        }
        state = DrawerState.ANALYSIS_ACTIVE
    }

    private fun showFilterState() {
        // Filter open: the list is shown, the primary card reads apply, and the secondary card
        // reads cancel and is greyed.
        binding.list.visibility = View.VISIBLE
        binding.title.text = resources.getString(R.string.apply_caps)
        binding.emptyText.text = resources.getString(R.string.cancel_caps)
        context?.let {
            binding.card.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.dodger_blue)))
            binding.secondaryCard.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(it, com.dornerio.tbapp.resource_module.R.color.light_gray)))
        }
        state = DrawerState.FILTER_ACTIVE
    }

    /**
     * Lets the host refresh one question row together with the bottom bar and panel items.
     */
    fun updateQuestion(cytaNoQuestion: CytaNoQuestion) {
        refreshQuestion(cytaNoQuestion)
    }

    private fun refreshQuestion(cytaNoQuestion: CytaNoQuestion) {
        questionsAdapter?.notifyItemChanged(cytaNoQuestion.questionNumber - 1)
        // Asks for fresh bottom bar data; the submitItems call below reads the bottomBarData
        // currently stored.
        refreshFilterView()
        // This submits the items of the open panel, but submitItems clears the list unless a panel
        // is open, so in NO_STATE the list only stays empty.
        submitItems(if (state == DrawerState.FILTER_ACTIVE) bottomBarData.filterData else bottomBarData.analyis)
    }

    private fun applyQuery(query: String) {
        // Each row may depend on the language, so the whole list is redrawn after it is set.
        questionsAdapter?.setLanguage(query)
        questionsAdapter?.notifyDataSetChanged()
    }
}
