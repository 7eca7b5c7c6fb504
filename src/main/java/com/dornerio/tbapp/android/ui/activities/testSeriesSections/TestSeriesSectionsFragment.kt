/*
 * Shows one test series screen. It loads the series through an activity-scoped view model, draws
 * one of two header layouts, builds a tab pager of super sections, and shows purchase or enroll
 * buttons that depend on pass state and the selected tab. onActivityCreated calls init, which
 * reads the argument bundle, binds the view models, observes their LiveData and starts the load.
 * Every load result passes through handleResult: the first success builds the pager, and later
 * successes refresh the header and buttons. Enrolment, unenrolment, branch choice, analysis stage
 * and section clicks each arrive as their own LiveData stream. Payment, pass and coupon events
 * come over EventBus, which is registered only between onStart and onStop.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.paging.LiveDataUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.IntercomUserUpdater
import com.dornerio.tbapp.analytics.analytics_events.attributes.ErrorStateEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesExploreActivityEventAttributes
import com.dornerio.tbapp.analytics.analytics_events.attributes.TestSeriesUnenrolledAtrributes
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheet
import com.dornerio.tbapp.android.tbpass.tbPassBottomSheet.TBPassBottomSheetRecommendedOnly
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.WebViewActivity
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.base_pass.talnevik.TalneVikBottomSheet
import com.dornerio.tbapp.base_tb_super.coupon.SuperCouponBottomSheetFragment
import com.dornerio.tbapp.base_test_series.testSeries.fragments.branchSelection.TestSeriesBranchSelectionBottomSheetFragment
import com.dornerio.tbapp.base_test_series.testSeries.fragments.fullTestPitch.TestSeriesFullTestPitchDialogFragment
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.TestSeriesAnalysisActivity
import com.dornerio.tbapp.base_test_series.testSeriesSections.TestSeriesSectionsBundle
import com.dornerio.tbapp.base_test_series.testSeriesSections.sections.SectionFragment
import com.dornerio.tbapp.base_test_series.testSeriesSections.sections.SuperSectionFragment
import com.dornerio.tbapp.models.bundles.TBPassBottomSheetBundle
import com.dornerio.tbapp.models.coupon.CouponDetailsEvent
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tb_super.goalpage.GameCampaign
import com.dornerio.tbapp.models.tbpass.PassBasicUtil
import com.dornerio.tbapp.models.testSeriesSections.TestSeriesSectionsResponses
import com.dornerio.tbapp.models.testSeriesSections.models.SectionDataItemForSuperSectionList
import com.dornerio.tbapp.models.testSeriesSections.models.SuperSection
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesEnrollResponse
import com.dornerio.tbapp.models.tests.Details
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.RetrofitErrorUtils
import com.dornerio.tbapp.payment.PaymentCompletion
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import app.analytics.events.CouponUsedEvent
import app.analytics.events.InitiatePurchaseEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.TestSeriesEnrolledEvent
import app.analytics.events.TestSeriesExploreActivityEvent
import app.analytics.events.TestSeriesUnenrolledEvent
import app.analytics.events.TestSeriesVisitedEvent
import app.analytics.events.ViewContentEvent
import analysis.adapters.TestSeriesAdapter
import app.analytics.ListingState
import app.analytics.PaymentDetails
import app.analytics.PaymentOrder
import app.analytics.PracticeSessionState
import app.analytics.SessionRecord
import app.databinding3.CourseDetailBinding3
import de.greenrobot.event.EventBus
import app.testseries.sections.SectionsViewModelFactory
import app.testseries.sections.ActivityViewModel as TestSeriesSectionsSharedViewModel
import app.testseries.sections.TestSeriesSectionsViewModel
import io.intercom.android.sdk.UserAttributes
import draveto.DraveToViewModel
import app.ui3.ToastHelper
import app.paging.ViewModelFactory
import com.dornerio.tbapp.repo.repositories.DraveToRepository
import app.testseries.binding.ProTagBaseBinding
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.CustomerGluManager
import app.obredex.ui.FeatureToggle
import app.prefs.AppPrefs
import app.prefs.ComponentStateRepo
import retrofit2.HttpException
import app.coaching.upgrade.setCouponContent
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

class TestSeriesSectionsFragment : BaseFragment() {

    /**
     * Null when the application object is not a FeatureToggle. showPurchaseCouponSheet treats null
     * the same as an enabled toggle and returns early.
     */
    private val application = BaseObreDexModule.application as? FeatureToggle
    /**
     * Read once when the fragment is constructed, so a later change to the analytics setting does
     * not reach this instance. It gates only the Intercom attribute update.
     */
    private val analyticsEnabled = AnalyticsConfig.isAnalyticsEnabled()

    /**
     * Assigned in onCreateView. Every render and visibility helper dereferences it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: CourseDetailBinding3
    /**
     * Activity-scoped (see initViewModel), so the loaded series, section clicks and branch results
     * are shared with other fragments of the same activity that request this view model.
     */
    internal lateinit var sectionsViewModel: TestSeriesSectionsViewModel
    /**
     * Receives every load result through its unlock value, and its forceReload stream asks this
     * screen to rebuild the pager after a pending payment.
     */
    private lateinit var testSeriesSectionsSharedViewModel: TestSeriesSectionsSharedViewModel
    /**
     * Set only by loadArguments, or replaced by updateTestSeriesId. loadTestSeries checks
     * isInitialized, so a missing bundle never starts a request.
     */
    internal lateinit var testSeriesSectionsBundle: TestSeriesSectionsBundle
    /**
     * Cache of the last successful load. Null means nothing has been rendered yet: handleSuccess,
     * handleError and showLoadingForState all branch on it to tell a first load from a refresh.
     */
    internal var testSeriesResponses: TestSeriesSectionsResponses? = null

    /**
     * Set when forceReload emits true. The next successful refresh rebuilds the pager and then
     * clears it.
     */
    private var refreshPending: Boolean = false
    /**
     * Set by the enroll button and cleared after a successful enroll is handled. Only while it is
     * set does handleEnrollSuccess reload and show the success toast.
     */
    private var enrollRequested: Boolean = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Once assigned it is not cleared in this class, so showPurchaseCouponSheet shows the coupon
     * sheet at most once per fragment instance.
     */
    private var superCouponSheet: SuperCouponBottomSheetFragment? = null
    /**
     * Tracked so that a new sheet first dismisses the previous one, and so that onStop can dismiss
     * it.
     */
    private var talneVikSheet: TalneVikBottomSheet? = null

    /**
     * Tab labels in the same order as superSections. The TabLayoutMediator callback reads them by
     * position, so the two lists must be rebuilt together.
     */
    private var tabTitles: ArrayList<String> = arrayListOf()
    /**
     * Assigned as a new empty list in setupViewPager. onPaymentSuccess checks isInitialized before
     * iterating it; onEvent iterates it directly.
     */
    private lateinit var fragments: ArrayList<Fragment>
    /**
     * The super sections of the loaded series. Both the pager adapter and the tab callbacks read
     * this field rather than a snapshot, so replacing it changes what they see.
     */
    var superSections: List<SuperSection>? = null
        private set

    /**
     * Rebuilt on every setupViewPager call, so the pager always gets a fresh adapter bound to the
     * current superSections.
     */
    lateinit var pagerAdapter: FragmentStateAdapter
    var goalId: String? = null
        private set
    private var tbPassSheet: TBPassBottomSheet? = null
    private var tbPassRecommendedSheet: TBPassBottomSheetRecommendedOnly? = null

    /**
     * Sets the title, then joins the languages after "Available in ". For example, ["English",
     * "Hindi"] builds "Available in English, Hindi, " and the last two characters (the trailing ",
     * ") are cut off. When languages is null the language row keeps its layout visibility.
     */
    private fun showLanguages(responsesZ: TestSeriesSectionsResponses) {
        val title = responsesZ.testSeriesResponse.testSeries.details.name
        binding.tabBinding.textFive.text = title
        val languages = responsesZ.testSeriesResponse.testSeries.details.languages
        if (languages != null) {
            binding.tabBinding.textFour.visibility = View.VISIBLE
            binding.tabBinding.imageThree.visibility = View.VISIBLE
            var text = "Available in "
            for (language in languages) {
                text = "$text$language, "
            }
            binding.tabBinding.textFour.text = text.substring(0, text.length - 2)
        }
    }

    /**
     * Fills the two counters from the series details. For example, totalTestCount 120 and
     * freeTestCount 5 give "120 Total Tests" and "5 Free Tests".
     */
    private fun showTestCounts(responsesZ: TestSeriesSectionsResponses) {
        binding.tabBinding.textSeven.text =
            responsesZ.testSeriesResponse.testSeries.details.totalTestCount.toString() + " Total Tests"
        binding.tabBinding.textSix.text =
            responsesZ.testSeriesResponse.testSeries.details.freeTestCount.toString() + " Free Tests"
    }

    /**
     * Loads the series icon into the given view, with the light logo drawable passed as the image
     * option. Used by both header layouts.
     */
    private fun loadLogo(responsesZ: TestSeriesSectionsResponses, view: ImageView) {
        val icon = responsesZ.testSeriesResponse.testSeries.details.icon
        ImageUtils.loadImageWithOptions(
            requireContext(),
            view,
            icon,
            com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_light
        )
    }

    /**
     * Sends Intercom a currentScreenName attribute with the series name filled into the template,
     * for example "Test Series Individual - Banking Mock". Nothing is sent when analytics were
     * disabled at construction.
     */
    private fun setUserAttributes(responses: TestSeriesSectionsResponses) {
        if (analyticsEnabled) {
            val userAttributes = UserAttributes.Builder()
                .withCustomAttribute(
                    "currentScreenName",
                    "Test Series Individual - {testSeriesName}".replace(
                        "{testSeriesName}",
                        responses.testSeriesResponse.testSeries.details.name
                    )
                )
                .build()
            IntercomUserUpdater.updateUser(userAttributes)
        }
    }

    /**
     * Does nothing if no series is cached. The target title is read with !!, so it assumes the
     * details carry a target title string.
     */
    private fun trackUnenrolled() {
        testSeriesResponses?.let {
            val testSeries = it.testSeriesResponse.testSeries
            val testSeriesUnenrolledAtrributes = TestSeriesUnenrolledAtrributes().apply {
                productID = testSeries.details.id
                productName = testSeries.details.name
                screen = AnalyticsRouter.getCurrentScreenName()
                target = testSeries.details.gettTargetTitleString()!!
            }

            AnalyticsRouter.trackEvent(
                TestSeriesUnenrolledEvent(testSeriesUnenrolledAtrributes),
                context
            )
        }
    }

    /**
     * Builds an explore event for the current series. productName may be null before the first
     * load. The two empty strings fill attributes that the explore events in this class leave
     * blank, except the purchase click, which sends "0" for the first of them.
     */
    internal fun trackExploreEvent(eventName: String) {
        val tsid = testSeriesSectionsBundle.testSeriesId
        val productName =
            testSeriesResponses?.testSeriesResponse?.testSeries?.details?.name
        val screen = TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName
        val userType = AppInfoUtils.getUserType()
        AnalyticsRouter.trackEvent(
            TestSeriesExploreActivityEvent(
                attributes = TestSeriesExploreActivityEventAttributes(
                    eventName,
                    tsid,
                    productName,
                    screen,
                    "",
                    "",
                    userType,
                )
            ), context
        )
    }

    /**
     * Publishes a navigation request through BaseObreDexModule, with an empty string as the
     * payload. It is skipped when the fragment is detached and has no context.
     */
    internal fun openGoalSelectionScreen() {
        context?.let {
            BaseObreDexModule.publishTriple(
                Triple(it, "", BaseObreDexModule.ObreDexNavTarget.START_GOAL_SELECTION_ACTIVITY)
            )
        }
    }

    /**
     * Called when the arguments lack the bundle. It finishes the hosting activity, but init still
     * runs its remaining steps, which loadTestSeries guards against.
     */
    private fun showInvalidIdError() {
        ToastHelper.showShortToast(requireContext(), "Invalid test series id")
        requireActivity().finish()
    }

    /**
     * Opens the tests list for one section. The child fragment receives this screen's bundle plus
     * the section index. It is added on top of this fragment in the activity container, not
     * swapped in, and pushed on the back stack, so Back returns here with this screen's state
     * intact.
     */
    private fun openSectionTests(filteredList: SectionDataItemForSuperSectionList) {
        val bundle = Bundle()
        bundle.putParcelable(testSeriesBundleKey, testSeriesSectionsBundle)
        bundle.putInt(sectionIndexKey, filteredList.index)
        val fragment = TestSeriesSectionTestsListsFragment.newInstance(bundle)
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(
                com.dornerio.tbapp.R.id.fragment_container_fl,
                fragment,
                TestSeriesSectionTestsListsFragment.logTag
            )
            ?.addToBackStack(getFragmentTag())
            ?.commit()
    }

    /**
     * Shows the spinner and hides both empty-state containers and the pager. The lookups go
     * through view?, so they are skipped when the view is gone; binding is used directly.
     */
    private fun showLoading() {
        view?.apply {
            findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.VISIBLE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).visibility =
                View.GONE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).visibility =
                View.GONE
        }
        binding.viewPager.visibility = View.GONE
    }

    /**
     * The counterpart of showLoading. It also makes the tab header visible, which stays hidden
     * until the first successful render.
     */
    private fun hideLoading() {
        view?.apply {
            findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container).visibility = View.GONE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container).visibility =
                View.GONE
            findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container).visibility =
                View.GONE
        }
        binding.tabBinding.root.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    /**
     * Sends a visit event only when the bundle does not ask to skip it. handleInitialSuccess calls
     * this only for users who are not enrolled.
     */
    private fun trackPurchaseCardView(responses: TestSeriesSectionsResponses) {
        if (testSeriesSectionsBundle.skipVisitTracking) return

        val testSeries = responses.testSeriesResponse.testSeries
        val sessionRecord = SessionRecord().apply {
            title = testSeries.details.name
            subtitle = testSeries.details.id
            summary = AppPrefs.getSelectedExam()
            label = AppPrefs.getSelectedExam()
            tag = AnalyticsRouter.getCurrentScreenName().replace(
                "{testSeriesName}",
                testSeries.details.name
            )
            // The session record's generic fields carry series data. For example, priority holds
            // the total test count, and deleted is true only when the price truncates to 0 (a cost
            // of 0.0 gives true, 49.0 gives false).
            priority = testSeries.details.totalTestCount
            enabled = false
            code = ""
            active = AppPrefs.isGlobalPassActive()
            verified = AppPrefs.isGlobalPassValid()
            status = "purchaseCard"
            ready = true
            hidden = AppPrefs.isGlobalPassActive()
            visible = AppPrefs.isGlobalPassValid()
            deleted = testSeries.pricing.cost.toInt() == 0
            createdAt = Date()
            updatedAt = Date()
            // Every purchase entry is checked in turn, so only the last entry's type decides this
            // value. The line after the target blocks then assigns selected again from
            // hasBranches.
            testSeries.details.purchaseInfo?.forEach {
                selected = it?.type == "Both" || it?.type == "TBPass"
            }
            // Each optional group is filled from its ID and title strings, or set to empty strings
            // when the group is absent. The !! reads assume the strings exist whenever the group
            // does.
            if (testSeries.details.target != null) {
                region = testSeries.details.gettTargetIDString()!!
                source = testSeries.details.gettTargetTitleString()!!
            } else {
                region = ""
                source = ""
            }
            if (testSeries.details.targetGroup != null) {
                notes = testSeries.details.gettTargetGroupIDString()!!
                owner = testSeries.details.gettTargetGroupTitleString()!!
            } else {
                notes = ""
                owner = ""
            }

            if (testSeries.details.superGroup != null) {
                group = testSeries.details.gettSuperGroupIDString()!!
                region = testSeries.details.gettSuperGroupTitleString()!!
            } else {
                group = ""
                region = ""
            }

            selected = testSeries.details.hasBranches
            archived = testSeries.details.showAnalysis
        }

        AnalyticsRouter.trackEvent(TestSeriesVisitedEvent(sessionRecord), context)
    }

    /**
     * Sends a view-content event for the series as a product. code and category hold the super
     * group ID and title, label holds the target title, and count holds the price truncated to an
     * integer (for example, 499.9 becomes 499). The whole responses object rides along as the
     * single item.
     */
    private fun trackPurchaseInitiated(responses: TestSeriesSectionsResponses) {
        val listingState = ListingState()
        val testSeries = responses.testSeriesResponse.testSeries
        val id = testSeries.details.id
        listingState.name = id
        val items = ArrayList<Any>()
        items.add(responses)
        listingState.items = items
        val target = testSeries.details.target

        var tTargetTitleString = ""
        var tSuperGroupIDString = ""
        var tSuperGroupTitleString = ""

        if (target != null) {
            tTargetTitleString = testSeries.details.gettTargetTitleString()!!
        }

        if (testSeries.details.superGroup != null) {
            tSuperGroupIDString = testSeries.details.gettSuperGroupIDString()!!
            tSuperGroupTitleString = testSeries.details.gettSuperGroupTitleString()!!
        }

        listingState.code = tSuperGroupIDString
        listingState.label = tTargetTitleString
        listingState.name = testSeries.details.name
        listingState.setType("product")
        listingState.category = tSuperGroupTitleString
        listingState.currency = "INR" // the view-item event prices the series in it
        listingState.count = testSeries.pricing.cost.toInt()

        AnalyticsRouter.trackEvent(ViewContentEvent(listingState), requireView().context)
    }

    /**
     * Closes any open sheet first, so at most one of these sheets is tracked at a time. The three
     * arguments record the origin of the request.
     */
    internal fun showTalneVikSheet(screenName: String, triggeredFrom: String, component: String) {
        dismissTalneVikSheet()
        talneVikSheet = TalneVikBottomSheet.newInstance(
            appliedFromComponent = component,
            previousPageName = screenName,
            referrer = triggeredFrom
        )
        talneVikSheet?.show(childFragmentManager, "TalneVikBottomSheetFragment")
    }

    /**
     * dismissAllowingStateLoss lets this run from onStop, after the state may already be saved.
     * The reference is cleared whether or not the sheet was attached.
     */
    private fun dismissTalneVikSheet() {
        val sheet = talneVikSheet
        if (sheet != null && sheet.isAdded) {
            sheet.dismissAllowingStateLoss()
        }
        talneVikSheet = null
    }

    /**
     * Picks the first purchase entry of type goalSubs that is marked for the pitch. Its id becomes
     * the coupon id, or an empty string when none matches. The AtomicReference lets both click
     * callbacks handed to setCouponContent read the same chosen entry. The DraveTo view model is
     * scoped to this fragment, not the activity.
     */
    private fun initCampaignCompose(responses: TestSeriesSectionsResponses) {
        val purchaseInfo = AtomicReference<PurchaseInfo?>(null)
        val details = sectionsViewModel.getTestSeries()?.details
        val purchaseInfoList = details?.purchaseInfo
        purchaseInfoList?.let {
            for (info in purchaseInfoList) {
                if (info?.type?.equals("goalSubs") == true && info.showInPitch?.equals(true) == true) {
                    purchaseInfo.set(info)
                    break
                }
            }
        }

        val couponid = purchaseInfo.get()?.id ?: ""

        val draveToViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(DraveToViewModel::class) { DraveToViewModel(DraveToRepository()) }
            ).get(DraveToViewModel::class.java)

        binding.composeTop.visibility = View.VISIBLE
        binding.composeTop?.let { composeView ->
            setCouponContent(
                composeView,
                couponid,
                draveToViewModel,
                { showPurchaseCouponSheet(purchaseInfo.get()) },
                ZalteTiaClickHandler(purchaseInfo, responses, couponid, composeView, this)
            )
        }
    }

    /**
     * Guards run in order: an existing sheet, a missing or hidden passUserBottomCurtain component,
     * and a toggle that is missing or enabled each stop here. The sheet is shown only when the
     * application is a FeatureToggle whose isEnabled is false.
     */
    internal fun showPurchaseCouponSheet(coupon: PurchaseInfo?) {
        if (superCouponSheet != null) return
        val componentState = ComponentStateRepo.findComponentState("passUserBottomCurtain")
        if (componentState == null || !componentState.isVisible) return
        if (application?.isEnabled != false) return

        // With no goal selected, it asks the view model to load goal details and shows nothing on
        // this call.
        if (AppPrefs.getSelectedGoalId().isBlank()) {
            sectionsViewModel.loadGoalDetails()
            return
        }

        superCouponSheet = SuperCouponBottomSheetFragment.newInstance(
            "Individiual TestSeries",
            goalId = coupon?.id
        )

        superCouponSheet?.show(childFragmentManager, "SuperCouponBottomSheetFragmentFromTestSeries")
    }

    /**
     * Closes the pass sheets, tells each SectionFragment in the fragments list, and hides the
     * unlock button. The post-enrolment screen is started with empty values unless the caller
     * passes false.
     */
    fun onPaymentSuccess(showSuccessScreen: Boolean = true) {
        dismissBottomSheets()

        if (::fragments.isInitialized) {
            for (fragment in fragments) {
                if (fragment is SectionFragment) {
                    fragment.onPaymentSuccess()
                }
            }
        }

        binding.firstButton.visibility = View.GONE

        if (showSuccessScreen) {
            PostEnrollmentInfoActivity.start(requireContext(), "", "", "", 0, "", false)
        }
    }

    /**
     * The main pass sheet is checked through its dialog, and the recommended-only sheet through
     * its fragment visibility. Each one is dismissed only when it is actually on screen.
     */
    private fun dismissBottomSheets() {
        if (tbPassSheet?.dialog?.isShowing == true) {
            tbPassSheet?.dismiss()
        }
        if (tbPassRecommendedSheet?.isVisible == true) {
            tbPassRecommendedSheet?.dismiss()
        }
    }

    /**
     * Builds the pass sheet bundle for this series and the chosen purchase entry. A null series
     * name becomes an empty string. The open-dialog flag is stored as false.
     */
    private fun showTbPassSheet(purchaseInfoId: String, testSeriesId: String, testSeriesName: String?) {
        val name = testSeriesName ?: ""
        val passControllerBottomSheetBundle = TBPassBottomSheetBundle(
            "testSeriesPage",
            "Unlock All Testseries",
            false,
            "testPass",
            "",
            "",
            testSeriesId,
            purchaseInfoId,
            name
        )
        val bundle = Bundle()
        bundle.putParcelable(
            TBPassBottomSheet.getBundleKey(),
            passControllerBottomSheetBundle
        )
        bundle.putBoolean(
            TBPassBottomSheet.getOpenDialogKey(),
            false
        )
        tbPassSheet = TBPassBottomSheet.newInstance(bundle)
        tbPassSheet?.show(childFragmentManager, "TBPassBottomSheet")
    }

    /**
     * Sent after a successful enroll, with a TestSeriesEnrolledEvent. attemptCount carries the
     * price truncated to an integer, and isSelected is true only when that integer is 0.
     */
    private fun trackAddToCart() {
        testSeriesResponses?.let {
            val testSeries = it.testSeriesResponse.testSeries
            val details = testSeries.details

            val practiceSessionState = PracticeSessionState().apply {
                title = details.name
                sourceId = details.id
                attemptCount = testSeries.pricing.cost.toInt()
                sourceName = AppPrefs.getSelectedExam()
                subtitle = AppPrefs.getSelectedExam()
                description = AnalyticsRouter.getCurrentScreenName()
                isRefreshing = AppPrefs.isGlobalPassActive()
                isLoaded = AppPrefs.isGlobalPassValid()
                mode = "purchaseCard"
                isVisible = AppPrefs.isGlobalPassActive()
                isEnabled = AppPrefs.isGlobalPassValid()
                isSelected = testSeries.pricing.cost.toInt() == 0
            }

            setupTargetsForAddToCart(details, practiceSessionState)

            AnalyticsRouter.trackEvent(
                TestSeriesEnrolledEvent(practiceSessionState),
                context
            )
        }
    }

    /**
     * Copies the target, target group and super group into the state, as ID and title pairs. Each
     * absent group becomes two empty strings, so no field is left unset.
     */
    private fun setupTargetsForAddToCart(details: Details, practiceSessionState: PracticeSessionState) {
        if (details.target != null) {
            practiceSessionState.apply {
                fromScreen = details.gettTargetIDString()!!
                ctaText = details.gettTargetTitleString()!!
            }
        } else {
            practiceSessionState.apply {
                fromScreen = ""
                ctaText = ""
            }
        }

        if (details.targetGroup != null) {
            practiceSessionState.apply {
                buttonText = details.gettTargetGroupIDString()!!
                toScreen = details.gettTargetGroupTitleString()!!
            }
        } else {
            practiceSessionState.apply {
                buttonText = ""
                toScreen = ""
            }
        }

        if (details.superGroup != null) {
            practiceSessionState.apply {
                topicName = details.gettSuperGroupIDString()!!
                sectionName = details.gettSuperGroupTitleString()!!
            }
        } else {
            practiceSessionState.apply {
                topicName = ""
                sectionName = ""
            }
        }
    }

    internal fun showFullTestPitchDialog() {
        val fragment = TestSeriesFullTestPitchDialogFragment.newInstance()
        fragment.show(childFragmentManager, "TestSeriesFullTestPitchDialog")
    }

    // Shows the enroll button while the user is not enrolled; the overflow menu only once enrolled.
    private fun showBottomBar() {
        // Null anywhere on the access path counts as not enrolled, so the enroll button shows
        // until enrolment is confirmed.
        val isEnrolled =
            testSeriesResponses?.testSeriesResponse?.testSeries?.studentStats?.accessDetails?.enrolled == true
        if (isEnrolled) {
            binding.actionButton.visibility = View.GONE
            setBottomBarVisible(true)
        } else {
            binding.actionButton.visibility = View.VISIBLE
            setBottomBarVisible(false)
            // The listener is set again on each call; setOnClickListener replaces the previous
            // one, so one tap still triggers one purchase flow.
            binding.actionButton.setOnClickListener { v: View? -> onPurchaseClick(v) }
        }
    }

    /**
     * The popup is built from the shared course menu. Only unenroll and the mock test books link
     * are shown; share and search are hidden.
     */
    private fun showOverflowMenu(v: View) {
        val popup = context?.let { PopupMenu(it, v) }
        val inflater = popup!!.menuInflater
        popup.setOnMenuItemClickListener { item: MenuItem? -> onOverflowItemClick(item) }
        inflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_course_share, popup.menu)
        popup.menu.findItem(com.dornerio.tbapp.ui.R.id.unenroll_test_series).isVisible = true
        popup.menu.findItem(com.dornerio.tbapp.ui.R.id.mock_test_books).isVisible = true
        popup.menu.findItem(com.dornerio.tbapp.ui.R.id.share_course).isVisible = false
        popup.menu.findItem(com.dornerio.tbapp.ui.R.id.action_search).isVisible = false
        popup.show()
    }

    /**
     * Notifies the view model first, then shows the sheet only if no sheet with this tag is
     * already attached, so repeated taps do not stack copies. fromButton marks a user tap, and
     * firstTime marks the automatic prompt after the first load.
     */
    private fun showBranchSelection(fromButton: Boolean = false, firstTime: Boolean = false) {
        context?.let {
            sectionsViewModel.selectBranch(
                it,
                fromButton,
                firstTime
            )
        }
        if (childFragmentManager.findFragmentByTag("TestSeriesBranchSelectionBottomSheetFragment") == null) {
            TestSeriesBranchSelectionBottomSheetFragment.newInstance(
                fromButton,
                firstTime
            ).show(childFragmentManager, "TestSeriesBranchSelectionBottomSheetFragment")
        }
    }

    /**
     * The campaign UI is drawn in the bottom compose view. Any exception while setting the content
     * is printed and reported to Crashlytics instead of crashing the screen.
     */
    private fun showGameCampaign(campaign: GameCampaign) {
        try {
            val composeView = binding.composeBottom
            composeView.visibility = View.VISIBLE
            composeView.setContent { CampaignComposable(campaign, composeView, this)() }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The single entry point for requests. It is a no-op until the bundle is set, which keeps the
     * invalid-id path from requesting anything.
     */
    private fun loadTestSeries() {
        if (!::testSeriesSectionsBundle.isInitialized) return
        sectionsViewModel.loadTestSeries(testSeriesSectionsBundle)
    }

    /** Points the screen at [testSeriesId] again (after a pass purchase) and reloads the series. */
    fun updateTestSeriesId(testSeriesId: String) {
        // copy keeps every other bundle field and swaps only the id. The reload result then comes
        // back through the normal responses observer.
        testSeriesSectionsBundle = testSeriesSectionsBundle.copy(testSeriesId = testSeriesId)
        loadTestSeries()
    }

    /**
     * Starts the series load and, separately, the game campaign request, whose result arrives
     * through getCgCampaign.
     */
    private fun loadSectionsData() {
        loadTestSeries()
        sectionsViewModel.loadCgCampaignDetails()
    }

    private fun showEnrollFailed() {
        ToastUtils.showLongToast(context, getString(com.dornerio.tbapp.resource_module.R.string.enrollment_failed))
    }

    private fun onToolbarBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun onBranchSelectClick(v: View?) {
        showBranchSelection(true)
    }

    /**
     * Used by the summary header. It is posted to the text view, so it runs after the current
     * layout work.
     */
    private fun setSelectedBranchText(responsesZ: TestSeriesSectionsResponses) {
        binding.tabBinding.textTwo.text =
            responsesZ.testSeriesResponse.testSeries.studentStats.selectedBranchName
    }

    private fun setSelectedBranchSummary(responsesZ: TestSeriesSectionsResponses) {
        binding.contentBinding.branchSelectedTv.text =
            responsesZ.testSeriesResponse.testSeries.studentStats.selectedBranchName
    }

    /**
     * The throttled listener sends the leaderboard explore event with the user type in the last
     * slot, then opens the full test pitch dialog.
     */
    private fun setupFullTestPitch() {
        val fullTestPitch = binding.tabBinding.cardTwo
        UiUtils.setThrottledClickListener(fullTestPitch) {
            val eventName =
                TestSeriesExploreActivityEventAttributes.Constants.EventNames.airLeaderboardMuchMoreEvent
            val productId = testSeriesSectionsBundle.testSeriesId
            val productName = testSeriesResponses?.testSeriesResponse?.testSeries?.details?.name
            val screenValue = TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName
            val cardValue = AppInfoUtils.getUserType()
            AnalyticsRouter.trackEvent(
                TestSeriesExploreActivityEvent(
                    attributes = TestSeriesExploreActivityEventAttributes(
                        eventName,
                        productId,
                        productName,
                        screenValue,
                        "",
                        "",
                        cardValue,
                    )
                ), context
            )
            showFullTestPitchDialog()
        }
    }

    /**
     * Sends the unenroll analytics event while the cached series is still available, then finishes
     * the activity, which closes the screen.
     */
    private fun onUnenrolled() {
        trackUnenrolled()
        val activity = activity

        activity?.finish()
    }

    /**
     * Starts new fragments and titles lists and reads superSections from the response. The adapter
     * creates a SuperSectionFragment per position and falls back to an empty Fragment when the
     * position has no section.
     */
    private fun setupViewPager(responses: TestSeriesSectionsResponses) {
        fragments = ArrayList<Fragment>()
        tabTitles = ArrayList()
        superSections = responses.testSeriesResponse.testSeries.details.superSections

        this.superSections?.forEach {
            tabTitles.add(it.name)
        }
        pagerAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return superSections?.getOrNull(position)?.let { superSection ->
                    SuperSectionFragment.newInstance(superSection)
                } ?: Fragment()
            }

            override fun getItemCount(): Int = superSections?.size ?: 0
        }

        binding.viewPager.adapter = pagerAdapter

        // Clears old selection listeners before attaching, so a rebuild after a pending payment
        // does not leave a second listener that would run every tab action twice.
        binding.tabLayout.clearOnTabSelectedListeners()
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            val tabBinding = DataBindingUtil.inflate<ProTagBaseBinding>(
                LayoutInflater.from(context),
                com.dornerio.tbapp.test.R.layout.item_tab_with_pro_tag,
                null,
                false
            )

            // Position 0 starts in the heading color because it is the tab selected when the pager
            // attaches; the others use the subtext color. After that, the selection listener
            // recolors tabs as they change.
            val tabTextColor = if (position == 0) {
                ThemeUtils.getColorFromAttr(context, com.dornerio.tbapp.resource_module.R.attr.heading)
            } else {
                ThemeUtils.getColorFromAttr(context, com.dornerio.tbapp.resource_module.R.attr.subtext)
            }

            tabBinding.titleText.text = tabTitles[position]
            tabBinding.titleText.setTextColor(tabTextColor)
            tabBinding.titleText.text = tabTitles[position]
            // The pro badge container shows only for sections whose isPro is exactly true; null
            // counts as not pro.
            val isPro = superSections?.get(position)?.isPro == true

            if (isPro) {
                tabBinding.container.visibility = View.VISIBLE
            } else {
                tabBinding.container.visibility = View.GONE
            }

            tab.customView = tabBinding.root
        }.attach()

        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // On every selection it refreshes the buttons for that tab, recolors the title,
                // may offer the PYP limit sheet for a pro section, and logs a section switch. A
                // null tab falls back to position 0.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateActionsForTab(tab?.position ?: 0)
                    tab?.customView?.let { customView ->
                        val tabBinding = DataBindingUtil.getBinding<ProTagBaseBinding>(customView)

                        val tabTextColor =
                            ThemeUtils.getColorFromAttr(context, com.dornerio.tbapp.resource_module.R.attr.heading)
                        tabBinding?.titleText?.setTextColor(tabTextColor)
                    }
                    val section = superSections?.getOrNull(tab?.position ?: 0)
                    if (section != null && section.isPro == true) {
                        showProPypLimit()
                    }
                    trackExploreEvent(
                        TestSeriesExploreActivityEventAttributes.Constants.EventNames.superSectionSwitchedEvent
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.let { customView ->
                        val tabBinding = DataBindingUtil.getBinding<ProTagBaseBinding>(customView)

                        val tabTextColor =
                            ThemeUtils.getColorFromAttr(context, com.dornerio.tbapp.resource_module.R.attr.subtext)
                        tabBinding?.titleText?.setTextColor(tabTextColor)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
        )
    }

    /**
     * Runs only when remote config enables the sheet and the user has no valid TalneVik. The user
     * types are comma separated, and "Free" always qualifies: for example, "Free,globalPass"
     * activates the sheet for everyone. A lone "globalPass" activates it only with a valid global
     * pass.
     */
    internal fun showProPypLimit() {
        val remoteConfig = AppRemoteConfig.getInstance()
        if (remoteConfig.isTalneVikPypAccessBottomsheetVisibility() == true && !AppPrefs.isTalneVikValid()) {
            val getRemoteConfigUserType =
                AppRemoteConfig.getInstance().talneVikPYPBottomSheetVisibilityUserTypes()

            var bottomSheetBeActive = false

            getRemoteConfigUserType.split(",").forEach {
                if (it == "globalPass" && AppPrefs.isGlobalPassValid() || it == "Free") {
                    bottomSheetBeActive = true
                }
            }

            // compare the configured limit with how often the sheet was shown
            val visibilityLimit = remoteConfig.getTalneVikPypAccessBottomsheetVisibilityLimit()
            val userNoTimesSelect = AppPrefs.getTalneVikPypBottomsheetHistory()
            // For example, with a limit of 3 and a history of 2, the sheet shows and the count
            // rises to 3; from then on 3 > 3 fails and it stays hidden. The count lives in
            // AppPrefs, so it carries over to later visits.
            if (visibilityLimit > userNoTimesSelect && bottomSheetBeActive) {
                showProPypLimitSheet()
                AppPrefs.incrementTalneVikPypBottomsheetHistory()
            }
        }
    }

    private fun showProPypLimitSheet() {
        val bottomSheetFragment = ProPypAccessLimitBottomSheet()
        bottomSheetFragment.show(childFragmentManager, "ProPypAccessLimitBottomSheet")
    }

    /**
     * Reports the screen with the series name filled into the template. trackScreen in onResume
     * sends the template without filling it in.
     */
    private fun trackScreenView(responses: TestSeriesSectionsResponses) {
        AnalyticsRouter.trackScreen(
            PassEventInfo(
                "Test Series Individual - {testSeriesName}".replace(
                    "{testSeriesName}",
                    responses.testSeriesResponse.testSeries.details.name
                )
            ),
            context
        )
    }

    private fun hideBranchSummaryHint() {
        binding.contentBinding.branchTooltipCl.visibility = View.GONE
    }

    private fun hideBranchHint() {
        binding.tabBinding.layoutTwo.visibility = View.GONE
    }

    /**
     * A purchase entry of type talneVik or globalPass opens the Pass Pro sheet. Without either, the
     * goal purchase flow runs instead.
     */
    private fun setupUnlockButtons() {
        // The loop flags talneVik and globalPass entries. continue skips the globalPass check for
        // a talneVik entry, and null entries are ignored. With neither flag set, the goal purchase
        // check runs instead of the sheet.
        UiUtils.setThrottledClickListener(binding.firstButton) {
            var isTbPass = false
            var isSuperView = false

            val testSeries = sectionsViewModel.getTestSeries()
            val purchaseInfo = testSeries?.details?.purchaseInfo

            if (purchaseInfo != null) {
                for (info in purchaseInfo) {
                    if (info != null) {
                        if (info.type == "talneVik") {
                            isTbPass = true
                            continue
                        }
                        if (info.type == "globalPass") {
                            isSuperView = true
                        }
                    }
                }
            }

            val cardValues = testSeriesResponses
                ?.testSeriesResponse?.testSeries?.details?.name ?: ""

            val screenName = "Test Series Individual - {testSeriesName}".replace(
                "{testSeriesName}",
                cardValues
            )

            if (!isTbPass && !isSuperView) {
                runGoalPurchaseCheck()
            } else {
                // Users with a valid global pass get the pro-only variant of the sheet component;
                // everyone else gets the full one.
                val component = if (AppPrefs.isGlobalPassValid())
                    "pass_pro_ui_comp_pro_only"
                else
                    "pass_pro_ui_comp"
                showTalneVikSheet(screenName, "TestSeriesUnlockAllTestSeriesCTA", component)
            }
        }

        // The upgrade button always opens the pro-only sheet, whatever the purchase entries are.
        UiUtils.setThrottledClickListener(binding.secondButton) {
            val cardValues = testSeriesResponses
                ?.testSeriesResponse?.testSeries?.details?.name ?: ""

            val screenName = "Test Series Individual - {testSeriesName}".replace(
                "{testSeriesName}",
                cardValues
            )
            showTalneVikSheet(screenName, "TestSeriesUpgradeToTalneVik", "pass_pro_ui_pro_only")
        }
    }

    // Opens the pass sheet for a goal subscription shown in the pitch, otherwise the goal selection.
    internal fun runGoalPurchaseCheck() {
        // Nothing happens when no series is loaded or it has no purchase list. A matching entry
        // with a null id also does nothing. The series' own id and name go to the pass sheet.
        val details = sectionsViewModel.getTestSeries()?.details
        if (details != null) {
            val purchaseInfoList = details.purchaseInfo
            if (purchaseInfoList != null) {
                val purchaseInfo = purchaseInfoList.firstOrNull { info ->
                    info?.type == "goalSubs" && info.showInPitch == true
                }
                if (purchaseInfo != null) {
                    val id = purchaseInfo.id
                    if (id != null) {
                        showTbPassSheet(id, details.id, details.name)
                    }
                } else {
                    openGoalSelectionScreen()
                }
            }
        }
    }

    /**
     * Resets the action buttons, then picks them by pass state. A valid TalneVik shows only the
     * enroll bar, and only when not enrolled. Without a global pass, a pro tab gets the Get Pass
     * Pro button and any other tab the unlock button. With a global pass, a pro tab gets the
     * Upgrade button, and any other tab the enroll bar when not enrolled.
     */
    internal fun updateActionsForTab(sectionIndex: Int = 0) {
        val isEnrolled = testSeriesResponses
            ?.testSeriesResponse?.testSeries?.studentStats?.accessDetails?.enrolled ?: false

        // Called before the reset, so it sets the overflow menu icons for the enrolled state. The
        // enroll button it may show is hidden again just below.
        showBottomBar()

        binding.firstButton.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.secondButton.visibility = View.GONE
        binding.toolbarBinding.root.visibility = View.GONE
        // showBottomBar is called again here because the reset above hid the enroll button it had
        // shown.
        if (AppPrefs.isTalneVikValid()) {
            if (!isEnrolled) {
                showBottomBar()
            }
        } else if (!AppPrefs.isGlobalPassValid()) {
            val isPro = superSections?.get(sectionIndex)?.isPro == true

            if (isPro) {
                binding.secondButton.visibility = View.VISIBLE
                binding.secondButton.text = resources.getString(com.dornerio.tbapp.R.string.get_pass_pro)
            } else {
                binding.firstButton.visibility = View.VISIBLE
            }
        } else {
            val isPro = superSections?.get(sectionIndex)?.isPro == true
            if (isPro) {
                binding.secondButton.visibility = View.VISIBLE
                binding.secondButton.text =
                    resources.getString(com.dornerio.tbapp.R.string.upgrade_to_pass_pro)
            } else {
                if (!isEnrolled) {
                    showBottomBar()
                }
            }
        }
    }

    private fun onNetworkRetryClick(v: View?) {
        retry()
    }

    private fun retry() {
        loadTestSeries()
    }

    private fun onErrorRetryClick(v: View?) {
        retry()
    }

    /**
     * Only inflates the layout and keeps the binding. Listeners and data come later, in
     * onViewCreated and init.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.R.layout.test_series_sections_fragment,
            parent,
            false
        )

        return binding.root
    }

    /**
     * Hides the overflow menu icons until the enrolled state is known, and points both icons at
     * the same popup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)
        binding.tabBinding.imageFour.setOnClickListener(::showOverflowMenu)
        binding.contentBinding.menuButtonIv.setOnClickListener(::showOverflowMenu)
    }

    private fun setBottomBarVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.tabBinding.imageFour.visibility = View.VISIBLE
            binding.contentBinding.menuButtonIv.visibility = View.VISIBLE
        } else {
            binding.tabBinding.imageFour.visibility = View.GONE
            binding.contentBinding.menuButtonIv.visibility = View.GONE
        }
    }

    /**
     * init observes with viewLifecycleOwner, so it has to run after the view exists, which is the
     * case by this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    /**
     * The order matters: the arguments supply the bundle used by the load, the view models must
     * exist before they are observed, and observers must be attached before loadSectionsData so
     * the results are received.
     */
    private fun init() {
        loadArguments()
        initViewModel()
        initViewModelObservers()
        initNetworkContainer()
        loadSectionsData()
    }

    /**
     * Each resume sends the screen event and may reload, so data changed on another screen shows
     * up when the user returns.
     */
    override fun onResume() {
        super.onResume()

        trackScreen()
        refreshIfNeeded()
    }

    /**
     * The isRegistered check prevents a double registration, which EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering here means payment, pass and coupon events posted while the screen is stopped
     * are not delivered to it. The TalneVik sheet is closed as well.
     */
    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        dismissTalneVikSheet()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tbPassSheet != null) {
            if (tbPassSheet?.isAdded == true) {
                tbPassSheet?.dismiss()
            }
        }
        tbPassSheet = null
    }

    /**
     * Under greenrobot EventBus naming, onEvent runs on the posting thread. On a payment success
     * it forwards to each SectionFragment in the fragments list.
     */
    fun onEvent(basePaymentEvent: PaymentCompletion) {
        if (basePaymentEvent.key == PaymentCompletion.paymentSuccessKey()) {
            for (fragment in fragments) {
                if (fragment is SectionFragment) {
                    fragment.onPaymentSuccess()
                }
            }
        }
    }

    /**
     * onEventMainThread runs on the main thread. A pass event is tracked only once a series is
     * cached, because the purchase event is built from it.
     */
    fun onEventMainThread(tbPass: TBPass) {
        testSeriesResponses?.let {
            trackTbPassPurchase(it, tbPass)
        }
    }

    fun onEventMainThread(couponDetailsEvent: CouponDetailsEvent) {
        trackCouponApplied(couponDetailsEvent)
    }

    /**
     * Only coupon events whose item is a TBPass are tracked. The lists are joined with commas; IDs
     * and titles are quoted, for example "'a','b'", and durations are not, for example "30,90".
     * taxAmount holds oldCost minus cost, for example 999 - 799 = 200.
     */
    private fun trackCouponApplied(couponDetailsEvent: CouponDetailsEvent) {
        val item = couponDetailsEvent.item
        if (item != null && item is TBPass) {
            val paymentDetails = PaymentDetails().apply {
                quantity = couponDetailsEvent.isSuccess
                paymentMethod = "INR"
                val tbPass = item
                unitPrice = tbPass.cost.toDouble()
                taxAmount = (tbPass.oldCost - tbPass.cost).toDouble()
                productCode = couponDetailsEvent.couponCode
                billingCity = couponDetailsEvent.passIdAL.joinToString(",") { "'$it'" }
                billingCountry = couponDetailsEvent.passTitleAl.joinToString(",") { "'$it'" }
                orderId = couponDetailsEvent.passDurationAL.joinToString(",") { "$it" }
                billingState = AnalyticsRouter.getCurrentScreenName()
                shippingMethod = "GlobalPass"
                totalAmount = tbPass.cost.toDouble()
                discountAmount = tbPass.oldCost.toDouble()
                shippingCountry = "Android"
            }
            AnalyticsRouter.trackEvent(CouponUsedEvent(paymentDetails), context)
        }
    }

    /**
     * Marks the enroll as started here, so handleEnrollSuccess will act on the result. It then
     * asks the view model to enroll and logs the click, with "0" in the card slot.
     */
    private fun onPurchaseClick(v: View?) {
        enrollRequested = true
        val id = testSeriesResponses?.testSeriesResponse?.testSeries?.details?.id
        trackEnrollTestSeries(id ?: "")

        val eventName =
            TestSeriesExploreActivityEventAttributes.Constants.EventNames.enrollInTestSeriesClickedEvent
        val productId = testSeriesSectionsBundle.testSeriesId
        val productName =
            testSeriesResponses?.testSeriesResponse?.testSeries?.details?.name ?: ""
        val screen = TestSeriesExploreActivityEventAttributes.Constants.PageNames.testSeriesPageName
        val cardValue = "0"
        val userType = AppInfoUtils.getUserType()
        AnalyticsRouter.trackEvent(
            TestSeriesExploreActivityEvent(
                attributes = TestSeriesExploreActivityEventAttributes(
                    eventName,
                    productId,
                    productName,
                    screen,
                    cardValue,
                    "",
                    userType,
                )
            ), context
        )
    }

    /**
     * Despite its name, this starts the enroll request; the result comes back through
     * enrollResult.
     */
    fun trackEnrollTestSeries(testSeriesId: String) {
        sectionsViewModel.enrollTestSeries(testSeriesId)
    }

    /**
     * Called after the first load. It opens the branch sheet automatically, as a first-time
     * prompt, only when the series has branches and none is selected yet.
     */
    private fun showBranchSelectionIfNeeded() {
        testSeriesResponses?.let {
            val details = it.testSeriesResponse.testSeries.details
            if (details.hasBranches && !it.testSeriesResponse.testSeries.studentStats.branchAlreadySelected) {
                showBranchSelection(firstTime = true)
            }
        }
    }

    private fun isDataMissing(): Boolean {
        return testSeriesResponses == null
    }

    /**
     * Connects the retry button inside each empty-state container. Both buttons simply reload the
     * series.
     */
    private fun initNetworkContainer() {
        val frame = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        val button = frame?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
        button?.setOnClickListener { view: View? -> onNetworkRetryClick(view) }

        val frameError = view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        val buttonError = frameError?.findViewById<TextView>(com.dornerio.tbapp.R.id.retry)
        buttonError?.setOnClickListener { view: View? -> onErrorRetryClick(view) }
    }

    /**
     * Returning false leaves the click unconsumed; the popup's own handling still runs.
     */
    private fun onOverflowItemClick(item: MenuItem?): Boolean {
        val itemId = item!!.itemId
        if (itemId == com.dornerio.tbapp.ui.R.id.unenroll_test_series) {
            unenroll()
        } else if (itemId == com.dornerio.tbapp.ui.R.id.mock_test_books) {
            openMockTestBooks()
        }
        return false
    }

    private fun onSectionClicked(sections: SectionDataItemForSuperSectionList) {
        openSectionTests(sections)
    }

    private fun openMockTestBooks() {
        context?.let {
            WebViewActivity.launch(
                it,
                "https://www.learnhub.example/promos/mock-test-book.html",
                ""
            )
        }
    }

    /**
     * The result arrives through unenrollResult. Success closes the screen, and an error shows the
     * server or network state.
     */
    private fun unenroll() {
        sectionsViewModel.unenrollTestSeries(testSeriesSectionsBundle.testSeriesId)
    }

    /**
     * A null stage is ignored. Otherwise the analysis screen opens for that stage and this series
     * id.
     */
    private fun onAnalysisStageChanged(stage: String?) {
        stage?.let {
            openAnalysis(it)
        }
    }

    private fun openAnalysis(examStage: String) {
        context?.let {
            val extras = Bundle()
            extras.putString("exam_stage", examStage)
            extras.putString("tsid", testSeriesSectionsBundle.testSeriesId)
            TestSeriesAnalysisActivity.start(it, extras)
        }
    }

    /**
     * Loading shows nothing, success is checked in handleEnrollSuccess, and any error shows the
     * enrollment failed toast.
     */
    private fun handleEnrollResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> showEnrollLoading()
            is RequestResult.Success -> handleEnrollSuccess(result)
            is RequestResult.Error -> showEnrollFailed()
        }
    }

    private fun showEnrollLoading() {
    }

    private fun handleEnrollSuccess(success: RequestResult.Success<*>) {
        if (success.data is TestSeriesEnrollResponse) {
            val response = success.data as TestSeriesEnrollResponse
            // Acts only on a successful response while enrollRequested is set. Clearing the flag
            // afterwards means a value LiveData delivers again to a new observer does not reload
            // and toast a second time.
            if (response.success && enrollRequested) {
                retry()
                ToastUtils.showLongToast(
                    context,
                    getString(com.dornerio.tbapp.resource_module.R.string.enrollment_success)
                )
                // Tells other listeners on the bus that the test series list should reload after
                // the enrolment.
                EventBus.getDefault().post(RefreshFragment(ClassToReload.TEST_SERIES_FRAGMENT))
                trackAddToCart()
                enrollRequested = false
            }
        }
    }

    private fun handleUnenrollResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success -> onUnenrolled()
            is RequestResult.Error -> reportUnenrollError(result)
            else -> {}
        }
    }

    private fun reportUnenrollError(e: RequestResult.Error<*>) {
        val throwable = e.error
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(throwable)
        } else {
            onNetworkError(throwable)
        }
    }

    /**
     * Receives the distinct values of forceReload. True marks the pager for a rebuild and reloads
     * right away; false changes nothing.
     */
    private fun isPaymentPending(isPending: Boolean) {
        if (isPending) {
            refreshPending = true
            refreshIfNeeded()
        }
    }

    private fun onFullTestPitchRequested(requested: Boolean) {
        if (requested) {
            showFullTestPitchDialog()
        }
    }

    /**
     * Both view models use the activity as their scope, so they outlive this fragment's view and
     * are shared within the activity.
     */
    private fun initViewModel() {
        val activity = requireActivity()
        val factory = SectionsViewModelFactory(requireActivity())
        sectionsViewModel = ViewModelProvider(activity, factory)
            .get(TestSeriesSectionsViewModel::class.java)
        testSeriesSectionsSharedViewModel = ViewModelProviders.of(requireActivity())
            .get(TestSeriesSectionsSharedViewModel::class.java)
    }

    /**
     * Expects the bundle under testSeriesBundleKey, as newInstance callers put it. Without it, the
     * screen shows the invalid id toast and closes.
     */
    private fun loadArguments() {
        val args = arguments
        if (args != null && args.containsKey(testSeriesBundleKey)) {
            val test_series_bundle = args.get(testSeriesBundleKey)
            testSeriesSectionsBundle = test_series_bundle as TestSeriesSectionsBundle
        } else {
            showInvalidIdError()
        }
    }

    private fun initViewModelObservers() {
        // Load results of the series, despite the handler's name. Every value, including loading
        // and error, goes to handleResult.
        sectionsViewModel.responses.observe(viewLifecycleOwner) { requestResult ->
            onEnrollRequestResult(requestResult)
        }

        sectionsViewModel.enrollResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                handleEnrollResult(result)
            }
        }

        sectionsViewModel.getCgCampaign().observe(viewLifecycleOwner) { campaign: GameCampaign? ->
            onCampaignChanged(campaign)
        }

        sectionsViewModel.unenrollResult.observe(viewLifecycleOwner) { result ->
            handleUnenrollResult(result)
        }

        sectionsViewModel.stageLoading.observe(viewLifecycleOwner) { onFullTestPitchRequested(it) }

        sectionsViewModel.stageName.observe(viewLifecycleOwner) { s: String? ->
            onAnalysisStageChanged(s)
        }

        // distinctUntilChanged passes a value on only when it differs from the previous one, so
        // the same flag set twice causes one reload.
        LiveDataUtils.distinctUntilChanged(testSeriesSectionsSharedViewModel.forceReload)
            .observe(viewLifecycleOwner) { isPaymentPending: Boolean ->
                isPaymentPending(isPaymentPending)
            }

        // Briefly shows the branch hint when the first item needs a branch that is not selected yet.
        sectionsViewModel.branchIndex.observe(viewLifecycleOwner) { branchHint ->
            val position = branchHint.first
            val series = branchHint.second
            // Both hints show only when position is 1 and the series needs a branch that is not
            // chosen yet. Each hint hides itself through its own postDelayed call after 3000 ms.
            if (series != null && position == 1 && series.details.hasBranches &&
                !series.studentStats.branchAlreadySelected
            ) {
                binding.tabBinding.layoutTwo.visibility = View.VISIBLE
                binding.tabBinding.root.postDelayed({ hideBranchHint() }, 3000L)
                binding.contentBinding.branchTooltipCl.visibility = View.VISIBLE
                binding.contentBinding.root.postDelayed({ hideBranchSummaryHint() }, 3000L)
            }
        }

        // A section tap in a child list arrives here and opens that section's tests on top of this
        // screen.
        sectionsViewModel.getSectionItemClicked().observe(viewLifecycleOwner) { filteredList: SectionDataItemForSuperSectionList ->
            onSectionClicked(filteredList)
        }
    }

    /**
     * With no cached data it always loads. With data, it reloads only when the last result was a
     * success; a load in progress or a failed load is left alone, which avoids starting a second
     * request.
     */
    private fun refreshIfNeeded() {
        val resultr = sectionsViewModel.responses.value
        if (isDataMissing()) {
            loadTestSeries()
        } else if (resultr !is RequestResult.Loading) {
            if (resultr is RequestResult.Success) {
                loadTestSeries()
            }
        }
    }

    private fun onEnrollRequestResult(result: RequestResult<*>?) {
        if (result != null) {
            handleResult(result)
        }
    }

    /**
     * Every result is first published to the shared view model's unlock value, so other observers
     * see the same state, and is then dispatched by its type.
     */
    private fun handleResult(result: RequestResult<*>) {
        @Suppress("UNCHECKED_CAST")
        testSeriesSectionsSharedViewModel.unlock.value = result as RequestResult<Any>
        when (result) {
            is RequestResult.Loading -> showLoadingForState()
            is RequestResult.Success -> handleSuccess(result)
            is RequestResult.Error -> handleError(result)
        }
    }

    /**
     * First render: caches the data, builds the header, pager and buttons, and sends the visit,
     * screen, content and Intercom updates. A missing enrolled flag counts as enrolled here, so no
     * purchase-card visit is sent then. hideLoading and the branch prompt run even if the data has
     * another type.
     */
    private fun handleInitialSuccess(result: RequestResult.Success<*>) {
        val data = result.data
        if (data is TestSeriesSectionsResponses) {
            testSeriesResponses = data
            showLoading()
            renderHeader(data)
            setupViewPager(data)
            setupUnlockButtons()
            updateActionsForTab()
            // The campaign compose view is used only for users with a valid TalneVik who are not
            // sample users.
            if (AppPrefs.isTalneVikValid() && !AppInfoUtils.isSampleUser()) {
                initCampaignCompose(data)
            }
            val isEnrolled =
                testSeriesResponses?.testSeriesResponse?.testSeries?.studentStats?.accessDetails?.enrolled ?: true
            if (!isEnrolled) {
                trackPurchaseCardView(data)
            }

            trackScreenView(data)
            trackPurchaseInitiated(data)
            setUserAttributes(data)
        }
        hideLoading()
        showBranchSelectionIfNeeded()
    }

    /**
     * Refresh path: the header and the buttons for the current tab are updated. The pager is
     * rebuilt only when a pending payment asked for it, so the tabs are otherwise kept as they
     * are.
     */
    private fun handleSuccessRefresh(result: RequestResult.Success<*>) {
        val data = result.data
        if (data is TestSeriesSectionsResponses) {
            testSeriesResponses = data
            showLoading()
            renderHeader(data)
            updateActionsForTab(binding.viewPager.currentItem)

            if (AppPrefs.isTalneVikValid() && !AppInfoUtils.isSampleUser()) {
                initCampaignCompose(data)
            }
            if (refreshPending) {
                setupViewPager(data)
                refreshPending = false
            }
        }
        hideLoading()
    }

    /**
     * The cached responses decide the path: null means the first render, anything else a refresh.
     */
    private fun handleSuccess(result: RequestResult.Success<*>) {
        if (testSeriesResponses == null) {
            handleInitialSuccess(result)
        } else {
            handleSuccessRefresh(result)
        }
    }

    /**
     * Error screens appear only when nothing was ever loaded. With data on screen, an error goes
     * to showErrorPlaceholder, which does nothing, so the loaded content stays.
     */
    private fun handleError(result: RequestResult.Error<*>) {
        if (isDataMissing()) {
            reportError(result)
        } else {
            showErrorPlaceholder(result)
        }
    }

    /**
     * Connectivity picks the state: a reachable network means a server error screen plus an error
     * event; otherwise the no-network screen shows.
     */
    private fun reportError(e: RequestResult.Error<*>) {
        val `object` = e.error
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(`object`)
        } else {
            onNetworkError(`object`)
        }
    }

    private fun showErrorPlaceholder(result: RequestResult.Error<*>) {
    }

    private fun showLoadingState() {
        showLoading()
    }

    private fun showInitialLoading() {
        showLoading()
    }

    /**
     * Both branches end in showLoading, so a first load and a refresh look the same.
     */
    private fun showLoadingForState() {
        if (isDataMissing()) {
            showInitialLoading()
        } else {
            showLoadingState()
        }
    }

    /**
     * Builds the horizontal summary list of the sections layout from the view model's
     * summaryItems. The view model is passed to the adapter as well.
     */
    private fun setupTopSections() {
        val adapter = TestSeriesAdapter(sectionsViewModel)
        val models = sectionsViewModel.summaryItems
        linearLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        val sectionsRv = binding.contentBinding.appbarRv
        sectionsRv.layoutManager = linearLayoutManager
        sectionsRv.adapter = adapter
        adapter.submitList(models)
    }

    // Layout type 0 uses the exam app bar header, any other value the summary header.
    private fun renderHeader(responses: TestSeriesSectionsResponses) {
        // Layout type 0 (the sections flag off) uses the summary header; with the flag on, the
        // layout with the horizontal sections list.
        if (!sectionsViewModel.isSectionFlagEnabled()) {
            renderSummary(responses)
        } else {
            renderSectionsLayout(responses)
        }
    }

    /**
     * Shows the bottom layout. The pitch card shows and gets its listener only when the series
     * allows analysis. For example, the branch label "Zone" gives "Zone:" and "Select your Zone
     * here", and "All" shows until a branch is chosen.
     */
    private fun renderSummary(responses: TestSeriesSectionsResponses) {
        binding.bottomLayout.visibility = View.VISIBLE
        binding.constraintRoot.visibility = View.GONE
        loadLogo(
            responses,
            binding.tabBinding.imageFive
        )
        showLanguages(responses)
        showTestCounts(responses)
        if (!responses.testSeriesResponse.testSeries.details.showAnalysis) {
            binding.tabBinding.cardTwo.visibility = View.GONE
        } else {
            binding.tabBinding.cardTwo.visibility = View.VISIBLE
            setupFullTestPitch()
        }
        binding.tabBinding.iconTv.setOnClickListener { v: View? ->
            onToolbarBackClick(v)
        }
        binding.tabBinding.cardOne.setOnClickListener { v: View? ->
            onBranchSelectClick(v)
        }
        binding.tabBinding.cardOne.visibility =
            if (responses.testSeriesResponse.testSeries.details.hasBranches) View.VISIBLE else View.GONE
        binding.tabBinding.textOne.text =
            responses.testSeriesResponse.testSeries.details.branches.branchLabelName + ":"
        binding.tabBinding.textThree.text =
            "Select your " + responses.testSeriesResponse.testSeries.details.branches.branchLabelName + " here"
        if (responses.testSeriesResponse.testSeries.studentStats.branchAlreadySelected) {
            binding.tabBinding.textTwo.post { setSelectedBranchText(responses) }
        } else {
            binding.tabBinding.textTwo.text = "All"
        }
    }

    /**
     * Sections layout: it binds the top list, logo and name, wires back and branch buttons, and
     * sets the branch texts in the same way as the summary header. The branch dropdown shows only
     * when the series has branches.
     */
    private fun renderSectionsLayout(responses: TestSeriesSectionsResponses) {
        setupTopSections()
        loadLogo(
            responses,
            binding.contentBinding.logoIv
        )
        binding.bottomLayout.visibility = View.GONE
        binding.constraintRoot.visibility = View.VISIBLE
        binding.contentBinding.examNameTv.text = responses.testSeriesResponse.testSeries.details.name
        binding.contentBinding.backButtonIv.setOnClickListener { v: View? ->
            onSummaryBackClick(v)
        }
        UiUtils.setThrottledClickListener(binding.contentBinding.backButtonIv) { activity?.onBackPressed() }
        binding.contentBinding.branchDropdownCv.setOnClickListener { v: View? ->
            onBranchButtonClick(v)
        }
        binding.contentBinding.branchDropdownCv.visibility =
            if (responses.testSeriesResponse.testSeries.details.hasBranches) View.VISIBLE else View.GONE
        binding.contentBinding.branchLabelTv.text =
            responses.testSeriesResponse.testSeries.details.branches.branchLabelName + ":"
        responses.testSeriesResponse.testSeries.details.branches.branchLabelName
        binding.contentBinding.branchTooltipTv.text =
            "Select your " + responses.testSeriesResponse.testSeries.details.branches.branchLabelName + " here"
        if (responses.testSeriesResponse.testSeries.studentStats.branchAlreadySelected) {
            binding.contentBinding.branchSelectedTv.post { setSelectedBranchSummary(responses) }
        } else {
            binding.contentBinding.branchSelectedTv.text = "All"
        }
    }

    /**
     * Maps the pass purchase onto an order event. Super group ID and title, target title and pass
     * duration and prices fill the order fields. isPaid means a user id is stored, and itemCount
     * is the hours left on the global pass.
     */
    private fun trackTbPassPurchase(responses: TestSeriesSectionsResponses, tbPass: TBPass) {
        val paymentOrder = PaymentOrder()
        paymentOrder.currency = "INR"
        val testSeries = responses.testSeriesResponse.testSeries
        val items = ArrayList<Any>()
        items.add(testSeries)
        paymentOrder.items = items
        paymentOrder.orderId = testSeries.details.id
        paymentOrder.paymentMethod = testSeries.details.name
        if (testSeries.details.superGroup != null) {
            paymentOrder.customerEmail = testSeries.details.gettSuperGroupIDString()!!
            paymentOrder.amount = testSeries.details.gettSuperGroupTitleString()!!
        } else {
            paymentOrder.customerEmail = ""
            paymentOrder.amount = ""
        }
        paymentOrder.couponCode = "product"
        if (testSeries.details.target != null) {
            paymentOrder.customerPhone = testSeries.details.gettTargetTitleString()!!
        } else {
            paymentOrder.customerPhone = ""
        }
        paymentOrder.retryCount = tbPass.durationInDays
        paymentOrder.maxRetries = tbPass.oldCost
        paymentOrder.priority = tbPass.cost
        paymentOrder.orderDate = testSeries.details.name
        paymentOrder.isCashOnDelivery = true
        paymentOrder.deliveryDays = 1
        paymentOrder.isPaid = !TextUtils.isEmpty(AppPrefs.getUserId())
        paymentOrder.isActive = AppPrefs.isGlobalPassActive()
        paymentOrder.itemCount = PassBasicUtil.getPassHoursLeft(AppPrefs.getGlobalPassExpiryDate())
        paymentOrder.isRefundable = AppPrefs.isGlobalPassValid()
        // When the current screen is the pass popup, the previous screen name is reported instead,
        // so the event names the page the popup was opened from.
        val customerId =
            if (AnalyticsRouter.getCurrentScreenName() == "Pass Popup")
                AnalyticsRouter.getPreviousScreenName()
            else
                AnalyticsRouter.getCurrentScreenName()
        paymentOrder.customerName = customerId
        paymentOrder.isGiftWrapped = false
        AnalyticsRouter.trackEvent(InitiatePurchaseEvent(paymentOrder), context)
    }

    /**
     * Builds the error event from the screen, the throwable details and the calling method. For an
     * HttpException it adds the status code and API, using -1 and an empty string when they cannot
     * be read.
     */
    private fun postServerError(throwable: Throwable) {
        val errorAttributes = ErrorStateEventAttributes()
        errorAttributes.screen = AnalyticsRouter.getCurrentScreenName()
        errorAttributes.errorMsg =
            NetworkUtils2.getThrowableDetails(
                context,
                throwable
            )
        // fileLineNo is read inside this method, so the frame it reports is this method.
        errorAttributes.fileLineNo = fileLineNo
        errorAttributes.setConstantAttributes(requireContext())
        if (throwable is HttpException) {
            errorAttributes.errorCode = RetrofitErrorUtils.getErrorCode(throwable) ?: -1
            errorAttributes.api = RetrofitErrorUtils.getApi(throwable) ?: ""
        }
        postErrorEvent(errorAttributes, throwable)
    }

    /**
     * Shows only the no-network container, fading it in, and shows a toast with the network not
     * found text.
     */
    private fun onNetworkError(throwable: Throwable) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)
        )
        ToastHelper.showSuccessToast(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    /**
     * Shows only the error container, then shows the throwable details in a toast and posts the
     * error event.
     */
    private fun onServerError(throwable: Throwable) {
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_error_container)?.visibility = View.VISIBLE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.empty_state_no_network_container)?.visibility =
            View.GONE
        view?.findViewById<View>(com.dornerio.tbapp.ui.R.id.progress_bar_container)?.visibility = View.GONE
        ViewAnimationUtils.fadeInIfPresent(
            view?.findViewById(com.dornerio.tbapp.ui.R.id.empty_state_error_container)
        )
        val info = NetworkUtils2.getThrowableDetails(requireContext(), throwable)
        ToastHelper.showSuccessToast(requireContext(), info)
        postServerError(throwable)
    }

    /**
     * Sent on every resume with the template name, without the series name filled in.
     */
    private fun trackScreen() {
        AnalyticsRouter.trackScreen(
            PassEventInfo("Test Series Individual - {testSeriesName}"),
            context
        )
    }

    /**
     * A campaign is shown only when it exists, has a non-empty id, and the manager allows it given
     * its hidden flag.
     */
    private fun onCampaignChanged(campaign: GameCampaign?) {
        if (campaign != null && campaign.campaignId.length > 0 &&
            CustomerGluManager.shouldShowCampaign(campaign.isHidden, false)
        ) {
            showGameCampaign(campaign)
        }
    }

    private fun onSummaryBackClick(v: View?) {
        activity?.onBackPressed()
    }

    private fun onBranchButtonClick(v: View?) {
        showBranchSelection(true)
    }

    /**
     * Returns the caller's class and method with its line number.
     * @return "className.methodName():lineNumber"
     */
    private val fileLineNo: String
        get() {
            // Index 1 of a new Throwable's trace is the frame that called this getter: 0 is the
            // getter. Moving this lookup into a helper would shift the frame and report the wrong
            // caller.
            val callerClass = Throwable().stackTrace[1].className
            // Keeps only the simple class name, after the last dot, then the method name and line
            // number of the same frame. Each part creates a new Throwable at the same depth, so
            // index 1 is the same caller every time.
            return (
                callerClass.substring(callerClass.lastIndexOf(".") + 1)
                    + "."
                    + Throwable().stackTrace[1].methodName
                    + "():"
                    + Throwable().stackTrace[1].lineNumber
                )
        }

    /**
     * The key strings shared with callers. newInstance only attaches the given bundle, so callers
     * must put the TestSeriesSectionsBundle under testSeriesBundleKey for loadArguments to find
     * it.
     */
    companion object {
        val testSeriesBundleKey = "test_series_bundle"
        private val sectionIndexKey = "section_index"
        private val fragmentTag = "TestSeriesSectionsFragment"

        /**
         * The child tests list receives the section index under this key from openSectionTests.
         */
        fun getSectionIndexKey(): String = sectionIndexKey

        /**
         * Used as the back stack name when a section's tests are opened on top of this screen.
         */
        fun getFragmentTag(): String = fragmentTag

        fun getBundleKey(): String = testSeriesBundleKey

        fun newInstance(bundle: Bundle?): TestSeriesSectionsFragment =
            TestSeriesSectionsFragment().apply { arguments = bundle }
    }
}
