/*
 * Shows a full-screen, transparent dialog built on the activity-scoped
 * TestSeriesSectionsViewModel, whose state decides what the card displays. After onCreateView
 * inflates the binding, onViewCreated sets up the window and title, then initialize attaches the
 * close icon, fetches the view model, registers observers and picks a branch. If the maximum
 * attempt count is zero, stage chips are shown; otherwise the selected stage's full-test progress
 * is shown. Both branches call loadSuggestedTest, and the resulting welnoLor value comes back
 * through an observer and is shown as a one-item list. The dialog closes when processing turns
 * true, on pause, or when the root view or the close icon is tapped.
 */
package com.dornerio.tbapp.base_test_series.testSeries.fragments.fullTestPitch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paging.LiveDataUtils
import app.prefs.AppPrefs
import app.testseries.binding.HeaderCardBindingBase
import app.testseries.sections.SectionsViewModelFactory
import app.testseries.sections.TestSeriesSectionsViewModel
import analysis.adapters.StagesChipsAdapter
import analysis.adapters.TestSeriesAdapter
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models.welnoLorResponse.WelnoLor
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.analysis.TestSeriesAnalysisStagesChip

class TestSeriesFullTestPitchDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so every helper below must run after it.
     */
    private lateinit var binding: HeaderCardBindingBase

    /**
     * Stays null until setupStageList first runs, which lets later chip refreshes reuse one
     * adapter.
     */
    private var stageAdapter: StagesChipsAdapter? = null
    private lateinit var stageLinearLayoutManager: LinearLayoutManager
    private lateinit var sectionsViewModel: TestSeriesSectionsViewModel
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var suggestedTestAdapter: TestSeriesAdapter

    companion object {
        /**
         * The arguments Bundle is left empty, so the fragment takes no parameters.
         */
        fun newInstance(): TestSeriesFullTestPitchDialogFragment {
            val frag = TestSeriesFullTestPitchDialogFragment()
            val args = Bundle()
            frag.arguments = args
            return frag
        }
    }

    private fun showWelnoLorContent() {
        binding.apply {
            contentLayout.visibility = View.VISIBLE
            imageA.visibility = View.VISIBLE
        }
        setupStageList()
    }

    /**
     * Each call builds a new layout manager and adapter for listB, replacing any earlier ones. The
     * view model is passed as both constructor arguments.
     */
    private fun showWelnoLor(suggestedTestList: List<WelnoLor>) {
        linearLayoutManager = LinearLayoutManager(context)
        suggestedTestAdapter = TestSeriesAdapter(sectionsViewModel, sectionsViewModel)
        binding.listB.apply {
            layoutManager = linearLayoutManager
            adapter = suggestedTestAdapter
        }
        suggestedTestAdapter.submitList(suggestedTestList)
    }

    private fun setupStageList() {
        // The null check means listA is configured only once, and its item animator is turned off
        // at that point.
        if (stageAdapter == null) {
            stageLinearLayoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            stageAdapter = StagesChipsAdapter(sectionsViewModel)
            binding.listA.adapter = stageAdapter
            binding.listA.layoutManager = stageLinearLayoutManager
            binding.listA.itemAnimator = null
        }
        updateStageChips()
    }

    private fun updateStageChips() {
        sectionsViewModel.buildStageChips(
        ).let { filters: List<TestSeriesAnalysisStagesChip> ->
            val firstItem: TestSeriesAnalysisStagesChip? = filters.getOrNull(0)
            // The list is hidden only when the first chip's title is "none". For an empty list,
            // firstItem is null and the nullable equals returns false, so the list is still shown,
            // just empty.
            if (!firstItem?.title.equals("none")) {
                binding.listA.visibility = View.VISIBLE
                stageAdapter?.submitList(filters)
            } else {
                binding.listA.visibility = View.GONE
            }

            // The suggested test is reloaded after every chip rebuild, whether or not the chips
            // are visible.
            sectionsViewModel.loadSuggestedTest()
        }
    }

    private fun setupAttemptState() {
        // Zero selects the chip view and any other value selects the stats view.
        if (sectionsViewModel.getMaxAttemptCount() == 0) {
            showWelnoLorContent()
        } else {
            showStageStats()
        }
    }

    private fun observeViewModel() {
        // Repeated equal emissions are dropped, so the adapter is not rebuilt needlessly. Null
        // values are ignored.
        LiveDataUtils.distinctUntilChanged(sectionsViewModel.welnoLor)
            .observe(viewLifecycleOwner) { suggestedTest: WelnoLor? ->
                suggestedTest?.let {
                    addSuggestedTest(it)
                }
            }

        sectionsViewModel.processing
            .observe(viewLifecycleOwner) { processing: Boolean ->
                if (processing) {
                    // When processing becomes true, the dialog closes.
                    dialog?.dismiss()
                }
            }

        // A non-null clicked stage rebuilds the chips, which also triggers another suggested-test
        // load.
        sectionsViewModel.getStageChipClicked()
            .observe(viewLifecycleOwner) { stage: String? ->
                stage?.run { updateStageChips() }
            }
    }
    private fun addSuggestedTest(suggestedTest: WelnoLor) {
        val suggestedTestList = ArrayList<WelnoLor>()
        suggestedTestList.add(suggestedTest)
        showWelnoLor(suggestedTestList)
    }

    private fun setupDialogWindow() {
        // The window is only touched when the fragment is actually shown as a dialog.
        if (dialog != null && dialog?.window != null) {
            // Make dialog window Transparent
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Close dialog on a click on the root view
            binding.root.setOnDebouncedClickListener {
                dialog?.dismiss()
            }
        }
    }

    private fun initialize() {
        // initViewModel must run before observeViewModel and setupAttemptState, because both read
        // the lateinit sectionsViewModel.
        initClickListeners()
        initViewModel()
        observeViewModel()
        setupAttemptState()
    }

    private fun initClickListeners() {
        binding.icon.setOnClickListener(::onCloseClicked)
    }
    private fun initViewModel() {
        // Scoping to the activity returns the same view model instance the hosting activity and
        // its other fragments get.
        sectionsViewModel = ViewModelProvider(requireActivity(),
            SectionsViewModelFactory(requireActivity())).get(TestSeriesSectionsViewModel::class.java)
    }
    private fun showStageStats() {
        binding.apply {
            headerLayout.visibility = View.VISIBLE
            labelA.text = sectionsViewModel.selectedStage.value
            // A selected stage of "none" keeps the header visible but hides its label.
            if ((sectionsViewModel.selectedStage.value).equals("none")) {
                labelA.visibility = View.GONE
            }
        }

        // If there are no stats, the text and ticks are left as inflated, but loadSuggestedTest
        // below still runs. For example, 1 attempted gives "Just 2 more Full Test(s) to go" and a
        // tick on imageH only.
        sectionsViewModel.getSelectedStageStats()?.let { stageStats ->
            val fullTestAttempted = stageStats.fullTestAttempted
            // The count assumes a target of 3; with 3 or more attempted a completion line is shown
            // instead of a remaining count.
            binding.titleB.text = if (fullTestAttempted >= 3) "All 3 Full Tests attempted ⛳️"
                else "Just " + (3 - fullTestAttempted) + " more Full Test(s) to go ⛳️"
            // The ticks are cumulative: 2 attempted marks imageH and imageI.
            if (fullTestAttempted >= 1) {
                binding.imageH.setImageResource(R.drawable.ic_tick_green2)
            }
            if (fullTestAttempted >= 2) {
                binding.imageI.setImageResource(R.drawable.ic_tick_green2)
            }
            if (fullTestAttempted >= 3) {
                binding.imageJ.setImageResource(R.drawable.ic_tick_green2)
            }
        }
        sectionsViewModel.loadSuggestedTest()
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of the super call is discarded, and the binding's root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View?
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.test_series_full_test_pitch_dialog_fragment,
                container,
                false
            )
        view = binding.root
        return view
    }

    override fun onPause() {
        // Dismissing on pause means the dialog does not stay open once the fragment is paused.
        this.dialog?.dismiss()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions stretches the transparent window over the whole
            // screen. This is done in onStart, once the dialog's window exists.
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow()

        // Theme 0 gets dark text colours, any other theme light ones
        if (AppPrefs.getTheme() == 0) {
            // Both branches use the same blue and green spans and differ only in the colour of
            // "in" and "& get your".
            binding.titleA.text = Html.fromHtml("<font color= #2D6BfA>" + "Attempt 3 Full Tests" + "</font> <br> <font color=#363940>" + "in" + "</font> <font color=#0B9C5D >" + "this Test Series" + "</font><font color=#363940> & get your" + "</font>")
        } else {
            binding.titleA.text = Html.fromHtml("<font color= #2D6BfA>" + "Attempt 3 Full Tests" + "</font> <br> <font color=#C6CCDA>" + "in" + "</font> <font color=#0B9C5D >" + "this Test Series" + "</font><font color=#C6CCDA> & get your" + "</font>")
        }

        // Runs last, once the window and title are ready, and drives all view-model-dependent
        // setup.
        initialize()
    }
}
