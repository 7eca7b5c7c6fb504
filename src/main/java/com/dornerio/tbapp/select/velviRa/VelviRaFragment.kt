package com.dornerio.tbapp.select.velviRa

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.dornerio.tbapp.analytics.AnalyticsConfig
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.Target
import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.velviRa.remoteConfig.VelviRaConfiguration
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.EnrollNowBottomSheet
import com.dornerio.tbapp.select.velviRa.viewHolders.RequestACallBack2Fragment
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.video_module.SimpleExoPlayerFragment
import com.dornerio.video_module.videoPlayer.SimpleExoBundle
import app.analytics.events.ViewItemEvent
import app.analytics.events.DemoModuleViewedEvent
import app.analytics.events.ViewItemListEvent
import app.analytics.PassCheckoutEventBuilder
import app.analytics.ItemViewEvent
import app.analytics.CurriculumSelectionListener
import eventattributes.DemoClickAttributes
import app.coupon3.CouponCodeViewModel
import coupon.CouponSharedViewModel
import app.prefs.AppPrefs
import app.course.unpurchased.CourseViewModel
import coursedemo.CourseDemoViewModel
import app.course.unpurchased.CourseDemoReminderViewModel
import velvira.VelviRaAdapter
import velvira.VelviRaViewModel
import viewmodels.EmiAccessViewModel
import tracking.AnalyticsTracker
import factory.ViewModelFactory

open class VelviRaFragment : BaseFragment(), com.google.android.youtube.player.a_2.a_3 {

    private var isCourseLoaded = false
    private var curriculumSelectionListener: CurriculumSelectionListener? = null
    private var velviRaConfiguration: VelviRaConfiguration? = null
    private var exoPlayerFragment: SimpleExoPlayerFragment? = null
    private var isCurriculumLoaded = false
    private var requestCallBackFragment: RequestACallBack2Fragment? = null
    private var isCallBackRequested = false
    private var enrollDialogFragment: VelviRaEnrollDialogFragment? = null
    private var selectedCurriculum: Curriculum? = null
    private var expandedCurriculum: Curriculum? = null
    private var isSkillCourse: Boolean = false
    private var courseResponse: CourseResponse? = null
    private var prefilledCouponCode: String? = null
    lateinit var couponCodeViewModel: CouponCodeViewModel
    lateinit var product: Product
    lateinit var targetTitle: String
    lateinit var demoReminderViewModel: CourseDemoReminderViewModel
    lateinit var targetId: String
    private lateinit var courseDemoViewModel: CourseDemoViewModel
    lateinit var targetGroupTitle: String
    private lateinit var couponSharedViewModel: CouponSharedViewModel
    lateinit var targetGroupId: String
    lateinit var superGroupTitle: String
    lateinit var superGroupId: String
    lateinit var productType: String
    private var isPageViewTracked = false
    private var isVideoStarted = false
    private var isTimerRunning = false
    lateinit var countDownTimer: CountDownTimer
    private var isTimerFinished = false
    lateinit var courseViewModel: CourseViewModel
    private var draveToBottomSheet: DraveToBottomSheet? = null
    private var isDraveToShown = false
    private lateinit var adapter: VelviRaAdapter
    private var youTubePlayer: YouTubePlayer? = null
    lateinit var velviRaResponse: VelviRaResponse

    /**
     * The view model is scoped to the activity, so it is shared with other fragments in that
     * activity and outlives this fragment.
     */
    val velviRaViewModel: VelviRaViewModel by createViewModelLazy(
        VelviRaViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )

    private var items: ArrayList<Any> = ArrayList<Any>()
    private val isAnalyticsConfigEnabled: Boolean = AnalyticsConfig.isEnabled()
    private val isTrackerEnabled: Boolean = AnalyticsTracker.isEnabled()
    private var selectPageLongDuration: Long? = AppRemoteConfig.getInstance().selectPageLongDuration

    /**
     * This is also activity-scoped. It is created on first use, and requireActivity throws if the
     * fragment is not attached at that time.
     */
    private val emiAccessViewModel: EmiAccessViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity,
            ViewModelFactory(EmiAccessViewModel::class, ResourceHelperFactory(this))
        ).get(EmiAccessViewModel::class.java)
    }

    private var courseId: String = ""
    private var fromScreen: String = ""
    private var isFirstLoad = true
    private var courseName: String = ""
    private var entityType: String = ""

    private fun showEnrollDialog(source: String) {
        sendEnrollClickedEvent(velviRaResponse, source)
        if (isSkillCourse) {
            sendSkillCourseEvent("EnrollNowClicked")
        }
        val bundle = Bundle()
        val response = velviRaViewModel.getVelviRaResponse()
        bundle.putParcelable("courseResponse", response?.courseResponse)
        bundle.putString("pre_filled_coupon_code", prefilledCouponCode)
        bundle.putBoolean("isSkilledCourse", isSkillCourse)
        bundle.putBoolean("isMivoRa", isMivoRa())
        bundle.putString("from_screen", fromScreen)
        // The bundle is built on every call but is only used the first time. Later calls reopen
        // the dialog with its original arguments, so a coupon code or source set afterwards is not
        // passed through.
        if (enrollDialogFragment == null) {
            enrollDialogFragment = VelviRaEnrollDialogFragment.newInstance(bundle)
        }
        // The dialog instance is created once and reused. The isAdded check stops a second tap
        // from showing the same fragment twice, which would throw.
        if (enrollDialogFragment?.isAdded == false) {
            enrollDialogFragment?.show(childFragmentManager, "VelviRaEnrollDialogFragment")
        }
    }

    private fun sendViewItemEvent(response: VelviRaResponse) {
        val passCheckoutEvent = PassCheckoutEventBuilder()
        val product = response.courseResponse.data.product
        passCheckoutEvent.setProductId(product.id)
        passCheckoutEvent.setProductName(product.titles)
        passCheckoutEvent.setItemCategory("SelectCourse")
        val location = AnalyticsRouter.getCurrentScreenName()
        passCheckoutEvent.setScreen(location)
        passCheckoutEvent.setQuantity(1L)
        // Prices are truncated to Int before logging, so 499.99 is sent as 499.
        passCheckoutEvent.setOldPrice(product.oldCost.toInt())
        passCheckoutEvent.setPrice(product.cost.toInt())
        passCheckoutEvent.setCurrency("INR")
        AnalyticsRouter.logEvent(ViewItemEvent(passCheckoutEvent), context)
    }

    private fun showEnrollNowBottomSheet(response: VelviRaResponse) {
        val product: Product = response.courseResponse.data.product
        // The popup is shown only while the stored popup count is still zero and remote config
        // returns exactly true. A null config value counts as false.
        val shouldShowEnrollNowPopup: Boolean =
            AppRemoteConfig.getInstance().shouldShowEnrollNowPopup() == true
            && AppPrefs.getEnrollNowPopupCount() == 0
        if (shouldShowEnrollNowPopup) {
            val mivoRa: Boolean? = product.isMivoRa
            // Only career programs get the popup. A null isMivoRa is treated like false.
            if (mivoRa != null && mivoRa) {
                val id = product.id
                val title = product.titles
                val source = "SkillVelviRaPage"
                val dialog = EnrollNowBottomSheet.newInstance(id, title, source)
                dialog.show(parentFragmentManager, EnrollNowBottomSheet.getSheetTag())
            }
        }
    }

    private fun buildCourseAttributes(response: VelviRaResponse): CurriculumSelectionListener {
        val attributes = CurriculumSelectionListener()
        val product = response.courseResponse.data.product
        val productName: String = product.titles
        val productID: String = product.id
        val targets: List<Target>? = product.targets
        var superGroupTitleString = ""
        val targetIDString: String
        val targetTitleString: String
        // When targets, target groups or super groups are missing, the matching id and title
        // strings are sent as empty. The joined strings are read only when the list exists.
        if (targets != null) {
            targetIDString = product.targetIDString
            targetTitleString = product.targetTitleString
        } else {
            targetIDString = ""
            targetTitleString = ""
        }
        val targetGroupIDString: String
        val targetGroupTitleString: String
        if (product.targetGroups != null) {
            targetGroupIDString = product.targetGroupIDString
            targetGroupTitleString = product.targetGroupTitleString
        } else {
            targetGroupIDString = ""
            targetGroupTitleString = ""
        }
        val superGroupIDString: String
        if (product.superGroups != null) {
            superGroupIDString = product.superGroupIDString
            superGroupTitleString = product.superGroupTitleString
        } else {
            superGroupIDString = ""
        }
        attributes.setProductId(productID)
        attributes.setProductName(productName)
        attributes.setScreen("SelectVelviRa")
        attributes.setTargetTitle(targetTitleString)
        attributes.setTargetId(targetIDString)
        attributes.setTargetGroupTitle(targetGroupTitleString)
        attributes.setTargetGroupId(targetGroupIDString)
        attributes.setSuperGroupTitle(superGroupTitleString)
        attributes.setSuperGroupId(superGroupIDString)
        return attributes
    }

    private fun clearEmiSelection(emiLabel: String) {
        // Every EMI option is deselected, whatever label is passed in. The chain stops without
        // doing anything if any step is null.
        velviRaViewModel.getVelviRaResponse()?.courseResponse?.data?.product?.emis?.forEach { emi ->
            emi.isSelected = false
        }
    }

    private fun sendViewItemListEvent(item: Any) {
        val itemViewEvent = ItemViewEvent()
        val itemList = ArrayList<Any>()
        itemList.add(item)
        itemViewEvent.setItems(itemList)
        val screenName = AnalyticsRouter.getCurrentScreenName()
        itemViewEvent.setScreen(screenName)
        AnalyticsRouter.logEvent(ViewItemListEvent(itemViewEvent), context)
    }

    // Shows the coupon-applied banner on the buy bar with the saved amount in bold.
    private fun showCouponAppliedHat(product: Product) {
        // The non-null assertion throws if the fragment has no view yet or buy_course_include is
        // missing. This method may only run while the view exists.
        val couponHatView = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<View>(UiR.id.coupon_applied_hat_include)
        view?.findViewById<View>(UiR.id.buy_course_include)
            ?.findViewById<View>(UiR.id.coupon_applied_hat_include)
            ?.visibility = View.VISIBLE
        // The layout params are cast to RelativeLayout.LayoutParams, so include16 must sit
        // directly inside a RelativeLayout. ALIGN_BOTTOM then lines its bottom up with the banner.
        val layoutParams: ViewGroup.LayoutParams = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<View>(R.id.include16).layoutParams
        (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_BOTTOM, couponHatView.id)
        val successText = view?.findViewById<View>(UiR.id.buy_course_include)!!
            .findViewById<TextView>(UiR.id.success_tv)
        successText.visibility = View.VISIBLE
        val message = getString(com.dornerio.tbapp.resource_module.R.string.claim_coupon_success)
        // Saved amount is oldCost minus cost, each truncated to Int before subtracting: oldCost
        // 999.9 and cost 499.5 give 999 - 499 = 500 in "{amount}".
        val text = message.replace("{amount}", (product.oldCost.toInt() - product.cost.toInt()).toString())
        val spannable = SpannableString(text)
        // Bold starts at the first rupee sign and runs to the end of the text. If the resolved
        // string has no rupee sign, indexOf returns -1 and setSpan throws, so the resource text
        // must keep that symbol.
        val start = text.indexOf("\u20b9")
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, spannable.length, 0)
        successText.text = spannable
    }

    private fun onCouponResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> onCouponLoading()
            is RequestResult.Success -> onCouponSuccess(result.data as CouponCodeResponse)
            is RequestResult.Error -> onCouponError(result.error)
        }
    }

    private fun onCouponError(error: Throwable) {
        // The toast shows the error's localized message, which may be null.
        ToastUtils.showToast(requireContext(), error.localizedMessage)
    }

    private fun getVideoPlayerBundle(videoTitle: String, videoUrl: String): Bundle {
        val attributes = CourseVideoScreenAttributes(
            courseId, courseName, "", AnalyticsRouter.getCurrentScreenName(), courseName, "", videoTitle, ""
        )
        val exoBundle = SimpleExoBundle(
            courseId, "promotionalEntity", videoUrl, videoTitle, attributes, false, false, true
        )
        val bundle = Bundle()
        bundle.putParcelable("video_player_bundle_new", exoBundle)
        return bundle
    }

    private fun startCountdown(seconds: Long) {
        // The timer length is given in milliseconds, so seconds are multiplied by 1000: 90 seconds
        // becomes 90000 ms. The raw seconds value is passed in as well.
        countDownTimer = CourseCountdownTimer(seconds * 1000, this, seconds)
    }

    private fun onCouponSuccess(response: CouponCodeResponse) {
        couponSharedViewModel.setCouponCodeResponse(response)
    }

    private fun getCourseType(): String {
        return if (isSkillCourse) "SelectSkillCourse" else "SelectCourse"
    }

    private fun onVelviRaError(result: RequestResult.Error<*>) {
        val error = result.error
        // With a connection available, the failure is treated as a server error; without one, as a
        // network error.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            onServerError(error)
        } else {
            onNetworkError(error)
        }
    }

    /**
     * Each EMI is replaced by a deselected copy rather than changed in place, and then the
     * product's list is swapped for the new one. The screen is rebound afterwards so no option
     * shows as selected.
     */
    private fun refreshEmis() {
        val sellingResponse = velviRaViewModel.getVelviRaResponse()
        if (sellingResponse != null) {
            val response = sellingResponse.courseResponse
            if (response != null) {
                val emis = ArrayList<Emi>()
                response.data?.product?.emis?.forEach { emi ->
                    emis.add(emi.copy(isSelected = false))
                }
                response.data?.product?.emis = emis
                // This binds the courseResponse field, not the response that was just changed. The
                // two are the same only if the field points to the view model's object.
                bindCourseResponse(courseResponse)
            }
        }
    }

    private fun getRegisterModuleBody(bundle: UnpurchasedCourseModuleListBundle, registrationType: String): RegisterModuleBody {
        // A missing module or course id is sent as an empty string rather than null.
        return RegisterModuleBody(bundle.moduleId ?: "", registrationType, bundle.courseId ?: "")
    }

    private fun onVelviRaLoading() {
        showLoading()
    }

    /**
     * The placeholder is replaced by the course name: "Maths" gives "Specific Select Course -
     * Maths", or the Skill form for skill courses.
     */
    private fun getScreenName(courseName: String): String {
        return if (isSkillCourse) {
            "Specific Skill Course - {courseName}".replace("{courseName}", courseName)
        } else {
            "Specific Select Course - {courseName}".replace("{courseName}", courseName)
        }
    }

    private fun onVelviRaResult(result: RequestResult<out Any>) {
        when (result) {
            is RequestResult.Loading -> onVelviRaLoading()
            is RequestResult.Success -> onVelviRaSuccess(result)
            is RequestResult.Error -> onVelviRaError(result)
        }
    }

    private fun sendDemoModuleViewedEvent() {
        val bundle = courseDemoViewModel.getModuleListBundle()
        // A null title becomes an empty string, so the template gets "" in place of the course
        // name.
        val titles = velviRaResponse.courseResponse.data.product.titles ?: ""
        val screenName: String
        // The current screen name is compared against the unfilled template, placeholder included.
        // It matches only if the router reports that exact string, and anything else is logged as
        // LearnCourse.
        if (AnalyticsRouter.getCurrentScreenName() == "Specific Select Course - {courseName}") {
            // Besides sending the event, this writes productType and the target fields on the
            // fragment, so later readers see the values from the most recent demo view.
            productType = "SelectCourse"
            screenName = "Specific Select Course - {courseName}".replace("{courseName}", titles, false)
        } else {
            productType = "LearnCourse"
            screenName = "Specific Course - {courseName}".replace("{courseName}", titles, false)
        }
        // Each target, target-group and super-group pair falls back to empty strings when its list
        // is null. This keeps the lateinit fields set before the event reads them.
        if (getCourseResponseData().product.targets != null) {
            targetTitle = getCourseResponseData().product.targetTitleString
            targetId = getCourseResponseData().product.targetIDString
        } else {
            targetTitle = ""
            targetId = ""
        }
        if (getCourseResponseData().product.targetGroups != null) {
            targetGroupTitle = getCourseResponseData().product.targetGroupTitleString
            targetGroupId = getCourseResponseData().product.targetGroupIDString
        } else {
            targetGroupTitle = ""
            targetGroupId = ""
        }
        if (getCourseResponseData().product.superGroups != null) {
            superGroupTitle = getCourseResponseData().product.superGroupTitleString
            superGroupId = getCourseResponseData().product.superGroupIDString
        } else {
            superGroupTitle = ""
            superGroupId = ""
        }
        val moduleName = bundle.moduleName
        val moduleId = bundle.moduleId
        val moduleType = bundle.moduleType
        val courseName = getCourseResponseData().product.titles
        val courseID = getCourseResponseData().product.id
        val type = productType
        val newPrice = getCourseResponseData().product.cost.toInt()
        val oldPrice = getCourseResponseData().product.oldCost.toInt()
        AnalyticsRouter.logEvent(
            DemoModuleViewedEvent(
                moduleName, moduleId, moduleType, courseName, courseID, type, screenName, true,
                newPrice, oldPrice, "FreeDemo", targetTitle, targetId, targetGroupTitle, targetGroupId,
                superGroupTitle, superGroupId
            ),
            context
        )
    }

    private fun refreshItemList() {
        // The list is built only after both the course and the curriculum have loaded, so it is
        // never submitted with only half of its content.
        if (isCourseLoaded && isCurriculumLoaded) {
            val list = prepareItemList(velviRaResponse.itemList)
            addExtraItems(list)
            // The cast means addExtraItems must leave an ArrayList. Any other list type throws
            // here.
            adapter.submitList(list as ArrayList<*>)
        }
    }

    private fun buildDemoClickAttributes(action: String, name: String, source: String, suffix: String): DemoClickAttributes {
        val attributes = DemoClickAttributes()
        attributes.setCategory("SelectVelviRa")
        attributes.setAction("SelectVelviRa~$action")
        attributes.setSource(source)
        attributes.setName(name)
        // The label joins its parts with '~' in this order: name, action, "Demo", entityType,
        // suffix. For example "Intro~Click~Demo~course~top".
        attributes.setLabel("$name~$action~Demo~$entityType~$suffix")
        return attributes
    }

    private fun onCallbackButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.onCallbackClicked()
    }

    private fun onBackButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.activity?.onBackPressed()
    }

    private fun onEnrollButtonClick(fragment: VelviRaFragment, view: View) {
        // Both enroll buttons call onEnrollNowClicked with true, so they behave the same.
        fragment.onEnrollNowClicked(true)
    }

    private fun onStickyEnrollButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.onEnrollNowClicked(true)
    }

    private fun onDemoButtonClick(fragment: VelviRaFragment, view: View) {
        fragment.onFreeDemoClicked()
    }

    companion object {
        fun newInstance(bundle: Bundle): VelviRaFragment {
            val fragment = VelviRaFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
