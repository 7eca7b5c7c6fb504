/*
 * Hosts a two-tab pager of live tests, labelled Ongoing and Attempted, and switches between
 * loading, error and content states based on one view model's request results. After the view is
 * created, init reads arguments into fields and builds the pager and tabs. It then creates a
 * fragment-scoped LivePanelViewModel and an activity-scoped LivePanelTestsViewModel, observes them
 * and asks for campaign details. A successful result is cast to LivePanelDataHolder, and its
 * ongoing and attempted lists are handed to the shared view model. A failed result shows a
 * no-network or server-error state depending on connectivity, and server errors are also posted as
 * an analytics event with the caller's location.
 */
package com.dornerio.tbapp.android.ui.activities.livePanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.android.ui.activities.livePanel.fragments.onGoingDalbeNex.LiveTestFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.intro.TalneVikIntroFullScreenDialogFragment
import com.dornerio.tbapp.base_test_series.livePanel.fragments.attemptedDalbeNex.AttemptedLiveTestFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataHolder
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.ui.R as UiR
import app.analytics.TalneVikPopupActivityEventAttributes.EventNames
import app.analytics.QuadEventAttributes as PageViewEventAttributes
import app.analytics.events.CustomPageViewEvent
import app.prefs.AppPrefs
import app.testseries.binding.TabsBinding
import livepanel.ui.LivePanelTestsViewModel
import livepanel.ui.LivePanelViewModel
import livepanel.ui.LivePanelViewModelFactory
import ui.pager.FragmentManagerPagerAdapter
import app.obredex.ui.CustomerGluManager as CampaignUtils
import io.intercom.android.sdk.UserAttributes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LivePanelFragment : BaseFragment() {

    /**
     * The order must match the order in which setupTabs adds fragments: index 0 is Ongoing and
     * index 1 is Attempted, and trackTabSelected hard-codes the same mapping.
     */
    private val tabNames = listOf("Ongoing", "Attempted")
    private val analyticsEnabled = AnalyticsConfig.analytics_Enabled()
    private lateinit var adapter: FragmentManagerPagerAdapter

    /**
     * These defaults survive unless readArguments finds the matching key, and
     * createLiveTestFragment passes them on to the Ongoing tab.
     */
    private var categoryId: String? = ""
    private var fromQuiz: Boolean? = false
    private var openProTests: Boolean? = false

    private lateinit var binding: TabsBinding
    lateinit var viewModel: LivePanelViewModel
    /**
     * This holds the Ongoing tab fragment so refreshOngoingTests can reach it, and it stays null
     * until createLiveTestFragment runs inside initAdapter.
     */
    private var liveTestFragment: LiveTestFragment? = null

    /**
     * This flag lives only in memory and is set once the popup delay ends, so it blocks a second
     * popup only within this instance. The persisted count in AppPrefs limits showings across
     * instances.
     */
    private var proIntroShown: Boolean = false
    /**
     * Because this is obtained from the activity's ViewModelProvider, fragments of the same
     * activity that use that provider get this same instance and its refreshSignal.
     */
    private lateinit var livePanelSharedViewModel: LivePanelTestsViewModel
    fun retry() {
    }

    /**
     * Fragments are added in tab order, so position 0 is the Ongoing fragment. If either view is
     * missing, the fragments are still added but no tab labels are attached.
     */
    private fun setupTabs(
        adapter: FragmentManagerPagerAdapter,
        viewPager: ViewPager2?,
        tabLayout: TabLayout?,
        tabNames: List<String>
    ) {
        adapter.addFragment(createLiveTestFragment())
        adapter.addFragment(AttemptedLiveTestFragment())

        if(tabLayout != null && viewPager != null) {
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabNames[position]
            }.attach()
        }
    }

    private fun loadDalbeNex() {
        viewModel.getCgCampaignDetails()
    }
    private fun createLiveTestFragment(): Fragment {
        // category_id is always written, even when null. The two flags are written only when
        // non-null, using the same keys readArguments reads, so the values pass through unchanged.
        val bundle = Bundle()
        bundle.putString("category_id", categoryId)
        fromQuiz?.let {
            bundle.putBoolean("fromQuiz", it)
        }
        openProTests?.let {
            bundle.putBoolean("should_open_pro_tests", it)
        }
        liveTestFragment = LiveTestFragment.newInstance(bundle)
        return liveTestFragment!!
    }

    private fun readArguments() {
        // Each key is read only when present, so an absent key leaves the field's default in place
        // rather than replacing it with the Bundle's fallback value.
        if(arguments != null) {
            if(requireArguments().containsKey("category_id"))
                categoryId = arguments?.getString("category_id")
            if(arguments!!.containsKey("fromQuiz"))
                fromQuiz = arguments?.getBoolean("fromQuiz")
            if(arguments!!.containsKey("should_open_pro_tests"))
                openProTests = arguments?.getBoolean("should_open_pro_tests")
        }
    }
    /**
     * All three observers are bound to viewLifecycleOwner, so they stop receiving updates when the
     * view is destroyed and are added again the next time onViewCreated runs.
     */
    private fun observeViewModels() {
        /*Observer that is notified of each request result*/
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            { result -> handleRequestResult(result) }
        )

        /*Observer that receives the change in campaigns */
        viewModel.campaignLiveData.observe(viewLifecycleOwner, {
            it?.apply {
                // A campaign is shown only when it is non-null, its campaignId is non-empty and
                // CampaignUtils.shouldShowCampaign accepts its isHidden value with false as the
                // second argument.
                if (campaignId.isNotEmpty() && CampaignUtils.shouldShowCampaign(it.isHidden, false)) {
                    showCampaignBanner(it)
                }
            }
        })
        // Any refresh signal moves the pager back to the first tab, Ongoing, with a smooth scroll.
        // This also triggers onPageSelected and therefore a page-view event.
        livePanelSharedViewModel.refreshSignal.observe(viewLifecycleOwner, {
            view?.findViewById<ViewPager2>(UiR.id.tests_vp)?.setCurrentItem(0, true)
        })

    }

    /**
     * Results that are not Success, Loading or Error match no branch and are ignored.
     */
    private fun handleRequestResult(result: RequestResult<Any>) {
         when {
            result is RequestResult.Success<*> -> handleSuccess(result)
            result is RequestResult.Loading<*> -> onShowLoading()
            result is RequestResult.Error<*> -> handleError(result.throwable)
        }
    }

    private fun handleError(throwable: Throwable) {
        // Connectivity is checked when the error arrives, not from the throwable's type. For
        // example, a timeout while the device is online goes to onServerError.
        if (NetworkUtils2.isNetworkAvailable(requireContext()))
            onServerError(throwable)
        else
            onNetworkError(throwable)
    }

    private fun handleSuccess(result: RequestResult.Success<*>) {
        // setResponseData receives the raw payload first. The payload must be a
        // LivePanelDataHolder, because the unchecked as cast throws for any other type.
        setResponseData(result.data)
        val dataHolder: LivePanelDataHolder = result.data as LivePanelDataHolder
        //update ongoing tests
        livePanelSharedViewModel.updateOngoingTests(dataHolder.onGoing)
        //update attempted tests
        livePanelSharedViewModel.updateAttemptedTests(dataHolder.attempted)
    }

    private fun trackTabSelected(position: Int) {
        // Position 0 maps to Ongoing and every other position to Attempted. For example, position
        // 1 produces the region "DalbeNex~Attempted".
        val tabName = if(position == 0) "Ongoing" else "Attempted"

        val attributes = PageViewEventAttributes()
        attributes.plan = "DalbeNex"
        attributes.region = "DalbeNex~$tabName"
        AnalyticsRouter.trackEvent(CustomPageViewEvent(attributes), context)
    }
    private fun setAnalyticsUserAttributes() {
        // analyticsEnabled is read once, when the fragment is constructed, so a later change to
        // AnalyticsConfig has no effect on this instance.
        if (analyticsEnabled) {
            val userAttributes = UserAttributes.Builder()
                .withCustomAttribute("currentScreenName", "Live Tests")
                .build()
            IntercomUserUpdater.updateUser(userAttributes)
        }
    }

    private fun showCampaignBanner(data: GameCampaign) {
        // Any exception while making the compose view visible or setting its content is printed
        // and recorded to Crashlytics instead of being propagated to the caller.
        try {
            binding.composeView.apply {
                visibility = View.VISIBLE
                setContent { ComposeContentWrapper(data, this, this@LivePanelFragment)() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * With a stored count of 2 and a remote maximum of 3, the popup is scheduled, while a count of
     * 3 skips it. The check runs before the delay, but the count is increased only after the
     * delay, inside the coroutine.
     */
    private fun showTalneVikIntroPopup() {
        //show pro intro if user non_pro
        val showProPopupEnabled = !AppPrefs.isTalneVikValid() && !proIntroShown

        if(!showProPopupEnabled)
            return

        val proIntroShownLocalCount = AppPrefs.getTalneVikLivePanelIntroCount()

        val maxCountToShow = AppRemoteConfig.getInstance().talneVikIntroPopupScreenWiseShowCount

        val showProIntro = proIntroShownLocalCount < maxCountToShow

        if(showProIntro) {
            // The coroutine runs in the view's lifecycle scope, so leaving the screen within the
            // 3000 ms delay cancels it. In that case the count is not increased and proIntroShown
            // stays false.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                proIntroShown = true

                try {
                    viewModel.increaseTalneVikIntroPopupShownCountForLivePanel()
                    // Looking up the tag first keeps a second copy of the dialog out of the child
                    // fragment manager when one is already attached.
                    val existingSheet = childFragmentManager.findFragmentByTag(
                        "TalneVikIntroFullScreenDialogFragment"
                    )

                    if (existingSheet == null) {
                        TalneVikIntroFullScreenDialogFragment.newInstance(
                            false,
                            EventNames.ScreenNames().livePanel
                        ).show(
                            childFragmentManager,
                            "TalneVikIntroFullScreenDialogFragment"
                        )
                    }
                } catch (e: Exception) {
                    Log.e("PasProIntroPopup", "WasCrashingPrevented")
                }
            }
        }
    }

    companion object {

        fun newInstance(bundle: Bundle): LivePanelFragment = LivePanelFragment().apply {
            arguments = bundle
        }
    }
    // Caller's simple class name, method name and line number
    private fun getFileLineNo(): String {
        // Index 1 of a new Throwable's trace skips this method (0), so the frame is the direct
        // caller, postServerError. Called from anywhere else, the reported frame changes.
        val fullClassName = Throwable().stackTrace[1].className
        // Only the part after the last dot is kept, so "a.b.LivePanelFragment" becomes
        // "LivePanelFragment". A name without a dot is kept whole, because lastIndexOf returns -1
        // and the substring starts at 0.
        val className = fullClassName.substring(fullClassName.lastIndexOf(".") + 1)
        return className + "." + Throwable().stackTrace[1].methodName + "():" + Throwable().stackTrace[1].lineNumber
    }
    /**
     * The order matters: arguments must be read before the adapter builds LiveTestFragment from
     * categoryId, fromQuiz and openProTests, and the view models must exist before
     * observeViewModels and loadDalbeNex use them.
     */
    private fun init() {
        readArguments()
        initAdapter()
        initViewModels()
        observeViewModels()
        initNetworkContainer()
        setAnalyticsUserAttributes()
        loadDalbeNex()
        showTalneVikIntroPopup()
    }

    /**
     * This looks up views through getView(), so it only works once the view exists, which is why
     * init is called from onViewCreated. The adapter uses the child fragment manager and this
     * fragment's lifecycle.
     */
    private fun initAdapter() {
        adapter = FragmentManagerPagerAdapter(childFragmentManager, lifecycle)
        getView()?.findViewById<View>(UiR.id.tests_vp)?.apply {
            (this as ViewPager2).adapter = this@LivePanelFragment.adapter

        }
        // With swiping disabled, pages change only through tab taps via the mediator or through
        // setCurrentItem, as done for the refresh signal.
        getView()?.findViewById<View>(UiR.id.tests_vp)?.apply {
            (this as ViewPager2).isUserInputEnabled = false
        }
        setupTabs(
            adapter,
            getView()?.findViewById(UiR.id.tests_vp),
            getView()?.findViewById(UiR.id.tests_tl),
            tabNames.toList()
        )
        val pager=getView()?.findViewById<ViewPager2>(UiR.id.tests_vp)
        pager?.registerOnPageChangeCallback(
            object: ViewPager2.OnPageChangeCallback(){
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {



                }
                // This fires for every selected page, whether the change came from a tab tap or
                // from code, and each time it sends one page-view event.
                override fun onPageSelected(position: Int) {

                    trackTabSelected(position)


                }

            }
        )
    }

    private fun initNetworkContainer() {
        // Both empty-state containers hold a view with the same retry id, so the lookup is done
        // inside each container, and both buttons call retry().
        getView()?.findViewById<View>(UiR.id.empty_state_no_network_container)?.findViewById<TextView>(
            com.dornerio.tbapp.base_test_series_module.R.id.retry
        )?.setOnClickListener { retry() }
        getView()?.findViewById<View>(UiR.id.empty_state_error_container)?.findViewById<TextView>(
            com.dornerio.tbapp.base_test_series_module.R.id.retry
        )?.setOnClickListener { retry() }
    }

    private fun initViewModels() {
        // The factory is given the fragment's resources, and the instance is scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, LivePanelViewModelFactory(resources))[LivePanelViewModel::class.java]

        // livePanelSharedViewModel is assigned only when the fragment is attached to an activity,
        // and observeViewModels and handleSuccess read it afterwards.
        activity?.apply {
            livePanelSharedViewModel = ViewModelProvider(this@apply)[LivePanelTestsViewModel::class.java]
        }
    }

    private fun onNetworkError(throwable: Throwable) {
        // Only the no-network container stays visible, the error and progress views are hidden,
        // and the error message is also shown through AppUtils.showError.
        throwable.printStackTrace()
        getView()?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(getView()?.findViewById(UiR.id.empty_state_no_network_container))
        AppUtils.showError(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(throwable: Throwable) {
        // The pager and tabs are hidden so that only the error container and loading_items remain
        // visible. postServerError runs last, after the UI has been updated.
        getView()?.findViewById<View>(UiR.id.loading_items)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.tests_vp)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.tests_tl)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(getView()?.findViewById(UiR.id.empty_state_error_container))
        val errorMsg = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        AppUtils.showError(requireContext(), errorMsg)
        postServerError(throwable)
    }

    private fun postServerError(throwable: Throwable) {
        val data = ErrorStateEventAttributes()
        data.screen = AnalyticsRouter.getCurrentScreenName()
        data.errorMsg = NetworkUtils2.getThrowableDetails(context, throwable)
        // getFileLineNo must be called directly from this method, because it reports the frame one
        // level up the stack trace.
        data.fileLineNo = getFileLineNo()
        data.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            val httpException = throwable as HttpException
            // When RetrofitErrorUtils returns null, the code falls back to -1 and an empty api
            // name. Throwables that are not HTTP errors leave errorCode and api unset.
            data.errorCode = RetrofitErrorUtils.getErrorCode(httpException) ?: -1
            data.api = RetrofitErrorUtils.getAPIName(httpException) ?: ""
        }
        postErrorEvent(data, throwable)
    }

    fun refreshOngoingTests() {
        // This does nothing until initAdapter has created the Ongoing fragment.
        liveTestFragment?.apply {
            dismissTalneVikAndRefresh()
        }
    }

    /**
     * This is the exact reverse of showCommonLoading: content is shown and the progress, loading
     * and both empty-state views are hidden.
     */
    override fun hideCommonLoading() {
        super.hideCommonLoading()
        getView()?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.loading_items)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.tests_vp)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(UiR.id.tests_tl)?.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set here, before onViewCreated, because showCampaignBanner reaches
        // composeView through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_panel, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * While loading, the pager, tabs and both empty states are hidden, and only the progress
     * container and loading_items are shown.
     */
    override fun showCommonLoading() {
        super.showCommonLoading()
        getView()?.findViewById<View>(UiR.id.loading_items)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(UiR.id.progress_bar_container)?.visibility = View.VISIBLE
        getView()?.findViewById<View>(UiR.id.empty_state_no_network_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.empty_state_error_container)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.tests_vp)?.visibility = View.GONE
        getView()?.findViewById<View>(UiR.id.tests_tl)?.visibility = View.GONE
    }


}
