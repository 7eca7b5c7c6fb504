/*
 * Shows previously attempted practice questions for another attempt, with a row of filters that
 * narrows the list by answer state. On view creation, init reads a CytaNoNewBundle from the
 * arguments, builds the view models, subscribes to their LiveData, sets up the RecyclerView and
 * then asks CytaNoViewModel to load the screen. The loaded rows arrive through
 * requestResultLiveData and are handled in handleSuccess. The items list is shared state: the
 * element at selectedIndex (default 1) holds the filter list, and question rows follow it.
 * Choosing a filter cuts items back to that index and rebuilds the tail.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.reattempt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.TopicItemAnimator
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.dialog.ReattemptDialog
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice.CytaNoFragment
import com.dornerio.tbapp.base_pass.talnevik.TalneVikActivity
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionState
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestionsResponse
import com.dornerio.tbapp.models.practice.models.FilterData
import com.dornerio.tbapp.network.RequestResult
import app.databinding3.ListBaseBinding
import app.cytano.ui.CytaNoSharedViewModel
import app.cytano.ui.SharedViewModelProvider
import app.cytano.ui2.CytaNoAdapter
import app.cytano.ui2.CytaNoViewModel
import app.cytano.ui2.ItemSpacingDecoration
import app.savednotes.NorraRioSharedViewModel
import app.paging.ViewModelFactory

class ReattemptPracticeFragment : Fragment() {
    private var isInitialized = true
    /**
     * Rows given to the adapter. handleSuccess replaces this list with the loaded one, and the
     * filter and count methods then edit it in place.
     */
    private var items: ArrayList<Any> = arrayListOf()

    lateinit var binding: ListBaseBinding
    lateinit var viewModel: CytaNoViewModel
    lateinit var cytaNoSharedViewModel: CytaNoSharedViewModel
    private lateinit var norraRioSharedViewModel: NorraRioSharedViewModel

    lateinit var cytaNoNewBundle: CytaNoNewBundle
    lateinit var question: CytaNoQuestionsResponse

    lateinit var reattemptDialog: ReattemptDialog

    /**
     * Kept so that dismissBottomSheet can close the sheet later; it is null until a pass prompt
     * has been shown.
     */
    private var bottomSheet: TBPassBottomSheet? = null
    private var layoutManager: LinearLayoutManager? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Index of the filter row in items, taken from selectedIndex on each successful load. It is
     * used both to find the filters and as the target of the smooth scroll.
     */
    private var scrollPosition: Int = 0
    private var adapter: CytaNoAdapter? = null
    /**
     * Set by newInstance. When true, every successful load also opens the reattempt dialog.
     */
    var openDialog = false

    companion object {
        /**
         * The name is taken from the fragment class, not from the companion object.
         */
        private val TAG = ReattemptPracticeFragment::class.java.simpleName
        fun getTagName() = TAG
        private val BUNDLE_KEY = "reattempt_bundle"

        fun newInstance(bundle: Bundle?, openDialog: Boolean): ReattemptPracticeFragment {
            val fragment = ReattemptPracticeFragment()
            // The bundle must hold a CytaNoNewBundle under CytaNoFragment's bundle
            // key; otherwise cytaNoNewBundle stays uninitialised and fetchReattemptData
            // throws.
            fragment.arguments = bundle
            fragment.openDialog = openDialog
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The generated binding for this layout must be a ListBaseBinding, or the cast throws
        // ClassCastException.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reattempt_practice,
            container,
            false
        ) as ListBaseBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The order matters: the observers and the adapter read the view models, so these are built
     * first, and loading starts only after the observers exist, so its result is received.
     */
    fun init() {
        readArguments()
        initViewModel()
        observeViewModel()
        initRecyclerView()
        fetchReattemptData()
    }

    /**
     * Missing arguments, a missing key or a null value all leave the field unset here rather than
     * failing at once.
     */
    private fun readArguments() {
        arguments?.let {
            val bundleKey = CytaNoFragment.getBundleKey()
            if (it.containsKey(bundleKey)) {
                // A stored value of another type makes this cast throw ClassCastException.
                val bundle = it[bundleKey] as CytaNoNewBundle?
                if (bundle != null) {
                    cytaNoNewBundle = bundle
                }
            }
        }
    }

    /**
     * The shared view models are scoped to the activity, so other fragments in it see the same
     * data. CytaNoViewModel is scoped to this fragment and is built through the factory with this
     * fragment's resources.
     */
    private fun initViewModel() {
        cytaNoSharedViewModel =
            SharedViewModelProvider.getSharedViewModel(requireActivity())
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(CytaNoViewModel::class) {
                CytaNoViewModel(resources)
            }
        )[CytaNoViewModel::class.java]
        norraRioSharedViewModel =
            ViewModelProvider(requireActivity()).get(NorraRioSharedViewModel::class.java)
    }

    private fun fetchReattemptData() {
        viewModel.loadReattemptScreenData(cytaNoNewBundle)
    }

    /** Loads the reattempt screen again (after a payment unlocks the practice). */
    fun reload() = fetchReattemptData()

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and does not pile up when the view is created again.
        viewModel.requestResultLiveData.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }

        viewModel.filterDataFlow.observe(viewLifecycleOwner) { filterData ->
            onFilterSelected(filterData)
        }

        // Any emission opens the dialog; the emitted value itself is ignored.
        viewModel.screenDataFlow.observe(viewLifecycleOwner) {
            showReattemptDialog()
        }

        viewModel.refreshFlow.observe(viewLifecycleOwner) {
            scrollToSelectedIndex()
        }

        viewModel.questionFlow.observe(viewLifecycleOwner) { practiceQuestion ->
            onStartingQuestion(practiceQuestion)
        }

        // Both the feedback id and the search query are passed on as a question id.
        norraRioSharedViewModel.feedbackQid.observe(viewLifecycleOwner) { qid ->
            onQuestionUpdated(qid)
        }

        norraRioSharedViewModel.searchQueryLive.observe(viewLifecycleOwner) { qid ->
            onQuestionUpdated(qid)
        }

        cytaNoSharedViewModel.getSelectedLanguage().observe(viewLifecycleOwner) { language ->
            language?.let { onLanguageChanged(it) }
        }

        // A null or blank module or click text falls back to the fixed default strings below.
        viewModel.passData.observe(viewLifecycleOwner) { passModule ->
            val module = if (!passModule.module.isNullOrBlank()) passModule.module
            else "PassPitchWidget - Practice Analysis"
            val clickText = if (!passModule.clickText.isNullOrBlank()) passModule.clickText
            else "Buy Testbook Pass"
            showPassBottomSheet(module, clickText, false)
        }

        viewModel.isReferredLiveData.observe(viewLifecycleOwner) {
            openTalneVik()
        }
    }

    private fun onQuestionUpdated(qid: String) {
        // Returns without redrawing when practiceResponses, its map or the entry for this id is
        // missing.
        val practiceQuestion =
            cytaNoSharedViewModel.practiceResponses?.questionsHashMap?.get(qid) ?: return

        adapter?.notifyDataSetChanged()
    }

    /**
     * Example: with selectedIndex 1 and ten rows, subList(1, 10).clear() keeps only row 0. The
     * filter list is then appended at index 1, and the matching questions follow it. The index
     * must not exceed items.size, or subList throws IndexOutOfBoundsException.
     */
    private fun onFilterSelected(data: FilterData) {
        val filterDataIndex = viewModel.selectedIndex.value ?: 1
        items.subList(filterDataIndex, items.size).clear()

        viewModel.filterDataList.forEach {
            it.isSelected = it == data
        }
        items.add(viewModel.filterDataList)

        applyQuestionFilter(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * With ALL, every question is appended. Otherwise each question is added when its state's
     * filter is selected in filterStateMap, and removed when it is not selected or its state has
     * no entry. remove drops only the first equal element.
     */
    private fun applyQuestionFilter(data: FilterData) {
        if (data.questionState == CytaNoQuestionState.ALL) {
            items.addAll(question.cytaNoQuestions)
            return
        }

        val filters = viewModel.filterStateMap
        question.cytaNoQuestions.forEach {
            val isSelected = filters[it.cytaNoQuestionState]?.isSelected
            if (isSelected == true) {
                items.add(it)
            } else {
                items.remove(it)
            }
        }
    }

    /**
     * Null results and results that are not successes are ignored.
     */
    private fun handleResult(result: RequestResult<out Any>?) {
        if (result is RequestResult.Success) {
            handleSuccess(result)
        }
    }

    private fun handleSuccess(result: RequestResult.Success<out Any>) {
        // The payload must be an ArrayList, or the cast throws; the element type is not checked.
        items = result.data as ArrayList<Any>
        
        // question is reassigned only when the shared responses hold a response. On the first load
        // this must be the case, since reading question further down would otherwise throw
        // UninitializedPropertyAccessException.
        cytaNoSharedViewModel.practiceResponses?.questionsResponse?.let {
            question = it
        }
        
        scrollPosition = viewModel.selectedIndex.value ?: 1
        // a copy, since zero-count filters are removed from the original list below
        val filterData =
            (items.getOrNull(scrollPosition) as? List<FilterData>)?.toList() ?: emptyList()
        
        // Filters are registered with the view model only when the response reports success.
        if (question.success) {
            filterData.forEach {
                viewModel.putFilterData(it)
            }
        }

        // Besides setting the counts, this call appends all questions after the filter row.
        updateFilterCounts()
        // Example: when the WRONG filter has count 0, it is removed from the row list at
        // scrollPosition. The removal happens only if that element is an ArrayList; filterData is
        // a separate copy and is not changed.
        filterData.forEach {
            if (it.count == 0) {
                (items.getOrNull(scrollPosition) as? ArrayList<Any>)?.remove(it)
            }
        }
        adapter?.submitList(items)
        
        if(openDialog == true) {
            showReattemptDialog()
        }
    }

    /**
     * ALL receives the total number of questions, and the other states receive their counts from
     * questionsStats. If the stats are missing, return@forEach skips only the current filter,
     * which keeps its earlier count. Example: with stats of 3 wrong and 5 correct and 10
     * questions, the counts are ALL 10, WRONG 3 and CORRECT 5.
     */
    private fun updateFilterCounts() {
        viewModel.filterDataList.forEach {
            if (it.questionState == CytaNoQuestionState.ALL) {
                it.count = question.cytaNoQuestions.size
            }
            if (it.questionState == CytaNoQuestionState.WRONG) {
                it.count =
                    cytaNoSharedViewModel.practiceResponses?.questionsStats?.wrongQuestionCount
                        ?: return@forEach
            }
            if (it.questionState == CytaNoQuestionState.CORRECT) {
                it.count =
                    cytaNoSharedViewModel.practiceResponses?.questionsStats?.correctQuestionCount
                        ?: return@forEach
            }
            if (it.questionState == CytaNoQuestionState.PARTIAL) {
                it.count =
                    cytaNoSharedViewModel.practiceResponses?.questionsStats?.partialCorrectQuestionCount
                        ?: return@forEach
            }
        }

        items.addAll(question.cytaNoQuestions)
    }

    /**
     * Puts the chosen question into the activity-scoped shared view model, where any observer of
     * getPracticeQuestionData receives it.
     */
    private fun onStartingQuestion(practiceQuestion: CytaNoQuestion) {
        cytaNoSharedViewModel.getPracticeQuestionData()
            .value = practiceQuestion
    }

    /**
     * Every row is redrawn, since any row may show text in the chosen language.
     */
    private fun onLanguageChanged(language: String) {
        adapter?.setLanguage(language)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Scrolls to the filter row. This does nothing before initRecyclerView has run, because
     * smoothScroller is still null then.
     */
    private fun scrollToSelectedIndex() {
        smoothScroller?.targetPosition = scrollPosition
        smoothScroller?.let {
            layoutManager?.startSmoothScroll(it)
        }
    }

    /**
     * Each call shows a new dialog; the field keeps only the latest one.
     */
    private fun showReattemptDialog() {
        reattemptDialog = ReattemptDialog.show(parentFragmentManager)
    }

    /**
     * dismissAllowingStateLoss does not throw when it is called after the activity state has been
     * saved.
     */
    fun dismissBottomSheet() {
        bottomSheet?.dismissAllowingStateLoss()
    }

    private fun openTalneVik() {
        context?.let { TalneVikActivity.start(it, previousScreen = "ReattemptPractice") }
    }

    private fun showPassBottomSheet(module: String, clickText: String, fromPyp: Boolean) {

        val bundle = TBPassBottomSheetBundle(
            module,
            clickText, fromPyp, "testbookPass", "", ""
        )
        val args = Bundle().apply {
            putParcelable(TBPassBottomSheet.getBundleKey(), bundle)
        }
        bottomSheet = TBPassBottomSheet.newInstance(args)
        bottomSheet?.show(
            parentFragmentManager,
            TBPassBottomSheet.getTagName()
        )
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // TopicItemAnimator is used here as the SmoothScroller for scrollToSelectedIndex.
        smoothScroller = TopicItemAnimator(binding.recyclerView.context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(requireContext()))

        // When practiceResponses is null at this point, no adapter is made. All adapter?. calls
        // then do nothing, and the list stays empty.
        adapter = cytaNoSharedViewModel.practiceResponses?.let {
            CytaNoAdapter(
                requireContext(),
                parentFragmentManager,
                viewModel,
                requireActivity(),
                it,
                norraRioSharedViewModel
            )
        }
        binding.recyclerView.adapter = adapter
    }
}
