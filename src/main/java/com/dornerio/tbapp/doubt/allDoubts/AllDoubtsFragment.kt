/*
 * Shows a scrollable, paged list of doubts for one AllDoubtsBundle read from the fragment
 * arguments, and a filter row above it. DoubtsViewModel results arrive through LiveData and are
 * routed to the list, empty, no-network or server-error views. DoubtFilterViewModel results become
 * subject chips on "all_doubts_page", while "my_doubts_page" gets fixed section chips. Chip
 * changes, scrolling and EventBus events from other screens all lead back to viewModel refresh or
 * load calls that carry selectedSubjectId and the mapped section value. Flags are shared with the
 * host activity through an activity-scoped FlagViewModel, and init() must run its steps in order
 * once each view is created.
 */
package com.dornerio.tbapp.doubt.allDoubts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base_doubt.allDoubt.AllDoubtsBundle
import com.dornerio.tbapp.database.AppDatabase
import com.dornerio.tbapp.doubt.doubt.AppreciationScreenDialogFragment
import com.dornerio.tbapp.doubt.globalFilters.GlobalDoubtsFilterActivity
import com.dornerio.tbapp.doubt.subjectFilter.SubjectFilterBundle
import com.dornerio.tbapp.doubt.subjectFilter.SubjectFilterFragment
import com.dornerio.tbapp.models.dnd.DoubtSubjectItem
import com.dornerio.tbapp.models.doubts.DoubtsOnAnalysisResultInformation
import com.dornerio.tbapp.models.exam.examScreen.StringUtil
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import app.analytics.ProfileInfo
import app.prefs.AppPrefs
import app.analytics.events.DoubtsFilterEvent
import app.doubt.databinding.AllDoubtsBaseBinding
import app.doubts.ui.DoubtItemDecoration
import app.doubts.ui.DoubtsAdapter
import app.doubts.ui.DoubtsModule
import app.doubts.ui.DoubtsViewModel
import app.doubts.ui.DoubtsViewModelFactory
import app.doubts.ui2.AnalyticsEvent
import doubtfilter.DoubtFilterViewModel
import doubtfilter.FilterAppliedEvent
import de.greenrobot.event.EventBus
import subjectfilter.EventMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.TimeUtils
import app.util2.disableItemAnimations
import app.util2.isNearBottom
import app.viewmodel2.FlagViewModel
import unnamed.DeleteDoubtEvent
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class AllDoubtsFragment : BaseFragment() {

    /**
     * Holds the timer subscription from startTimer; onDestroyView clears it.
     */
    private val disposables = CompositeDisposable()
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var binding: AllDoubtsBaseBinding
    private lateinit var adapter: DoubtsAdapter
    private lateinit var viewModel: DoubtsViewModel
    private lateinit var sharedViewModel: FlagViewModel
    private lateinit var filterViewModel: DoubtFilterViewModel
    /**
     * Set when a next page is requested and reset only in handleSuccess, so scroll callbacks that
     * fire in between cannot start a second page load.
     */
    private var isRequestInFlight = false
    /**
     * High-water mark of the last visible adapter position; the scroll listener only ever raises
     * it.
     */
    private var lastVisiblePosition: Int = 0
    private var bundle: AllDoubtsBundle? = null
    private var appreciationDialog: AppreciationScreenDialogFragment? = null
    /**
     * Latest tick value from the one-second interval in startTimer, exposed through
     * getTimerSeconds.
     */
    private var timerSeconds: Long = 0
    private var subjectFilterFragment: SubjectFilterFragment? = null
    /**
     * Gate for EventMessage events; while false (the default) open_filter and apply_filter events
     * are ignored.
     */
    private var subjectFilterEnabled = false
    /**
     * Label text of the checked section chip, or "" when none; getSelectedSectionValue maps it to
     * the request value.
     */
    private var selectedSection = ""
    /**
     * Section label to request value, filled by populateSectionValues before any section chip can
     * be clicked.
     */
    private val sectionValues = HashMap<String, String>()
    /**
     * Latest item from viewModel.selectedDoubt; supplies the user name, tag id and subject id for
     * the appreciation dialog.
     */
    private var currentDoubtItem: DoubtItemViewType = DoubtItemViewType()
    /**
     * Set from viewModel.resetEvent and consumed by showAppreciationDialog, so one event yields at
     * most one dialog.
     */
    private var appreciationPending = false
    /**
     * Subject id sent with every list request; "" until applySubjectFilter sets it.
     */
    private var selectedSubjectId: String = ""

    /**
     * Handles filterViewModel.filterResult. A non-empty subject list becomes chips, capped at 10,
     * so 14 subjects give chips for the first 10 only. An empty list hides the filter row. Data
     * that is not an ArrayList leaves the row as it is.
     */
    private fun loaderResult(baseResult: RequestResult<*>) {
        when (baseResult) {
            is RequestResult.Loading -> {
                showLoading()
            }

            is RequestResult.Success -> {
                (baseResult.data as? ArrayList<DoubtSubjectItem>)?.let {
                    if (it.isEmpty()) {
                        hideFilterViews()
                    } else {
                        addSubjectChips(ArrayList(it.take(10)))
                    }
                }
            }

            is RequestResult.Error -> {
                handleErrorState()
            }
        }
    }

    /**
     * Runs from the vertical scroll callback set in setupAdapterListeners. It marks secondFlag on
     * every call, but requests the next page only when the layout manager is near the bottom and
     * no page request is pending.
     */
    private fun loadDoubtsIfVisible() {
        sharedViewModel.secondFlag.value = true
        if (!layoutManager.isNearBottom()) return

        if (isRequestInFlight) return

        isRequestInFlight = true

        // The type is set again before paging, so the next page uses the bundle type, or "" when
        // the bundle is missing.
        viewModel.setType(bundle?.type ?: "")
        viewModel.loadNextPage()
    }

    private fun setLoadMoreFlag() {
        sharedViewModel.thirdFlag.value = true
    }

    /**
     * Shows the dialog only when the fragment is attached, an appreciation is pending and no
     * dialog with this tag exists. The pending flag is cleared before the dialog is built. If the
     * user name or tag id is null, no dialog appears and the flag is still used up.
     */
    fun showAppreciationDialog(question: Boolean, pageType: String) {
        if (!isAdded) return

        val fragment = childFragmentManager.findFragmentByTag("AppreciationScreenDialogFragment")
        if (appreciationPending && fragment == null) {
            appreciationPending = false
            appreciationDialog = currentDoubtItem.user?.name?.let {
                currentDoubtItem.doubtTag?.id?.let { id ->
                    AppreciationScreenDialogFragment.newInstance(
                        it,
                        id,
                        question,
                        selectedSubjectId,
                        bundle?.productId,
                        currentDoubtItem.subjectId,
                        pageType = pageType
                    )
                }
            }
            // The same tag is used for the lookup above, so a second call while the dialog is
            // showing finds it and does nothing.
            appreciationDialog?.show(childFragmentManager, "AppreciationScreenDialogFragment")
        }
    }

    private fun showLoading() {
    }

    private fun handleErrorState() {
        hideFilterViews()
    }

    private fun openGlobalFilter() {
        GlobalDoubtsFilterActivity.launch(requireContext())
    }

    /**
     * Opens only when the bundle has a productId, and passes the current selectedSubjectId so the
     * sheet can show it. The reference is kept so onStop can dismiss the sheet.
     */
    private fun openSubjectFilter() {
        if (bundle?.productId != null) {
            subjectFilterFragment =
                    SubjectFilterFragment.newInstance(
                            SubjectFilterBundle(
                                    bundle?.productId!!,
                                    selectedSubjectId
                            )
                    )
            subjectFilterFragment?.show(childFragmentManager, "tag")
        }
    }

    /**
     * Runs when a subject chip is checked. It sends the user id in avatarUrl, the bundle type in
     * bio when pageType is set (a null type becomes the text "null"), and the stored subject count
     * plus one in nickname, so 4 stored subjects give "5".
     */
    private fun logDoubtPostAnalytics() {
        val profileInfo = ProfileInfo()
        profileInfo.avatarUrl = AppPrefs.getUserId()
        bundle?.let { bund ->

            if (bund.pageType != null) {
                profileInfo.bio = bundle?.type.toString()
            }
        }

        profileInfo.nickname = (AppDatabase.getInstance().getNewsDao().getAllSubjects().size + 1).toString()

        AnalyticsRouter.trackEvent(DoubtsFilterEvent(profileInfo), context)
    }

    /**
     * Runs after a filter is applied. It builds the same fields as logDoubtPostAnalytics, but
     * nickname is the plain subject count, and it is left unset when the DAO returns null.
     */
    private fun logFilterAppliedAnalytics(s: String) {
        val profileInfo = ProfileInfo()
        profileInfo.avatarUrl = AppPrefs.getUserId()
        bundle?.let { bund ->

            if (bund.pageType != null) {
                profileInfo.bio = bundle?.type.toString()
            }
        }

        val subjectList: List<DoubtSubjectItem>? = AppDatabase.getInstance().getNewsDao().getAllSubjects()
        if (subjectList != null) {
            profileInfo.nickname = subjectList.size.toString()
        }

        AnalyticsRouter.trackEvent(DoubtsFilterEvent(profileInfo), context)
    }

    /**
     * Re-requests the list with the current subject and section. It does nothing without a bundle,
     * and unlike refreshFilterState it neither scrolls to the top nor updates fourthFlag.
     */
    private fun fetchDoubts() {
        bundle?.let {
            viewModel.refresh(it.entityType, it.productId, it.pageType, selectedSubjectId, it.type, getSelectedSectionValue())
        }
    }

    fun setSubjectFilterEnabled(enable: Boolean) {
        subjectFilterEnabled = enable
    }

    /**
     * Rebuilds the chip group from scratch. The subject whose Id matches the pending analysis tag
     * id is marked selected before its chip is built, so that chip starts checked. The change
     * listener is attached after creation, so this initial check does not call
     * onSubjectChipChecked.
     */
    private fun addSubjectChips(doubtsList: ArrayList<DoubtSubjectItem>) {
        binding.filterChipGroup.removeAllViews()
        for (i in doubtsList) {
            if(pendingInformation?.doubtTag?.id == i.Id)
            {
                i.isSelected = true
            }
            val chip = createSubjectChip(i)
            chip.setOnCheckedChangeListener { _, isChecked ->
                onSubjectChipChecked(chip, isChecked)
            }
            binding.filterChipGroup.addView(chip)
        }

        // Pushes the pending tag selection into the filter view model, refetches subject filters
        // and refreshes the list. pendingInformation is then cleared, so the chip rebuild caused
        // by that refetch does not apply the selection again.
        if (pendingInformation?.doubtTag?.id != null) {
            filterViewModel.setSelectedSubjects(filterViewModel.subjectsFromInformation(pendingInformation))
            filterViewModel.applySelection()
            filterViewModel.fetchFilters("subject")
            refreshFilterState()
            pendingInformation = null
        }
    }

    /**
     * chip.tag holds the DoubtSubjectItem set in createSubjectChip. Checking selects the subject
     * and logs analytics, unchecking deselects it, and both paths apply the selection and reload
     * from the top.
     */
    private fun onSubjectChipChecked(
        chip: Chip,
        isChecked: Boolean
    ) {
        if (isChecked) {
            val subject = chip.tag as DoubtSubjectItem
            filterViewModel.selectSubject(subject)
            logDoubtPostAnalytics()
        } else {
            val subject = chip.tag as DoubtSubjectItem
            filterViewModel.deselectSubject(subject)
        }

        filterViewModel.applySelection()
        refreshFilterState()
    }

    fun setLastVisiblePosition(pos: Int) {
        lastVisiblePosition = pos
    }

    fun getLastVisiblePosition(): Int = lastVisiblePosition

    fun getTimerSeconds(): Long = timerSeconds

    /**
     * Called for each non-empty result to bring back a filter row that an empty result or an error
     * may have hidden.
     */
    private fun updateFilterVisibility() {
        bundle?.let { bundle ->
            updateSubjectFilter(bundle)
            updateSectionFilter(bundle)
        }
    }

    /**
     * Shows the subject row and the global filter entry only for a global "all_doubts_page" whose
     * type is not "Exam Screen". Any other bundle leaves visibility unchanged.
     */
    private fun updateSubjectFilter(bundle: AllDoubtsBundle) {
        if (bundle.pageType == "all_doubts_page" && bundle.entityType == "global") {
            binding.apply {
                filterChipGroupContainer.visibility =
                    if (bundle.type != "Exam Screen") View.VISIBLE else View.GONE
                filterText.visibility =
                    if (bundle.type != "Exam Screen") View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The section row for "my_doubts_page" has no global filter entry, so filterText stays hidden.
     */
    private fun updateSectionFilter(bundle: AllDoubtsBundle) {
        if (bundle.pageType == "my_doubts_page") {
            binding.filterText.visibility = View.GONE
            binding.filterChipGroupContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the group with the three fixed section labels. The value map is filled first, so
     * each click can already resolve its request value.
     */
    private fun addSectionChips() {
        binding.filterChipGroup.removeAllViews()
        val labels = getSectionLabels()
        populateSectionValues()
        labels.forEach { label ->
            val chip = createSectionChip(label)
            chip.setOnClickListener { onSectionChipClicked(chip, it) }
            binding.filterChipGroup.addView(chip)
        }
    }

    /**
     * Makes the section chips act as a single-choice toggle. If selectedSection is "Solved",
     * tapping Solved clears it to "" and reloads with "". Tapping Unsolved sets "Unsolved" and
     * reloads with "unsolved".
     */
    private fun onSectionChipClicked(chip: Chip, it: View) {
        // Unchecks every chip first, so at most one chip is checked after this click.
        binding.filterChipGroup.clearCheck()
        selectedSection = if (chip.text.toString() != selectedSection) {
            chip.text.toString().also { chip.isChecked = true }
        } else {
            chip.isChecked = false
            ""
        }
        fetchDoubts()
    }

    private fun showDoubtsList() {
        binding.allDoubtsRecyclerView.visibility = View.VISIBLE
    }

    private fun submitDoubts(items: ArrayList<*>) {
        // On an empty result the empty state is shown and the list made invisible. An empty list
        // is still submitted so that rows from the previous result are dropped.
        if (items.isEmpty()) {
            showEmptyState()
            hideNetworkState()
            hideList()
            // The filter row stays visible on an empty result while a section or chip is selected,
            // so the user can still change or clear that selection.
            if (selectedSection.isEmpty() && !hasCheckedChip()) {
                hideFilterViews()
            }
            adapter.submitList(ArrayList())
        } else {
            hideEmptyState()
            showDoubtsList()
            // Filter visibility is re-evaluated only for non-empty results.
            updateFilterVisibility()
            hideNetworkState()
            adapter.submitList(items)
        }
    }

    /**
     * Scans the group children; children that are not Chips are skipped.
     */
    private fun hasCheckedChip(): Boolean {
        for (i in 0 until binding.filterChipGroup.childCount) {
            if ((binding.filterChipGroup.getChildAt(i) as? Chip)?.isChecked == true) return true
        }
        return false
    }

    /**
     * Handles apply_filter. It stores the new subject id, jumps to the top and refreshes with the
     * current section.
     */
    private fun applySubjectFilter(subjectFilter: SubjectFilter) {
        selectedSubjectId = subjectFilter.id
        layoutManager.scrollToPosition(0)
        bundle?.let {
            viewModel.refresh(it.entityType, it.productId, it.pageType, selectedSubjectId, it.type, getSelectedSectionValue())
        }
    }

    /**
     * Driven by the fourthFlag observer; true selects the "selected" icon. It does nothing when
     * the fragment has no context.
     */
    private fun updateFilterIcon(isApplied: Boolean) {
        context?.let {
            val drawable = if (isApplied) {
                ContextCompat.getDrawable(it, com.dornerio.tbapp.resource_module.R.drawable.ic_filter_selected_blue)
            } else {
                ContextCompat.getDrawable(it, com.dornerio.tbapp.resource_module.R.drawable.ic_filter_unselected_blue)
            }
            binding.filterText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    /**
     * These labels must match the keys in populateSectionValues exactly; an unmatched label maps
     * to "".
     */
    private fun getSectionLabels(): ArrayList<String> = ArrayList<String>().apply {
        add("Solved")
        add("Unsolved")
        add("Similar Doubts")
    }

    private fun populateSectionValues() {
        sectionValues["Solved"] = "solved"
        sectionValues["Unsolved"] = "unsolved"
        sectionValues["Similar Doubts"] = "similarDoubts"
    }

    /**
     * Jumps to the top and refreshes with the current filters. fourthFlag, which drives the filter
     * icon, takes the value of hasMoreDoubts read right after the refresh call.
     */
    private fun refreshFilterState() {
        layoutManager.scrollToPosition(0)
        bundle?.let {
            viewModel.refresh(it.entityType, it.productId, it.pageType, selectedSubjectId, it.type, getSelectedSectionValue())
            sharedViewModel.fourthFlag.value = viewModel.hasMoreDoubts()
        }
    }

    /**
     * The first load uses getAllDoubts instead of refresh and also decides which filter row to
     * build. fourthFlag is set even when no bundle exists.
     */
    private fun fetchInitialDoubts() {
        bundle?.let {
            viewModel.getAllDoubts(it.entityType, it.productId, it.pageType, selectedSubjectId, it.type, getSelectedSectionValue())
            it.updateFilterRequirement()
        }
        sharedViewModel.fourthFlag.value = viewModel.hasMoreDoubts()
    }

    /**
     * Chooses the filter row from the page type. A non-product "all_doubts_page" outside "Exam
     * Screen" requests subject filters, and the chips then come back through loaderResult.
     * "my_doubts_page" builds section chips. Every other case, including a null pageType, hides
     * the row.
     */
    private fun AllDoubtsBundle.updateFilterRequirement() {
        if (pageType == "all_doubts_page") {
            if (entityType != "product" && type != "Exam Screen") {
                filterViewModel.fetchFilters("subject")
            } else {
                hideFilterViews()
            }
        } else if (pageType == "my_doubts_page") {
            binding.filterText.visibility = View.GONE
            binding.filterChipGroupContainer.visibility = View.VISIBLE
            addSectionChips()
        } else {
            hideFilterViews()
        }
    }

    /**
     * Inflated without a parent, so the chip gets its layout params only when it is added to the
     * group. The close icon is chosen once here from isSelected (close when selected, add
     * otherwise). Tapping it calls performClick, so it toggles the chip just like tapping the
     * body.
     */
    private fun createSubjectChip(subject: DoubtSubjectItem) =
        (layoutInflater.inflate(com.dornerio.tbapp.doubt.R.layout.doubt_filter_chip, null) as Chip).apply {
            val chip = this
            text = subject.title?.let { TimeUtils.sanitizeSpaces(it) }
            tag = subject
            closeIcon = if (subject.isSelected) {
                ContextCompat.getDrawable(requireContext(), com.dornerio.tbapp.resource_module.R.drawable.ic_close_svg)
            } else {
                ContextCompat.getDrawable(requireContext(), com.dornerio.tbapp.resource_module.R.drawable.ic_add)
            }
            setOnCloseIconClickListener { chip.performClick() }
            isChecked = subject.isSelected
            if (isChecked) {
                isEnabled
            }
        }

    /**
     * Section chips hide the close icon and always start unchecked; only onSectionChipClicked
     * changes their state.
     */
    private fun createSectionChip(label: String) =
        (layoutInflater.inflate(com.dornerio.tbapp.doubt.R.layout.doubt_filter_chip, null) as Chip).apply {
            val chip = this
            text = label
            isCloseIconVisible = false
            setOnCloseIconClickListener { chip.performClick() }
            isChecked = false
            if (isChecked) {
                isEnabled
            }
        }


    /**
     * Returns "" both when no section is chosen and when the label has no mapped value.
     */
    private fun getSelectedSectionValue() = sectionValues[selectedSection] ?: ""

    private fun hideEmptyState() {
        binding.emptyStateBinding.root.visibility = View.GONE
    }

    /**
     * Index 1 of a new Throwable's trace skips this method, so this names the caller.
     * For example, "AllDoubtsFragment.postServerError():666".
     */
    private fun getFileLineNo() = with(Throwable().stackTrace[1]) {
        className.let { it.substring(it.lastIndexOf(".") + 1) }
            .plus(".").plus(methodName).plus("():").plus(lineNumber)
    }

    /**
     * Hides both the included network-state layout and the scroll container that holds it.
     */
    private fun hideNetworkState() {
        view?.findViewById<View>(com.dornerio.tbapp.doubt.R.id.include_network_states)?.visibility = View.GONE
        binding.rootScrollView.visibility = View.GONE
    }

    /**
     * Registers two listeners. The first raises lastVisiblePosition whenever a later item becomes
     * visible. The second sets the shared firstFlag to true while the user drags and false for
     * idle or settling. The guard skips everything if setupRecyclerView has not run.
     */
    private fun handleRVScroll() {
        if (::layoutManager.isInitialized) {
            // Seeds the mark before any scrolling; LinearLayoutManager returns -1 when no item is
            // visible.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            binding.allDoubtsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val lastPosition = getLastVisiblePosition()

                    if (lastPosition < layoutManager.findLastVisibleItemPosition())
                        setLastVisiblePosition(layoutManager.findLastVisibleItemPosition())
                }
            })

            binding.allDoubtsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val scrollState = recyclerView.scrollState
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING)
                        sharedViewModel.firstFlag.value = true
                    else
                        sharedViewModel.firstFlag.value = false
                }
            })
        }
    }

    private fun hideFilterViews() {
        binding.apply {
            filterChipGroupContainer.visibility = View.GONE
            filterText.visibility = View.GONE
        }
    }

    /**
     * The order matters. View models must exist before observers and readArguments (which calls
     * setType). The bundle must be read before the adapter is built with its type. The adapter
     * must exist before listeners are registered on it, and the initial fetch runs once everything
     * is wired. EventBus registration is undone in onDestroyView.
     */
    private fun init() {
        EventBus.getDefault().register(this)
        initViewModel()
        initViewModelObservers()
        readArguments()
        initViews()
        setupAdapterListeners()
        fetchInitialDoubts()
        startTimer()
        handleRVScroll()
    }

    /**
     * Starts with the error and no-network views hidden and wires the retry controls.
     */
    private fun initNetworkContainer() {
        binding.apply {
            networkStatesView.visibility = View.GONE
            rootScrollView.visibility = View.GONE
            view?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)?.setOnClickListener {
                fetchInitialDoubts()
            }
            view?.findViewById<Button>(com.dornerio.tbapp.base_question.R.id.retry)
                ?.setOnClickListener {
                    retryFetch()
                }
        }
    }

    fun retryFetch() {
        fetchDoubts()
    }

    /**
     * viewModel and filterViewModel are scoped to this fragment. sharedViewModel is scoped to the
     * activity, so its flags are seen by anything else using it in the same activity.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, DoubtsViewModelFactory()).get(DoubtsViewModel::class.java)
        filterViewModel = ViewModelProvider(
            this,
            DoubtsModule.provideDoubtsUseCase()
        ).get(DoubtFilterViewModel::class.java)
        sharedViewModel =
            ViewModelProviders.of(requireActivity()).get(FlagViewModel::class.java)
    }

    /**
     * Bound to viewLifecycleOwner, so the observers stop with the view and are added again by
     * init() on the next view.
     */
    private fun initViewModelObservers() {
        viewModel.result.observe(
            viewLifecycleOwner,
            Observer { result ->
                dispatchResult(result)
            }
        )

        filterViewModel.filterResult.observe(
            viewLifecycleOwner,
            Observer { result ->
                loaderResult(result)
            }
        )

        sharedViewModel.fourthFlag.observe(
            viewLifecycleOwner,
            Observer { isApplied ->
                updateFilterIcon(isApplied)
            }
        )

        viewModel.resetEvent.observe(viewLifecycleOwner,
            Observer { question ->
                appreciationPending = question
            })

        viewModel.selectedDoubt.observe(viewLifecycleOwner,
            Observer {
                currentDoubtItem = it
            }
        )
    }

    private fun initViews() {
        initNetworkContainer()
        setupRecyclerView()
    }

    private fun hideList() {
        binding.allDoubtsRecyclerView.visibility = View.INVISIBLE
    }

    /**
     * Creates a layout manager or adapter only when the field is unset or the RecyclerView lacks
     * one. A recreated view has neither, so it gets new ones. The decoration is added only once
     * per RecyclerView.
     */
    private fun setupRecyclerView() {
        if (::layoutManager.isInitialized.not() || binding.allDoubtsRecyclerView.layoutManager == null) {
            layoutManager = LinearLayoutManager(activity)
            binding.allDoubtsRecyclerView.layoutManager = layoutManager
        }

        if (::adapter.isInitialized.not() || binding.allDoubtsRecyclerView.adapter == null) {
            adapter = DoubtsAdapter(childFragmentManager, bundle?.type)
            binding.allDoubtsRecyclerView.adapter = adapter
            binding.allDoubtsRecyclerView.disableItemAnimations()
        }

        if (binding.allDoubtsRecyclerView.itemDecorationCount == 0) {
            binding.allDoubtsRecyclerView.addItemDecoration(DoubtItemDecoration())
        }
    }

    /**
     * With no "doubts_bundle" argument, bundle stays null and every bundle-dependent request and
     * filter step is skipped.
     */
    private fun readArguments() {
        bundle = arguments?.getParcelable("doubts_bundle")
        viewModel.setType(bundle?.type ?: "")
    }

    /**
     * The first callback drives paging through loadDoubtsIfVisible, and the second sets the shared
     * thirdFlag.
     */
    private fun setupAdapterListeners() {
        with(UiUtils) {
            binding.allDoubtsRecyclerView.addVerticalScrollCallbacks(
                { loadDoubtsIfVisible() },
                { setLoadMoreFlag() }
            )
        }

        // When items are inserted starting at position 0, the list smooth-scrolls to the top so
        // the new head items are visible.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0)
                    if (binding.allDoubtsRecyclerView != null)
                        layoutManager.smoothScrollToPosition(
                            binding.allDoubtsRecyclerView, null,
                            0
                        )
            }
        })

        binding.filterText.setOnClickListener {
            openGlobalFilter()
        }
    }

    /**
     * Routes each DoubtsViewModel result to its state handler; Loading does nothing here.
     */
    private fun dispatchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> onLoadingState()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    private fun onLoadingState() {
    }

    /**
     * A null payload is ignored. Otherwise the list is shown and filled, and isRequestInFlight is
     * cleared so scrolling can request the next page.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        result.data?.let { data ->
            hideNetworkState()
            showDoubtsList()
            submitDoubts(data as ArrayList<*>)
            isRequestInFlight = false
        }
    }

    /**
     * With a network, the failure is treated as a server error and reported to analytics; without
     * one, the no-network state is shown.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        val throwable = result.exception
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Shows the no-network container with a fade-in and hides the error and progress containers.
     * It shows the network_not_found message and hides the list, the filter row and the empty
     * state.
     */
    private fun onNetworkError(throwable: Throwable) {
        binding.networkStatesView.visibility = View.VISIBLE
        binding.rootScrollView.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).fadeInIfPresent()
        TimeUtils.showServerError(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
        hideList()
        hideFilterViews()
        hideEmptyState()
    }

    /**
     * Works like onNetworkError but shows the error container, builds its message from the
     * throwable details and then posts an analytics error event.
     */
    private fun onServerError(throwable: Throwable) {
        binding.networkStatesView.visibility = View.VISIBLE
        binding.rootScrollView.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).fadeInIfPresent()
        val error = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        TimeUtils.showServerError(requireContext(), error)
        hideList()
        hideEmptyState()
        hideFilterViews()
        postServerError(throwable)
    }

    /**
     * Every error event gets the screen name, message, caller location and constant attributes.
     * HttpException failures also carry the error code (-1 when none) and the API name ("" when
     * none).
     */
    private fun postServerError(throwable: Throwable) {
        val attributes = ErrorStateEventAttributes()
        attributes.screen = AnalyticsRouter.getCurrentScreenName()
        attributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        attributes.fileLineNo = getFileLineNo()
        attributes.setConstantAttributes(requireContext())

        if (throwable is HttpException) {
            val error = throwable
            attributes.errorCode = RetrofitErrorUtils.errorCode(error) ?: -1
            attributes.api = RetrofitErrorUtils.apiName(error) ?: ""
        }
        postErrorEvent(attributes, throwable)
    }

    /**
     * Compares the type to "Exam Screen" ignoring case, so "exam screen" also counts. That flag is
     * passed to StringUtil.stringSwitcher to pick the message resource.
     */
    private fun showEmptyState() {
        val isExamType = bundle?.type?.equals("Exam Screen", true) == true
        binding.emptyStateBinding.noDataTv.text =
            getString(StringUtil.stringSwitcher(com.dornerio.tbapp.resource_module.R.string.no_doubts_added, isExamType))
        binding.emptyStateBinding.root.visibility = View.VISIBLE
    }

    /**
     * Resets the count, then Observable.interval emits 0, 1, 2 and so on, the first one second
     * after subscribing. After three seconds timerSeconds is therefore 2. The subscription lives
     * in disposables until onDestroyView.
     */
    fun startTimer() {
        timerSeconds = 0L
        disposables.add(
            Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { seconds ->
                    if (seconds != null) {
                        timerSeconds = seconds
                    }
                }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.doubt.R.layout.all_doubts_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        appreciationDialog = null
    }

    /**
     * Undoes the EventBus registration made in init(). clear() rather than dispose() stops the
     * timer and still lets the composite accept the new subscription made when the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        disposables.clear()
    }

    /**
     * Delivered on the main thread by EventBus. For items of type "doubt", the page type and event
     * key pick the view model reload, and "add_to_my_doubts" shows a toast only when flag is
     * exactly false.
     */
    fun onEventMainThread(doubtsEventBus: AnalyticsEvent) {
        doubtsEventBus.let { event ->
            if (event.doubtItem?.type == "doubt") {
                bundle?.let {
                    it.pageType?.let { pageType ->
                        val isExamScreen = event.doubtItem?.isFromExamScreen ?: false
                        when (pageType) {
                            "all_doubts_page" -> when (event.key) {
                                "add_to_my_doubts" -> {
                                    if (event.flag == false) {
                                        ToastUtils.showLongToast(
                                            requireContext(),
                                            requireContext().getString(
                                                StringUtil.stringSwitcher(
                                                    com.dornerio.tbapp.resource_module.R.string.added_to_my_doubt,
                                                    isExamScreen
                                                )
                                            )
                                        )
                                    }
                                    viewModel.loadSimilarDoubts(event.doubtItem)
                                }

                                "upvote_doubt" -> {
                                    viewModel.loadSimilarDoubts(event.doubtItem)
                                }

                                "downVote_doubt" -> {
                                    viewModel.loadSimilarDoubts(event.doubtItem)
                                }

                                "remove_from_my_doubts" -> {
                                    viewModel.loadSimilarDoubts(event.doubtItem)
                                }
                            }

                            "my_doubts_page" -> when (event.key) {
                                "add_to_my_doubts" -> {
                                    if (event.flag == false) {
                                        ToastUtils.showLongToast(
                                            requireContext(),
                                            requireContext().getString(
                                                StringUtil.stringSwitcher(
                                                    com.dornerio.tbapp.resource_module.R.string.added_to_my_doubt,
                                                    isExamScreen
                                                )
                                            )
                                        )
                                    }
                                    viewModel.loadComments(event.doubtItem)
                                }

                                "upvote_doubt" -> {
                                    viewModel.loadSimilarDoubts(event.doubtItem)
                                }

                                "downVote_doubt" -> {
                                    viewModel.loadSimilarDoubts(event.doubtItem)
                                }

                                "remove_from_my_doubts" -> {
                                    viewModel.loadDoubtReplies(event.doubtItem)
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every event, whatever its item type, in addition to the page-specific
            // handling above. Posting an answer, comment or doubt reloads the list, and answers
            // are also passed to the view model.
            when (event.key) {
                "upvote_doubt", "downVote_doubt" -> viewModel.loadSimilarDoubts(event.doubtItem)
                "post_answer", "post_comment", "post_doubt" -> {
                    fetchDoubts()
                    if (event.key == "post_answer") viewModel.onDoubtsEvent(event)
                }
                "exit_doubt_posting" -> if (bundle?.pageType == "my_doubts_page") fetchDoubts()
            }
        }
    }

    /**
     * Dismisses the subject filter sheet and drops its reference before the fragment stops.
     */
    override fun onStop() {
        subjectFilterFragment?.dismiss()
        subjectFilterFragment = null
        super.onStop()
    }

    /**
     * Every new view runs the full init() sequence.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Ignored until setSubjectFilterEnabled(true). open_filter opens the sheet only for non-global
     * entities, and apply_filter expects a SubjectFilter as the value.
     */
    fun onEventMainThread(subjectFilterEventBus: EventMessage) {
        if (!subjectFilterEnabled) {
            return
        }
        if (subjectFilterEventBus.key == "open_filter") {
            if (bundle?.entityType != "global")
                openSubjectFilter()
        } else if (subjectFilterEventBus.key == "apply_filter") {
            val subjectFilter = subjectFilterEventBus.value as SubjectFilter
            applySubjectFilter(subjectFilter)
        }
    }

    /**
     * pendingInformation lives in the companion, so one value is shared by all instances. A null
     * argument to create leaves any earlier value in place, and only addSubjectChips clears it
     * once applied.
     */
    companion object {

        private var pendingInformation: DoubtsOnAnalysisResultInformation? = null

        /**
         * Stores the bundle under "doubts_bundle", the key readArguments reads.
         */
        fun create(
            doubtsBundle: AllDoubtsBundle,
            doubtsOnAnalysisResultInformation: DoubtsOnAnalysisResultInformation?
        ): AllDoubtsFragment {
            val bundle = Bundle()
            bundle.putParcelable("doubts_bundle", doubtsBundle)
            val allDoubtsFragment = AllDoubtsFragment()
            allDoubtsFragment.arguments = bundle
            if (doubtsOnAnalysisResultInformation != null) {
                pendingInformation = doubtsOnAnalysisResultInformation
            }
            return allDoubtsFragment
        }
    }

    /**
     * Deleted or reported doubts reload that doubt's detail for this page type. For a blocked
     * user, only bundles of type "doubt" trigger the detail reload and also a full list refresh.
     */
    fun onEventMainThread(event: DeleteDoubtEvent) {
        if (event.key == "delete_doubt") {
            event.bundle?.doubtId?.let { doubtId ->
                bundle?.let {
                    viewModel.loadDoubtDetail(doubtId, it.pageType)
                }
            }
        }
        else if (event.key == "doubt_reported") {
            event.bundle?.doubtId?.let { doubtId ->
                bundle?.let {
                    viewModel.loadDoubtDetail(doubtId, it.pageType)
                }
            }
        }
        else if (event.key == "doubt_user_blocked") {
            val deleteBundle = event.bundle
            if (deleteBundle != null) {
                if (deleteBundle.type == "doubt") {
                    bundle?.let { viewModel.loadDoubtDetail(deleteBundle.doubtId!!, it.pageType) }
                    fetchDoubts()
                }
            }
        }
    }

    /**
     * Only "all_doubts_page" reacts. Applying a filter refetches subject chips, refreshes the list
     * and logs analytics. Clearing resets the filter view model without refreshing the list.
     */
    @Throws(CloneNotSupportedException::class)
    fun onEventMainThread(doubtFilterEventBus: FilterAppliedEvent) {
        if (bundle?.pageType == "all_doubts_page") {
            if (doubtFilterEventBus.eventName == "on_filter_applied") {
                filterViewModel.fetchFilters("subject")
                refreshFilterState()
                logFilterAppliedAnalytics(doubtFilterEventBus.getPayload())
            } else if (doubtFilterEventBus.eventName == "on_clear_filter_clicked") {
                filterViewModel.clearFilters()
                filterViewModel.resetSelection()
            }
        }
    }
}
