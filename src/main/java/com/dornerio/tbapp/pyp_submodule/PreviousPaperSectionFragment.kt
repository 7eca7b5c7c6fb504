/*
 * Shows the previous-year paper list from RalbeDorViewModel and switches the screen between a
 * loading overlay, the list, a no-network state and a server-error state. onViewCreated runs init,
 * which wires the view model observers, the recycler view and the retry buttons, and onResume asks
 * the view model for data. A paper-list result replaces items wholesale, and a super-group result
 * is spliced into that same list, so items and adapter are state shared by both paths. EventBus is
 * registered only between onStart and onStop, which limits when onEventMainThread can fire.
 */
package com.dornerio.tbapp.pyp_submodule

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.base_pass.talnevik.intro.TalneVikIntroFullScreenDialogFragment
import com.dornerio.tbapp.models.SectionTitle2Clicked
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import com.dornerio.tbapp.models.tests.DataForReattemptingTest
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R
import analysis.holders.ReattemptDialogHelper
import app.analytics.TalneVikPopupActivityEventAttributes
import app.prefs.AppPrefs
import app.pyp.cards.ItemSpacingDecoration
import app.pyp.cards.PypItemAdapter
import app.pyp.cards.TitleHolder
import app.test.TestModule
import app.test.databinding.LoadingListBinding
import app.ui3.ToastUtils
import de.greenrobot.event.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ralbedor.RalbeDorViewModel
import retrofit2.HttpException
import app.paging.ViewModelFactory

class PreviousPaperSectionFragment : BaseFragment() {
    /**
     * Built lazily on first access, using the store from PreviousOwnerViewModelStoreProducer and a
     * ViewModelFactory whose repository provider is bound to this fragment.
     */
    private val viewModel: RalbeDorViewModel by createViewModelLazy(
        RalbeDorViewModel::class,
        PreviousOwnerViewModelStoreProducer(
            FragmentProducer(this),
        ),
        factoryProducer = {
            ViewModelFactory(RalbeDorViewModel::class, PreviousPaperRepositoryProvider(this))
        }
    )

    /**
     * Assigned in initRV and reused by initAdapter; reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: PypItemAdapter

    /**
     * Limits the intro dialog to one showing per fragment instance; it is set inside the delayed
     * coroutine, not when the coroutine is scheduled.
     */
    var introShown = false

    lateinit var binding: LoadingListBinding

    private var talneVikSheet: TalneVikBottomSheet? = null

    /**
     * Null until a paper-list success passes through setItems; handleSuccessResult dereferences it
     * with !!, so it needs that result to have arrived first.
     */
    private var items: MutableList<Any>? = null

    companion object Factory {
        fun create(): PreviousPaperSectionFragment {
            return PreviousPaperSectionFragment()
        }
    }

    /**
     * The response is not read; this only redraws whatever items already holds.
     */
    private fun refreshAdapter(response: TargetSuperGroupResponse) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Handles super-group results, while handleResultState handles paper-list results.
     */
    private fun dispatchResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Success -> handleSuccessResult(result)
            is RequestResult.Error -> handleErrorResult(result)
            is RequestResult.Loading -> showLoadingResult(result)
        }
    }

    private fun handleErrorResult(result: RequestResult.Error<Any>) {
        val throwable = result.throwable

        // Connectivity at handling time picks the branch, not the throwable's type: a timeout
        // while offline goes to onNetworkError, and the same timeout while online goes to
        // onServerError.
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)

    }

    private fun showLoadingResult(result: RequestResult.Loading<Any>) {
        showLoading()
    }

    private fun handleSuccessResult(result: RequestResult.Success<Any>) {
        hideLoading()
        // Replace any earlier super group entry with the new one, placed before the last item
        val itemsTemp = ArrayList<Any>()
        for (item in items!!) {
            if (item !is SuperGroupTargets_PyPResponse) {
                itemsTemp.add(item)
            }
        }
        items = itemsTemp
        // Inserts before the last element: [A, oldGroup, B, C] filters to [A, B, C], and index 3 -
        // 1 = 2 gives [A, B, newGroup, C]. An empty list gives index -1, which throws
        // IndexOutOfBoundsException.
        items?.add(items!!.size - 1, result.data)
        // notifyDataSetChanged then forces a full redraw, whatever the adapter does with the new
        // list.
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

    private fun handleResultState(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showLoadingState()
            is RequestResult.Success -> handleSuccessState(result)
            is RequestResult.Error -> handleErrorState(result)
        }
    }

    private fun handleErrorState(result: RequestResult.Error<Any>) {
        val throwable = result.throwable

        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun handleSuccessState(result: RequestResult.Success<Any>) {
        hideLoading()
        setItems(result.data)
    }

    private fun setItems(any: Any?) {
        // Unchecked cast. A null or non-MutableList payload throws here, and the list object is
        // stored as is, so later super-group updates filter from it.
        items = any as MutableList<Any>
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }

    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method itself, so the reported frame is the
        // caller, postServerError.
        val ste1 = Throwable().stackTrace[1]
        // Drops everything up to the first dot, so
        // "com.dornerio.tbapp.pyp_submodule.PreviousPaperSectionFragment" becomes
        // "dornerio.tbapp.pyp_submodule.PreviousPaperSectionFragment", and the result looks like
        // "dornerio...PreviousPaperSectionFragment.postServerError():283".
        val t = ste1.className.substring(ste1.className.indexOf(".") + 1)
        // These Throwables are also created in this method, so index 1 still resolves to the same
        // caller frame.
        return (t + "." + Throwable().stackTrace[1].methodName + "():"
                + Throwable().stackTrace[1].lineNumber)
    }

    /**
     * Each container is looked up through view?, so a missing view skips them silently, but
     * binding.listView is always touched.
     */
    private fun hideLoading() {
        val shimmerContainer = view?.findViewById<View>(R.id.progress_bar_container)
        shimmerContainer?.visibility = View.GONE
        val emptyNoNetworkContainer = view?.findViewById<View>(R.id.empty_state_no_network_container)
        emptyNoNetworkContainer?.visibility = View.GONE
        val emptyErrorContainer = view?.findViewById<View>(R.id.empty_state_error_container)
        emptyErrorContainer?.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
    }

    private fun initAdapter() {
        adapter = PypItemAdapter(
            viewModel,
            parentFragmentManager,
            lifecycle,
            TalneVikPopupActivityEventAttributes.EventNames.ScreenNames().pypGlobal
        )
        binding.listView.adapter = adapter

        binding.listView.layoutManager = linearLayoutManager

        // Dynamic Spacing management...
        binding.listView.addItemDecoration(ItemSpacingDecoration(requireContext()))

        binding.listView.adapter = adapter
    }

    /**
     * Both empty states share one retry action, which reloads through loadData.
     */
    private fun initNetworkContainer() {
        val emptyNoNetworkContainer = view?.findViewById<View>(R.id.empty_state_no_network_container)
        val retryNoNetwork = emptyNoNetworkContainer?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
        retryNoNetwork?.setOnClickListener { retry() }
        val emptyErrorContainer = view?.findViewById<View>(R.id.empty_state_error_container)
        val retryError = emptyErrorContainer?.findViewById<TextView>(com.dornerio.tbapp.base_question.R.id.retry)
        retryError?.setOnClickListener { retry() }
    }

    //Init recycler view
    private fun initRV() {
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = linearLayoutManager

        val itemAnimator = binding.listView.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Turning off change animations keeps notifyDataSetChanged from cross-fading every row
            // on each reload.
            itemAnimator.supportsChangeAnimations = false
        }
        initAdapter()
    }

    /**
     * Bound to the view lifecycle, so delivery starts only once the view is started, after init
     * has built the adapter, and stops when the view is destroyed.
     */
    private fun initViewModelObservers() {
        viewModel.getPaperListLiveData().observe(viewLifecycleOwner) { result: RequestResult<Any> ->
            handleResultState(result)
        }
        viewModel.getSuperGroupLiveData().observe(viewLifecycleOwner) { result: RequestResult<Any> ->
            dispatchResult(result)
        }
        viewModel.getTargetSuperGroupLiveData().observe(viewLifecycleOwner) { result: TargetSuperGroupResponse ->
            refreshAdapter(result)
        }
        viewModel.getPdfLinkLiveData().observe(viewLifecycleOwner) { link ->
            openInChrome(link)
        }
        // Null values are skipped, which is the state the view model is asked to return to after
        // each hand-off.
        viewModel.getReattemptDataLiveData().observe(viewLifecycleOwner) { data ->
            data?.let { openReattemptTest(it) }
        }
        // The emitted value is ignored; every emission opens a new sheet.
        viewModel.getPopupShownLiveData().observe(viewLifecycleOwner) {
            showTalneVikSheet()
        }
    }

    private fun openReattemptTest(data: DataForReattemptingTest) {
        ReattemptDialogHelper.handleReattempt(
            data,
            activity,
            context,
            childFragmentManager
        )
        // Asked only after the helper has received the data, so a re-attached observer does not
        // reopen the same test.
        viewModel.clearReattemptData()
    }

    private fun openInChrome(link: String?) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // Pins the tab to Chrome. Without Chrome, launchUrl throws ActivityNotFoundException and
        // the toast below is shown instead of a fallback browser.
        customTabsIntent.intent.setPackage("com.android.chrome")
        try {
            customTabsIntent.launchUrl(requireContext(), android.net.Uri.parse(link))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "Please install Chrome to continue.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Unlike onServerError, this shows the no-network state with a fixed message and posts no
     * analytics event.
     */
    private fun onNetworkError(throwable: Throwable) {
        throwable.printStackTrace()
        val emptyNoNetworkContainer = view?.findViewById<View>(R.id.empty_state_no_network_container)
        emptyNoNetworkContainer?.visibility = View.VISIBLE
        val emptyErrorContainer = view?.findViewById<View>(R.id.empty_state_error_container)
        emptyErrorContainer?.visibility = View.GONE
        val shimmerContainer = view?.findViewById<View>(R.id.progress_bar_container)
        shimmerContainer?.visibility = View.GONE
        binding.listView.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_no_network_container))
        ToastUtils.showToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    /**
     * Shows the error state, toasts the throwable's details and then reports them through
     * postServerError.
     */
    private fun onServerError(throwable: Throwable) {
        throwable.printStackTrace()
        val errorContainer = view?.findViewById<View>(R.id.empty_state_error_container)
        errorContainer?.visibility = View.VISIBLE
        val emptyNoNetworkContainer = view?.findViewById<View>(R.id.empty_state_no_network_container)
        emptyNoNetworkContainer?.visibility = View.GONE
        val shimmerContainer = view?.findViewById<View>(R.id.progress_bar_container)
        shimmerContainer?.visibility = View.GONE
        binding.listView.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(view?.findViewById(R.id.empty_state_error_container))
        val errorMessage = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastUtils.showToast(requireContext(), errorMessage)
        postServerError(throwable)
    }

    /**
     * getFileLineNo must be called directly from this method for its stack index to name this
     * frame.
     */
    private fun postServerError(throwable: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        // Uses the nullable context, while the surrounding calls use requireContext.
        errorAttributes.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        errorAttributes.fileLineNo = getFileLineNo()
        errorAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            // Only HttpException fills code and api: a missing code becomes -1 and a missing api
            // becomes "". Other throwables keep ErrorStateEventAttributes' defaults.
            errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    /**
     * Hides both empty states and the list, so only the progress container stays visible until a
     * result arrives.
     */
    private fun showLoading() {
        view?.findViewById<View>(R.id.progress_bar_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.empty_state_no_network_container)?.visibility = View.GONE
        view?.findViewById<View>(R.id.empty_state_error_container)?.visibility = View.GONE
        binding.listView.visibility = View.GONE
    }

    /**
     * Observers are attached before initRV, which is harmless because LiveData delivers nothing
     * until the view starts. showLoading runs before any data, and the intro popup is scheduled
     * last.
     */
    fun init() {
        initViewModelObservers()
        initRV()
        initNetworkContainer()
        showLoading()
        showIntroPopup()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.test.R.layout.fragment_pyp_sections, container, false)
        return binding.root
    }

    fun loadData() {
        viewModel.fetchPreviousYearPapers()
    }

    /**
     * Named by the EventBus convention for main-thread delivery of posted SectionTitle2Clicked
     * events, and reached only while registered between onStart and onStop.
     */
    fun onEventMainThread(sectionTitle2Clicked: SectionTitle2Clicked) {
        val titleViewType: SectionTitleViewType2 = sectionTitle2Clicked.sectionTitleViewType2
        val titleHolder =
            TitleHolder(titleViewType.getTitle(requireContext()), titleViewType.any)
        TestModule.postTestChannelData(
            Pair<Any, Any>(requireContext(), titleHolder)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from the Chrome tab or the TalneVik screens.
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun retry() {
        loadData()
    }

    private fun showTalneVikSheet() {
        // A new sheet is created on each call, and only the latest reference is kept for
        // dismissAndReload.
        talneVikSheet = TalneVikBottomSheet.newInstance(previousPageName = "PYPGlobal", appliedFromComponent = "pitchComponent")
        talneVikSheet?.run {
            show(childFragmentManager, "TalneVikBottomSheetFragment")
        }
    }

    fun dismissAndReload() {
        talneVikSheet?.run {
            // Dismisses only a sheet that is attached or showing, then reloads regardless.
            if (isAdded || isVisible) dismiss()
        }
        loadData()
    }

    private fun showIntroPopup() {

        // Shown only while AppPrefs reports TalneVik as not valid and only under a remote-config
        // cap: a count of 2 with a maximum of 3 shows it, and a count of 3 does not.
        if (!AppPrefs.isTalneVikValid() && !introShown) {
            val countTalneVikPypIntroShown = AppPrefs.getTalneVikPypGlobalIntroCount()
            val maxCountToShow = AppRemoteConfig.getInstance().getMaxCountToShow()
            if (countTalneVikPypIntroShown < maxCountToShow) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view lifecycle scope, so destroying the view during this
                    // 3-second wait cancels the popup. The delay sits outside the try, so that
                    // cancellation is not caught below.
                    delay(3_000)
                    try {
                        introShown = true
                        // Both the flag and the stored count are updated even when a dialog with
                        // this tag already exists.
                        viewModel.increaseTalneVikIntroCount()
                        // The tag lookup stops a second dialog from stacking when one is already
                        // attached.
                        if (childFragmentManager.findFragmentByTag("TalneVikIntroFullScreenDialogFragment") == null) {
                            TalneVikIntroFullScreenDialogFragment.newInstance(false, TalneVikPopupActivityEventAttributes.EventNames.ScreenNames().pypGlobal)
                                .show(childFragmentManager, "TalneVikIntroFullScreenDialogFragment")
                        }
                    } catch (e: Exception) {
                        // Any exception from marking or showing the dialog is logged and
                        // swallowed, leaving the list screen running.
                        Log.e("PasProIntroPopup", "WasCrashingPrevented")
                    }
                }
            }
        }
    }
}
