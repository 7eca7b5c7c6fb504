/*
 * Shows a PDF and, for course or goal launches, a purchase strip below it that tracks the course's
 * availability, price, offer, coupon and purchase state. onCreate reads the intent extras and
 * picks either a pager-based viewer or a fragment loaded from a dynamic feature module. It also
 * wires LiveData observers, so a course fetched by PdfViewerViewModel reaches handleCourseSuccess
 * and lands in one of three states: hidden, purchased, or buy/enroll. Coupons pass through
 * CouponCodeViewModel, then CouponViewModel, into updatePriceAfterCoupon, which rewrites the shown
 * price and keeps the original cost in pdfViewerViewModel.pageIndex. Payment callbacks from
 * BasePaymentActivity send purchase analytics once per transaction id, EventBus registration spans
 * onStart to onDestroy, and each onPause posts the seconds viewed.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_tb_super.goalsubscription.GoalSubscriptionBottomSheet
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.coupon.CouponCodeResponse
import com.dornerio.tbapp.models.coupon.CouponData
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.events.EventBusPostPDFViewWatchDuration
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.events.PdfActivityClosedEvent
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.referral.ReferInformationItem
import com.dornerio.tbapp.models.tb_super.AllCourseActivityBundle
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment.CouponAppliedSuccessfulDialog as CouponAppliedDialog
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import com.dornerio.tbapp.select.velviRa.VelviRaEnrollDialogFragment
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.tbapp.payment.R
import com.dornerio.tbapp.R as AppR
import com.dornerio.tbapp.test.R as TestR
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.resource_module.R as ResourceR
import app.analytics.ChatMessageDetails
import app.analytics.PersonName
import app.analytics.PurchaseEventBuilder as PurchaseEventInfoBuilder
import app.helper.SubscriptionUtil
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.PassEventInfo
import app.analytics.events.GoalSelectedEvent
import app.analytics.events.PurchasedEvent2
import app.analytics.events.UserClickEvent
import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo
import app.coupon3.CouponViewModel
import app.databinding3.CoursePdfBaseBinding
import app.course.progress.GoalPassUtils
import de.greenrobot.event.EventBus
import dynamicmodule.DynamicModuleDownloadUtil
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import app.paging.toLiveData
import app.valtara.LegacyModule as AppNavigator
import app.pdfviewer.PdfViewerViewModel
import app.prefs.AppPrefs
import app.ui3.ToastHelper
import app.paging.ViewModelFactory
import java.util.ArrayList
import java.util.Date

/**
 * Intent extra keys written by start and read back by readIntentExtras; both sides must use the
 * same constant, or the value arrives as its default.
 */
private const val FILE_PATH = "pdf_file_path"
private const val FILE_NAME = "pdf_file_name"
private const val FILE_URI = "pdf_file_uri"
private const val IS_FROM_SELECT_PAGE = "is_from_select_page"
private const val COURSE_ID = "course_id"
private const val COURSE_NAME= "course_name"
private const val SHOULD_OPEN_CS= "should_open_cs_page"
private const val GOAL_ID= "goalID"
private const val GOAL_TITLE= "goalTitle"
private const val IS_FROM_SUPER= "isFromSuper"

class PDFViewerActivity:BasePaymentActivity(),DynamicModuleDownloadUtil.Callback {

    /**
     * Name of the dynamic feature module that holds the fragment-based viewer; used both to check
     * whether it is installed and to request its download.
     */
    private val moduleName="dynamic_pdfviewer_module"
    /**
     * Holds the MIME type returned by DownloadUtil.getPdfMimeType, passed as the intent type when
     * the file is handed to another app.
     */
    private val downloadPath=DownloadUtil.getPdfMimeType()

    lateinit var binding: CoursePdfBaseBinding

    lateinit var dynamicModuleDownloadUtil: DynamicModuleDownloadUtil
    /**
     * Assigned only on the pager path of initPdfViewer; onDestroy closes the adapter through the
     * pager's adapter property, not through this field.
     */
    lateinit var pdfViewPager: PDFPagerAdapter
    private var goalSubscriptionBottomSheet: GoalSubscriptionBottomSheet? = null
    private var draveToBottomSheet: DraveToBottomSheet? = null

    /**
     * Latest course fetched for the select flow; the pricing, coupon and analytics methods read
     * from it and treat null as nothing to show or send.
     */
    private var courseResponse: CourseResponse? = null
    private lateinit var pdfPath: String
    private lateinit var pdfName: String
    private lateinit var pdfFileUri: Uri
    private var isFromSelectPage: Boolean = false
    private var shouldOpenCsPage: Boolean = false
    /**
     * Assigned only when isFromSelectPage is true; reading it otherwise throws
     * UninitializedPropertyAccessException, so its uses sit behind that flag or behind a course
     * that is fetched only for that flag.
     */
    private lateinit var courseId: String
    private var courseName: String = ""
    /**
     * Coupon that bindProductDetails applies on its own once a course binds; it is cleared after
     * the upfront-cost path sends it to the coupon API.
     */
    private var preFilledCouponCode: String? = null

    private var velviRaEnrollDialogFragment: VelviRaEnrollDialogFragment? = null
    private var couponViewModel: CouponViewModel? = null
    lateinit var couponCodeApplyViewModel: CouponCodeViewModel
    lateinit var pdfViewerViewModel: PdfViewerViewModel

    /**
     * Assigned from the fetched course; showPurchasedState checks isInitialized because it can run
     * before any course result has set it.
     */
    lateinit var product: Product
    /**
     * Wall-clock millisecond timestamps from onResume and onPause; their difference is the viewing
     * time posted on each pause.
     */
    private var lastResumeTime: Long = 0
    private var lastPauseTime: Long = 0
    private var goalId: String = ""
    private var goalTitle: String = ""
    private var isFromSuper: Boolean = false

    /**
     * Kept from onCreateOptionsMenu; invalidateOptionsMenu in showPdfFragment makes the system
     * build the menu again.
     */
    private var menu: Menu? = null


    companion object {
        /**
         * Packs every argument into extras and launches the activity. context must be non-null.
         * pdfUri must be non-null too, because readIntentExtras reads it with a non-null assertion
         * and onCreate would throw. Booleans are read back with false as the default, strings with
         * "".
         */
        fun start(
            context: Context?,
            pdfPath: String?,
            pdfName: String?,
            pdfUri: Uri?,
            isFromSelectPage: Boolean,
            courseId: String,
            courseName: String,
            shouldOpenCsPage: Boolean,
            goalId: String,
            goalTitle: String,
            isFromSuper: Boolean)
        {
            val intent = Intent(context, PDFViewerActivity::class.java)
            intent.putExtra(FILE_PATH, pdfPath)
            intent.putExtra(FILE_NAME, pdfName)
            intent.putExtra(FILE_URI, pdfUri)
            intent.putExtra(IS_FROM_SELECT_PAGE, isFromSelectPage)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(COURSE_NAME, courseName)
            intent.putExtra(SHOULD_OPEN_CS, shouldOpenCsPage)
            intent.putExtra(GOAL_ID, goalId)
            intent.putExtra(GOAL_TITLE, goalTitle)
            intent.putExtra(IS_FROM_SUPER, isFromSuper)
            context!!.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, since every later step touches its views.
        binding = DataBindingUtil.setContentView(this, AppR.layout.activity_pdf_viewer)
        // This activity is the callback, so a finished module download comes back to
        // onModuleDownloaded.
        dynamicModuleDownloadUtil = DynamicModuleDownloadUtil(baseContext, this)
        init()
    }

    /**
     * Order matters. Extras must be read before the view models and the viewer use pdfPath or
     * courseId, and observers are attached before fetchSelectCourseIfNeeded starts the request.
     * setupNavigationForSelect and setupReferral set visibilities that a later course result can
     * overwrite.
     */
    private fun init() {
        readIntentExtras()
        initViewModel()
        initPdfViewer()
        setupToolbar()
        configureWebSupport()
        observeViewModels()
        fetchSelectCourseIfNeeded()
        setupNavigationForSelect()
        setupPaintFlags()
        setupReferral()
    }

    private fun readIntentExtras() {
        // Missing string extras fall back to ""; the extras!! assertion throws only when the
        // intent carries no extras bundle at all, which start never produces.
        pdfPath = intent.extras!!.getString(FILE_PATH, "")
        pdfName = intent.extras!!.getString(FILE_NAME, "")
        pdfFileUri = intent.getParcelableExtra(FILE_URI)!!
        intent.extras!!.getString(FILE_URI, "")
        isFromSelectPage = intent.extras!!.getBoolean(IS_FROM_SELECT_PAGE)
        shouldOpenCsPage = intent.extras!!.getBoolean(SHOULD_OPEN_CS,false)
        isFromSuper = intent.extras!!.getBoolean(IS_FROM_SUPER)
        // Course id and name are read only for select-page launches, and goal id and title only
        // for super launches; the other fields keep their defaults or stay unassigned.
        if (isFromSelectPage) {
            courseId = intent.extras!!.getString(COURSE_ID, "")
            courseName = intent.extras!!.getString(COURSE_NAME, "")
        }
        if (isFromSuper) {
            goalId = intent.extras!!.getString(GOAL_ID, "")
            goalTitle = intent.extras!!.getString(GOAL_TITLE, "")
        }
    }

    private fun initViewModel() {
        // Both providers are scoped to this activity, so the view models survive configuration
        // changes, and each factory lambda runs only when no instance exists yet.
        couponCodeApplyViewModel = ViewModelProvider(
            this, ViewModelFactory(CouponCodeViewModel::class) { CouponCodeViewModel(CouponRepo()) })
            .get(CouponCodeViewModel::class.java)
        pdfViewerViewModel = ViewModelProvider(
            this, ViewModelFactory(PdfViewerViewModel::class) { PdfViewerViewModel() })
            .get(PdfViewerViewModel::class.java)
    }

    private fun initPdfViewer(){
        // The fragment viewer is used only when the remote-config flag is on and the module is
        // already installed. Otherwise the pager renders pdfPath and a module download starts, so
        // that onModuleDownloaded can swap viewers later.
        if (isNewPdfViewerEnabled() &&
            dynamicModuleDownloadUtil.isModuleInstalled(moduleName)
        ) {
            showPdfFragment()
        } else {
            pdfViewPager = PDFPagerAdapter(this, pdfPath)
            binding.pdfViewPager.adapter = pdfViewPager
            // A successful download reaches onModuleDownloaded, which calls showPdfFragment
            // without checking the remote-config flag again.
            dynamicModuleDownloadUtil.downloadModule(moduleName, false)
            binding.pdfViewPager.visibility = VISIBLE
            binding.pdfFrame.visibility = GONE
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(AppR.id.toolbar_actionbar) as Toolbar
        // The toolbar title is the file name with an empty subtitle, and a click on the view the
        // helper returns acts as a back press.
        UiUtils.setupToolbarWithSubtitle(toolbar, pdfName, "").setOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolbar)
    }

    private fun configureWebSupport() {
        // setForceDarkAllowed exists only from API 29; turning it off keeps the system force-dark
        // pass from recoloring the rendered pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.pdfContainer.setForceDarkAllowed(false)
        }
    }

    private fun observeViewModels() {
        // Lifecycle-bound observers, so no callback reaches this activity after it is destroyed.
        pdfViewerViewModel.courseResult.observe(this) { result ->
            onCourseResult(result)
        }

        // Carries results of applyCoupon calls made here and from the DraveTo bottom sheet, which
        // receives this same view model in showDraveTo.
        couponCodeApplyViewModel.couponResult
            .toLiveData()
            .observe(this) { result ->
                onCouponRequestResult(result)
            }
    }

    private fun fetchSelectCourseIfNeeded() {
        if (isFromSelectPage) {
            // Only select-page launches fetch a course. Super and plain launches never get a
            // course result, so the strip stays as setupNavigationForSelect left it.
            pdfViewerViewModel.fetchSelectCourseData(courseId)
        }
    }

    private fun onCourseResult(result: RequestResult<out Any>?) {
        // Loading and Error results for the course are ignored; only a success reaches the state
        // switch.
        if (result != null && result is RequestResult.Success) {
            handleCourseSuccess(result)
        }
    }

    private fun onCouponRequestResult(result: RequestResult<Any?>) {
        when (result) {
            is RequestResult.Loading -> {
                showLoadingState()
            }

            is RequestResult.Success -> {
                // The cast expects the success payload to be a CouponCodeResponse. It is forwarded
                // to couponViewModel, and if that view model was never created because no
                // upfront-cost product was bound, the response is dropped.
                onCouponCodeApplied(result.data as CouponCodeResponse)
            }

            is RequestResult.Error -> {
                handleRequestError(result.throwable)
            }

            else -> {}
        }
    }

    private fun showLoadingState() {
    }

    private fun onCouponCodeApplied(response: CouponCodeResponse) {
        couponViewModel?.postCouponResponse(response)
    }

    private fun handleRequestError(throwable: Throwable) {
        ToastUtils.showLongToast(this, throwable.localizedMessage)
    }

    /**
     * Caches the course and picks one state, checked in order: an unavailable course hides the
     * strip even if purchased, a purchased one shows the go-to-course button, and anything else
     * binds price and buttons. Payloads that are not a CourseResponse are ignored, and the product
     * assertion throws when the course has no product.
     */
    private fun handleCourseSuccess(result: RequestResult.Success<out Any>) {
        val response = result.data
        if (response is CourseResponse) {
            courseResponse = response

            val isPurchased = response.data?.isPurchased ?: false
            product = courseResponse?.data?.product!!

            when {
                isCoachNotAvailable(response) -> {
                    hideBuyRow()
                }

                isPurchased -> {
                    showPurchasedState()
                }

                else -> {
                    val referralInfo = courseResponse?.data?.referInformationItem
                    bindProductDetails(courseResponse?.data?.product, referralInfo)
                }
            }
        }
    }

    /**
     * Re-runs the same three-way choice on the cached course; reached after a coupon reset so the
     * original price and buttons come back.
     */
    private fun refreshCourseState() {
        val isPurchased = courseResponse?.data?.isPurchased ?: false
        product = courseResponse?.data?.product!!

        courseResponse?.let {
            if (isCoachNotAvailable(it)) {
                hideBuyRow()
                return
            }
        }

        if (isPurchased) {
            showPurchasedState()
        } else {
            val referralInfo = courseResponse?.data?.referInformationItem
            bindProductDetails(courseResponse?.data?.product, referralInfo)
        }
    }

    // True when the course is sold out or its availability or enrollment date has passed.
    private fun isCoachNotAvailable(response: CourseResponse): Boolean {
        // The assertions require the response to carry data and a product.
        val product = response.data!!.product!!

        val availTill = parseDate(product.availTill)
        val curTime = parseDate(response.curTime)
        val lastEnroll =
            parseDate(product.classProperties.classType.lastEnrollmentDate)

        // A quantity of -1 turns off the cap. Example: quantity 50 with 50 purchased counts as
        // sold out, while quantity -1 never does, whatever the count.
        val isQuotaReached = product.numPurchased.toInt() >= product.quantity.toInt() &&
                product.quantity != -1

        // A date that fails to parse makes its comparison false. after is strict, so a curTime
        // equal to a deadline does not count as past it.
        return isQuotaReached ||
                availTill?.let { curTime?.after(it) } == true ||
                lastEnroll?.let { curTime?.after(it) } == true
    }

    private fun parseDate(date: String): Date? {
        return DateUtils.parseDate(date)
    }

    private fun hideBuyRow() {
        // Hides the root of the whole binding, not only the buy row.
        binding.root.visibility = GONE
    }

    private fun initCouponViewModel() {
        // Uses the activity's default factory, so CouponViewModel must be constructible without a
        // custom factory. It is created once per activity instance, from showEnrollOrBuy.
        couponViewModel = ViewModelProvider(this).get(CouponViewModel::class.java)
    }

    private fun bindProductDetails(product: Product?, referralInfo: ReferInformationItem?) {
        // A null product binds nothing and leaves all visibilities as they were.
        product?.let {

            // pageIndex holds the cost saved before a coupon was applied. Writing it back restores
            // the original price on a rebind, for example 999 after a coupon had set cost to 799.
            pdfViewerViewModel.pageIndex?.let {
                product.cost = it.toInt()
            }

            // Upfront-cost products get the buy strip with pricing; others get the enroll strip,
            // whose main button opens the VelviRa dialog.
            if (product.costUpfront) {
                showEnrollOrBuy(product, referralInfo)
            } else {
                showEnrollState(product)
            }

            // Coupon handling
            if (!preFilledCouponCode.isNullOrEmpty()) {
                if (!product.costUpfront) {
                    openVelviRaDialog()
                } else {
                    couponCodeApplyViewModel.applyCoupon(
                        preFilledCouponCode!!,
                        courseId,
                        "",
                        "course",
                        ""
                    )
                    preFilledCouponCode = null
                }
            }
        }
    }
    private fun showEnrollOrBuy(product: Product, referralInfo: ReferInformationItem?) {

        // Init ViewModel once
        if (couponViewModel == null) {
            initCouponViewModel()
            observeCouponViewModel()
        }

        binding.buyCourseItem.root.visibility = VISIBLE
        binding.enrollNowItem.root.visibility = GONE
        binding.goToCourseBtn.visibility = GONE
        binding.root.visibility = VISIBLE

        // Pricing is bound before the button; the button label depends on whether the cost is
        // zero.
        bindProductPricing(product, referralInfo)
        bindBuyButton(product)
    }
    private fun bindProductPricing(product: Product, referralInfo: ReferInformationItem?) {
        showPercentOff(product)
        showReferralLabel(product)

        showDaysLeft(product)
        showPrices(product)

        // The referral strip text is set only when the course carries referral info.
        referralInfo?.let(::setReferralText)
    }

    private fun showPrices(product: Product) {
        val costTv = binding.buyCourseItem.newCostTv
        val oldCostTv = binding.buyCourseItem.oldCostTv

        // Current cost is shown as a whole number after the rupee sign with no space, e.g. "₹999".
        costTv.text = "₹${product.cost.toInt()}"

        // The old price is shown struck through only when it exceeds the current one, e.g. 1499
        // against 999 shows "₹ 1499" crossed out.
        if (product.oldCost.toInt() > product.cost.toInt()) {
            oldCostTv.text = "₹ ${product.oldCost}"
            oldCostTv.paintFlags =
                oldCostTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
    private fun showPercentOff(product: Product) {
        // Difference over old cost as a whole percent, truncated toward zero. Example: oldCost
        // 1200, cost 900 gives 300 / 1200 * 100 = 25, shown as "25% OFF". A cost equal to or above
        // the old cost gives 0 or less and hides the label.
        val percentOff =
            (((product.oldCost.toInt() - product.cost.toInt()).toDouble()
                    / product.oldCost.toInt()) * 100).toInt()

        val percentTv =
            binding.buyCourseItem.buyCourseInfoHat!!.subtitleText

        if (percentOff > 0) {
            percentTv.visibility = VISIBLE
            percentTv.text = "$percentOff% OFF"
        } else {
            percentTv.visibility = GONE
        }
    }
    private fun showReferralLabel(product: Product) {
        val referralIcon =
            binding.buyCourseItem.buyCourseInfoHat!!.iconImage
        val referralText =
            binding.buyCourseItem.buyCourseInfoHat!!.titleText

        val data = courseResponse?.data
        val offer = data?.offers
        val curTime = DateUtils.parseDate(courseResponse?.curTime)
        val startTime = DateUtils.parseDate(offer?.offerStartTime)

        // The offer header shows only for an offer with a non-empty id whose start time is
        // strictly before the server's curTime. Any time that fails to parse hides it, and the end
        // time plays no part in this check.
        if (offer != null &&
            !TextUtils.isEmpty(offer._id) &&
            curTime != null &&
            startTime != null &&
            curTime > startTime
        ) {

            referralIcon.visibility = VISIBLE
            referralText.visibility = VISIBLE
            binding.buyCourseItem.buyCourseInfoHat?.root?.visibility = VISIBLE

            // The countdown runs from the server's curTime to the offer end; it is skipped when
            // the end time fails to parse.
            DateUtils.parseDate(offer.offerEndTime)?.let { endTime ->
                GoalPassUtils.startCountdown(
                    referralText,
                    endTime,
                    curTime
                )
            }
        } else {
            referralIcon.visibility = GONE
            referralText.visibility = GONE
            binding.buyCourseItem.buyCourseInfoHat?.root?.visibility = GONE
        }
    }
    private fun showDaysLeft(product: Product) {
        val daysLeftTv =
            binding.buyCourseItem.daysLeftTv

        DateUtils.parseDate(product.availTill)
        // The label comes from getPassLabel, not from availTill.
        daysLeftTv.text = getPassLabel()
        daysLeftTv.visibility = VISIBLE
    }
    private fun getPassLabel(): String {
        // Takes the label of the first entry in the labels collection; a null anywhere in the
        // chain yields an empty string.
        return courseResponse
            ?.data
            ?.labels
            ?.values
            ?.first()
            ?.label
            ?: ""
    }
    private fun setReferralText(referralInfo: ReferInformationItem?) {
        binding.buyCourseItem.referralStripLayout.visibility = VISIBLE

        val textView = binding.buyCourseItem.referralStripLayout
            .findViewById<TextView>(R.id.information_tv)

        // The resource string's {name} and {discount} placeholders are replaced with the referral
        // fields.
        val message = resources.getString(ResourceR.string.hurray_referral_message)
            .replace("{name}", referralInfo?.name.toString())
            .replace("{discount}", referralInfo?.discount.toString())

        textView?.text = message
    }

    /**
     * Super-goal buttons. Buy records a lead for goalId, logs GoalSelectedEvent and opens the
     * subscription sheet. The second button closes this screen, then asks AppNavigator to open the
     * all-course screen for the goal.
     */
    private fun setupEnrollButtons() {
        binding.enrollNowItem.startButton.setOnClickListener {
            pdfViewerViewModel.postJoinGoalLead(goalId)
            sendCourseDetailsEvent()
            showGoalSubscriptionSheet(goalId, goalTitle)
        }

        binding.enrollNowItem.startDemoButton.setOnClickListener {
            finish()
            AppNavigator.sendToChannel(
                Triple(
                    this,
                    AllCourseActivityBundle(goalId, goalTitle, "", "", "", "DownloadCurriculum"),
                    AppNavigator.NavigationTarget.START_ALL_COURSE_ACTIVITY
                )
            )
        }
    }
    private fun bindBuyButton(product: Product) {

        val buyButton = binding.buyCourseItem.buyCourseButton

        // A cost of exactly 0 labels the button as free enrollment, any other cost as a purchase;
        // showCourseCouponButtonText relabels it by the same rule after a coupon.
        buyButton.text =
            if (product.cost == 0)
                getString(ResourceR.string.enroll_for_free)
            else
                getString(ResourceR.string.buy_course)

        buyButton.setOnClickListener {
            startPaymentForCourse()
        }
    }
    /**
     * Three coupon streams: resetResponse brings back the view without the coupon, couponResponse
     * carries an API result to apply to this course, and couponDataResult delivers the final
     * CouponData.
     */
    private fun observeCouponViewModel() {

        couponViewModel?.resetResponse?.observe(this) { response ->
            onCouponResponseReceived(response)
        }

        couponViewModel?.couponResponse?.toLiveData()?.observe(this) { response ->
            onCouponSuccess(response)
        }

        couponViewModel
            ?.couponDataResult
            ?.observe(this) { event ->

                event.contentIfNotHandled?.let { result ->

                    if (result.first) {

                        result.second?.let { couponData ->
                            updatePriceAfterCoupon(couponData)
                        }

                    } else {
                        Toast.makeText(this, "Not valid", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }
    private fun onCouponResponseReceived(response: CouponCodeResponse?) {
        // The coupon area is reset first, then the course is rebound, and bindProductDetails
        // restores the original cost from pageIndex.
        setupReferral()
        refreshCourseState()
    }

    /**
     * Puts the coupon area back in its unapplied state. In init it runs before any course exists,
     * so the referral lookup finds nothing there.
     */
    private fun setupReferral() {
        binding.buyCourseItem.couponAppliedTv?.visibility = GONE
        binding.buyCourseItem.applyCouponTv?.visibility = VISIBLE
        binding.buyCourseItem.couponAppliedHat?.root?.visibility = GONE

        val referral = courseResponse?.data?.referInformationItem

        if (referral != null) {
            binding.buyCourseItem.referralStripLayout.visibility = VISIBLE
        }
    }

    private fun onCouponSuccess(response: CouponCodeResponse?) {
        applyCouponToViewModel(response)
    }

    private fun applyCouponToViewModel(response: CouponCodeResponse?) {
        response?.let {
            // Only non-null responses go on; couponViewModel works them out for courseId and
            // answers through couponDataResult.
            couponViewModel?.applyCouponForCourse(courseId, response)
        }
    }

    /**
     * The original cost is saved into pageIndex before it is overwritten, so bindProductDetails
     * and startPaymentForCourse can recover it. showPercentOff then recomputes against the coupon
     * price. Example: cost 1000 with coupon cost 800 gives pageIndex 1000, cost 800, and price
     * text built from rupee_amount_nospace with {amount} set to 800.
     */
    private fun updatePriceAfterCoupon(couponData: CouponData) {

        showCouponApplied(couponData)

        val product = courseResponse?.data?.product

        // The code is kept on the cached course, so startPayment receives it with the course.
        courseResponse?.couponCode = couponViewModel?.code

        product?.let {
            pdfViewerViewModel.pageIndex = it.cost

            it.cost = couponData.cost
            showPercentOff(it)
        }

        binding.buyCourseItem.newCostTv.text =
            getString(ResourceR.string.rupee_amount_nospace)
                .replace("{amount}", couponData.cost.toString())
    }

    private fun showCouponApplied(couponData: CouponData) {

        // Show remove coupon button
        binding.buyCourseItem.couponAppliedTv.visibility = VISIBLE

        // Hide apply coupon button
        binding.buyCourseItem.applyCouponTv?.visibility = GONE

        // Show coupon view
        binding.buyCourseItem.couponAppliedHat?.root?.visibility = VISIBLE

        // Align the price layout with the bottom of the coupon view
        val params =
            binding.buyCourseItem.mainHolderCl.layoutParams as? RelativeLayout.LayoutParams

        binding.buyCourseItem.couponAppliedHat?.root?.id?.let {
            params?.addRule(RelativeLayout.ALIGN_BOTTOM, it)
        }

        // Show subtitle
        binding.buyCourseItem.couponAppliedHat?.successText?.visibility = VISIBLE

        // Set savings text
        val message = getString(ResourceR.string.claim_coupon_success)
            .replace(
                "{amount}",
                courseResponse?.data?.product?.oldCost?.let { it - couponData.cost.toInt() }
                    .toString()
            )

        val spannable = SpannableString(message)

        // Bold runs from the first "₹" to the end, so the amount and any text after it are bold.
        val startIndex = message.indexOf("₹")
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            spannable.length,
            0
        )

        binding.buyCourseItem.couponAppliedHat?.successText?.text = spannable

        // Hide referral if showing
        if (binding.buyCourseItem.referralStripLayout.visibility == VISIBLE) {
            binding.buyCourseItem.referralStripLayout.visibility = GONE
        }

        showCourseCouponButtonText(couponData)
    }
    private fun showCourseCouponButtonText(couponData: CouponData) {

        // Returns without a cached course; otherwise pairs the old cost with the coupon cost.
        val price = courseResponse?.let {
            it.data!!.product!!.oldCost to couponData.cost.toInt()
        } ?: return

        val (oldPrice, newPrice) = price

        val button = binding.buyCourseItem.buyCourseButton

        button.text =
            if (newPrice == 0)
                getString(ResourceR.string.enroll_for_free)
            else
                getString(ResourceR.string.buy_course)

        // Example: old 1200 and new 0 label the button as free enrollment and pass 1200 to the
        // dialog. lifecycleScope ties the dialog's coroutine work to this activity.
        val savings = oldPrice - newPrice

        CouponAppliedDialog.showDialog(
            this,
            savings,
            lifecycleScope
        )
    }
    private fun showGoalSubscriptionSheet(goalId: String, goalTitle: String) {

        // A new sheet is built on each click, with "ZalteTia Landing Page" passed as its third
        // argument.
        goalSubscriptionBottomSheet = GoalSubscriptionBottomSheet.newInstance(
            goalId,
            goalTitle,
            "ZalteTia Landing Page"
        )

        goalSubscriptionBottomSheet?.show(
            supportFragmentManager,
            "GoalSubscriptionBottomSheet"
        )
    }
    private fun openSelvoLia() {

        SelvoLiaActivity.start(
            this,
            SelvoLiaBundle(
                courseId,
                courseName
            )
        )
    }
    private fun openVelviRaDialog() {

        // The arguments capture courseResponse and the prefilled coupon as they are at the moment
        // of the call.
        val args = Bundle().apply {
            putParcelable("courseResponse", courseResponse)
            putString("pre_filled_coupon_code", preFilledCouponCode)
            putBoolean("isSkilledCourse", false)
            putString("from_screen", "")
        }

        // The fragment is created once and reused, so arguments built on later calls do not reach
        // it. The isAdded check keeps a dialog that is already showing from being shown a second
        // time.
        if (velviRaEnrollDialogFragment == null) {
            velviRaEnrollDialogFragment =
                VelviRaEnrollDialogFragment.newInstance(args)
        }

        velviRaEnrollDialogFragment?.let { fragment ->
            if (!fragment.isAdded) {
                fragment.show(
                    supportFragmentManager,
                    "VelviRaEnrollDialogFragment"
                )
            }
        }
    }
    /**
     * Enroll strip for non-upfront products: the buy section and go-to-course button are hidden,
     * and both enroll buttons are rewired.
     */
    private fun showEnrollState(product: Product) {

        // Hide buy section
        binding.buyCourseItem.root.visibility = GONE
        binding.goToCourseBtn.visibility = GONE

        // Show enroll section
        binding.enrollNowItem.root.visibility = VISIBLE
        binding.root.visibility = VISIBLE

        setupEnrollNow(product)
        setupDemoButton()
    }
    private fun setupEnrollNow(product: Product) {
        binding.enrollNowItem.startButton.setOnClickListener {
            openVelviRaDialog()
        }
    }
    private fun setupDemoButton() {

        binding.enrollNowItem.startDemoButton.text = getString(ResourceR.string.free_demo)

        binding.enrollNowItem.startDemoButton.setOnClickListener {
            onFreeDemoClicked()
        }
    }
    private fun onFreeDemoClicked() {
        // Opens the curriculum for courseId, with 0 and "" passed as fixed values and the
        // select-page flag passed through.
        SelectCourseCurriculumActivity.startWithCoupon(
            this,
            courseId,
            0,
            "",
            isFromSelectPage
        )
    }

    /**
     * For super launches that have both a goal id and a title, the purchase strip becomes the two
     * goal buttons; the fixed labels replace the string resources used on other paths.
     */
    private fun setupNavigationForSelect() {
        if (isFromSuper && goalId.isNotEmpty() && goalTitle.isNotEmpty()) {
            binding.enrollNowItem.startButton.text = "Buy Now"
            binding.enrollNowItem.startDemoButton.text = "View Courses"
            binding.buyCourseItem.root.visibility = GONE
            binding.goToCourseBtn.visibility = GONE
            binding.enrollNowItem.root.visibility = VISIBLE
            binding.root.visibility = VISIBLE
            setupEnrollButtons()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 600, result 602 sends purchase analytics for the razorpayObject held by
        // BasePaymentActivity, and 603 calls setupRazorpayCheckout with the stored paymentResponse
        // when one exists. Any other result shows a failure toast. Request 1000 with RESULT_OK
        // (-1) shows an enrollment toast.
        if (requestCode == 600) {
            when (resultCode) {
                602 -> {
                    try {
                        (this as BasePaymentActivity).razorpayObject = razorpayObject
                        // Exceptions from the analytics path are caught and logged, so a failure
                        // there does not crash result handling.
                        sendPurchasedEvents(razorpayObject)
                    } catch (e: Exception) {
                        Log.e("VelviRaActivity", "onPaymentSuccessError")
                    }
                }

                603 -> {
                    if (paymentResponse != null) {
                        setupRazorpayCheckout(paymentResponse!!)
                    }
                }

                else -> {
                    ToastHelper.showToast(
                        this,
                        getString(ResourceR.string.transaction_could_not_be_completed)
                    )
                }
            }
        } else if (requestCode == 1000 && resultCode == -1) {
            Toast.makeText(this, "Course Enrolled Successfully", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCompletePaymentResponse(o: Any?) {
        super.onCompletePaymentResponse(o)
        try {
            (this as BasePaymentActivity).razorpayObject = razorpayObject
            val tbPass = razorpayObject.tbPass
            if (tbPass != null) {
                // isOnOffer is set only when a tbPass exists; missing offer metadata counts as no
                // offer.
                razorpayObject.isOnOffer = tbPass.testPassOffersMetadata?.isOfferAvailable == true
            }
            sendPurchasedEvents(razorpayObject)
            // The post-goal screen opens only for goal subscription purchases; any exception in
            // this block is logged and swallowed.
            if (razorpayObject.goalSubscription != null) {
                openPostGoalScreen()
            }
        } catch (e: Exception) {
            Log.e("VelviRaActivity", "onPaymentSuccessError")
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val openAllPaymentIntentContract = this.openAllPaymentIntentContract
        // The screen label carries the course title into the payment flow.
        purchaseModel.screen = "Specific Select Course From PDF Viewer - ${purchaseModel.title}"

        openAllPaymentIntentContract.launch(purchaseModel)
    }
    /**
     * Keys are read back by showDraveTo; the values are fixed apart from courseId.
     */
    private fun getCourseIdParams(): Map<String, String> {
        return mutableMapOf(
            "_for" to "select",
            "itemType" to "Select",
            "itemId" to courseId
        )
    }

    private fun showDraveTo(flag: Boolean) {
        // true builds a fresh bottom sheet on each call, sharing this activity's
        // CouponCodeViewModel so coupons applied there arrive in the couponResult observer. false
        // dismisses the current sheet only if it is added.
        if (flag) {
            val metaDataMap = getCourseIdParams()
            val bundle = Bundle()
            val draveToBundle = DraveToBundle(
                metaDataMap["_for"]!!,
                metaDataMap["itemType"]!!,
                metaDataMap["itemId"]!!
            )
            draveToBundle.predefinedProductIds = courseId
            bundle.putParcelable("bundle", draveToBundle)
            draveToBottomSheet =
                DraveToBottomSheet.newInstanceWithCouponApplyVM(bundle, couponCodeApplyViewModel)
            if (!draveToBottomSheet!!.isAdded) {
                draveToBottomSheet!!.show(supportFragmentManager, "")
            }
        } else if (draveToBottomSheet !=null && draveToBottomSheet!!.isAdded)
            draveToBottomSheet!!.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // isFromSelectPage is evaluated before courseId is read, which limits the lateinit access
        // to launches that assigned it.
        if (shouldOpenCsPage && isFromSelectPage) {
            VelviRaActivity.launchWithCourse(this, courseId)
        }
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        this.menu = menu
        menuInflater.inflate(UiR.menu.menu_pdf_viewer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun openPdfExternally() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(pdfFileUri, downloadPath)
        // NO_HISTORY keeps the external viewer out of the back stack, and the read grant lets the
        // receiving app open a content URI it has no permission of its own for.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser is titled with the file name. ActivityNotFoundException, raised when no app
        // handles the intent, becomes a toast.
        val chooser = Intent.createChooser(intent, pdfName)
        try {
            startActivity(chooser)
        } catch (ex: ActivityNotFoundException) {
            ToastHelper.showToast(
                baseContext,
                getString(ResourceR.string.no_pdf_viewer_installed)
            )
        }
    }

    override fun onModuleDownloaded(isSuccess: Boolean) {
        // A failed download leaves the pager viewer in place.
        if (isSuccess)
            showPdfFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the open-with item is handled here; super still receives every item.
        if (item.itemId == TestR.id.open_with) {
            openPdfExternally()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity returns to the foreground, while unregister happens
        // only in onDestroy. The guard avoids the error EventBus raises when a subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        lastPauseTime = System.currentTimeMillis()
        // Whole seconds between the last resume and this pause, truncated, e.g. 65,432 ms gives
        // 65. It is posted on every pause, so each visible stretch is reported on its own.
        EventBus.getDefault().post(
            EventBusPostPDFViewWatchDuration(
                ((lastPauseTime - lastResumeTime) / 1000).toInt()
            )
        )
    }

    private fun sendSelectCourseEvent(product: Product, eventName: String, sourcePage: String) {

        // Example: product id "p1" and eventName "SelectCourseInternal" give messageType
        // "SelectVelviRa~p1" and messageId "SelectCourseInternal~p1"; sourcePage goes into
        // senderName.
        val messageDetails = ChatMessageDetails().apply {
            chatId = "SelectVelviRa"
            messageType = "SelectVelviRa~${product.id}"
            senderName = sourcePage
            messageBody = eventName
            messageId = "$eventName~${product.id}"
        }

        AnalyticsRouter.trackEvent(
            UserClickEvent(messageDetails),
            this
        )
    }
    /**
     * EventBus 2 delivers posted EventSuccess events to this method on the main thread while the
     * activity is registered, going by the onEventMainThread name.
     */
    fun onEventMainThread(event: EventSuccess) {
        if (event.type === EventSuccess.TYPE.EDITNUMBERDONE) {

        }
    }
    fun openPostGoalScreen() {
        // Finishes before starting the post-goal screen; goalId and goalTitle are empty strings
        // for launches that are not super launches.
        finish()
        PostGoalEnrollmentActivity.start(
            this,
            goalId,
            goalTitle
        )
    }

    override fun onUiChangeShowGoalTransactionSuccess(o: Any?) {
        super.onUiChangeShowTransactionSuccess(o)
        // Only a Boolean true opens the post-goal screen.
        if (o is Boolean && o) {
            openPostGoalScreen()
        }
    }

    override fun onUiChangeShowTransactionSuccess(o: Any?) {
        super.onUiChangeShowTransactionSuccess(o)

        // Switches to the purchased state, then opens the post-enrollment info screen for the
        // cached course.
        showPurchasedState()
        sendPostEnrollmentInfo()
    }

    /**
     * Hides both strips and dismisses the enroll dialog if one was created; the go-to-course
     * button appears only once product is assigned.
     */
    fun showPurchasedState() {
        binding.buyCourseItem.root.visibility = GONE
        binding.enrollNowItem.root.visibility = GONE
        velviRaEnrollDialogFragment?.dismiss()
        if (::product.isInitialized) {
            showBuyRow(product)
        }
    }

    fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        val transId = razorpayObject.transId
        // Deduplicates on the transaction id, compared case-insensitively with the last saved one.
        // The id is saved before any event is sent, so a later call for the same id from
        // onActivityResult or onCompletePaymentResponse records a Crashlytics exception instead of
        // sending the events again.
        if (!transId.equals(AppPrefs.getLastTransactionId(), ignoreCase = true)) {

            AppPrefs.saveLastTransactionId(razorpayObject.transId)

            // Course purchase events need a cached course; product and its title are asserted
            // non-null.
            courseResponse?.let { response ->
                val product = response.data?.product
                val screenString =
                    "Specific Select Course - {courseName}".replace(
                        "{courseName}",
                        product!!.titles!!
                    )

                AnalyticsRouter.trackScreen(PassEventInfo(screenString), this)

                val purchasedEventAttributes =PurchasedEventAttributes()
                purchasedEventAttributes.transID =razorpayObject.transId
                purchasedEventAttributes.productName = product.titles!!
                purchasedEventAttributes.productID = product.id!!
                // The amount is divided by 100 before conversion; if amount is an integer the
                // division truncates, e.g. 49950 gives 499.0.
                purchasedEventAttributes.finalAmount = (razorpayObject.amount / 100).toDouble()
                purchasedEventAttributes.ecard = "false"

                purchasedEventAttributes.coupon = razorpayObject.courseResponse.couponCode
                purchasedEventAttributes.currency = razorpayObject.currency
                // Takes the current screen name and replaces its {courseName} placeholder with the
                // product title.
                purchasedEventAttributes.screen = AnalyticsRouter.getCurrentScreenName().replace("{courseName}", product.titles!!)
                purchasedEventAttributes.productCategory = "selectCourse"
                purchasedEventAttributes.productType = "selectCourse"
                AnalyticsRouter.trackEvent(PurchasedEvent2(purchasedEventAttributes), this)
            }
            // A goal subscription purchase is reported as its own ecommerce event. Inside apply,
            // this is the subscription, so the activity is referred to as this@PDFViewerActivity.
            razorpayObject.goalSubscription?.apply {
                val products = ArrayList<Any>()
                products.add(this)

                val purchaseEventInfo = PurchaseEventInfoBuilder()
                purchaseEventInfo.setProductId(this.id)
                purchaseEventInfo.setProductType("GoalSubs")
                purchaseEventInfo.setOldCost(this.oldCost)
                purchaseEventInfo.setCouponCode(this.coupon.orEmpty())
                purchaseEventInfo.setPassType(this.type)
                purchaseEventInfo.setValidity(SubscriptionUtil.formatValidity(this.validity))
                purchaseEventInfo.setProducts(products)
                purchaseEventInfo.setProductName(this.title)
                purchaseEventInfo.setCurrency(razorpayObject.currency)
                purchaseEventInfo.setCost(this.cost)
                purchaseEventInfo.setItemType("product")
                purchaseEventInfo.setCategory("GoalSubs")
                AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEventInfo), this@PDFViewerActivity)
            }
        } else {
            val throwable =
                Exception("PurchaseEvent fired multiple times : tid = ${razorpayObject.transId}, userId = ${AppPrefs.getUserId()}")
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun sendCourseDetailsEvent() {
        // The PersonName fields carry goal data: lastName holds goalId, firstName holds goalTitle,
        // and nickname marks the source.
        val name = PersonName()

        name.lastName = goalId
        name.firstName = goalTitle
        name.nickname = "PDFViewer"

        AnalyticsRouter.trackEvent(
            GoalSelectedEvent(name),
            this
        )
    }
    private fun startPaymentForCourse() {
        // Tags the cached course before it goes to startPayment; priceWithoutCoupon takes the
        // pre-coupon cost from pageIndex. Without a cached course no payment starts.
        courseResponse?.apply {
            itemId = data?.product?.id
            itemType = "selectCourse"
            priceWithoutCoupon = pdfViewerViewModel.pageIndex
        }

        courseResponse?.let { startPayment(it) }
    }

    fun sendPostEnrollmentInfo() {

        val productDetails = courseResponse?.data?.product
        val classType = productDetails?.classProperties?.classType
        val curTime = courseResponse?.curTime

        // enrollmentType is 1 when the curTime string sorts before classFrom, -1 otherwise, and 0
        // without a curTime. The classFrom assertion requires a class type whenever curTime is
        // present.
        val enrollmentType = if (curTime != null) {
            if (curTime.compareTo(classType?.classFrom!!) < 0) 1 else -1
        } else {
            0
        }

        val isFreeAfter = productDetails?.classProperties?.isCoachNotAvailable ?: false

        // Validity text is "" for a missing or free product, "1 Year" when freeProdValidity is
        // null, "0 Day" for zero, and the formatted time left otherwise.
        val validityString: String = if (productDetails == null || productDetails.isFree) {
            ""
        } else {
            if (productDetails.freeProdValidity == null) {
                "1 Year"
            } else if (productDetails.freeProdValidity != 0L) {
                GoalPassUtils.formatTimeLeft(
                    productDetails.freeProdValidity,
                    true
                ).toString()
            } else {
                "0 Day"
            }
        }

        // The product id is asserted non-null, so this needs a cached course with a product.
        PostEnrollmentInfoActivity.start(
            this,
            productDetails?.id!!,
            productDetails.titles,
            productDetails.classProperties.classType.classFrom,
            enrollmentType,
            productDetails.courseLogo,
            true,
            validityString,
            false,
            isFreeAfter
        )
    }

    /**
     * Wires the coupon links: apply opens the DraveTo sheet and is underlined, and remove goes to
     * couponViewModel. While no upfront-cost product has been bound, couponViewModel is null and
     * remove does nothing.
     */
    private fun setupPaintFlags() {

        binding.buyCourseItem.applyCouponTv.setOnClickListener {
            showDraveTo(true)
        }

        binding.buyCourseItem.applyCouponTv.paintFlags =
            binding.buyCourseItem.applyCouponTv.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.buyCourseItem.couponAppliedTv.setOnClickListener {

            couponViewModel?.onClose()
        }
    }
    private fun showBuyRow(product: Product) {

        // Shows the root and the go-to-course button. A click opens SelvoLia and logs the click
        // with the button's text as the source.
        binding.root.visibility = VISIBLE

        binding.goToCourseBtn?.apply {
            visibility = VISIBLE

            setOnClickListener {
                openSelvoLia()

                sendSelectCourseEvent(
                    product,
                    "SelectCourseInternal",
                    binding.goToCourseBtn?.text.toString()
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the closed event first. Only the pager path has an adapter to close, and
        // unregistering ends the registration made in onStart.
        EventBus.getDefault().post(PdfActivityClosedEvent())
        if (binding.pdfViewPager.adapter != null) {
            (binding.pdfViewPager.adapter as BasePDFPagerAdapter).close()
        }
        EventBus.getDefault().unregister(this)
    }

    private fun isNewPdfViewerEnabled(): Boolean {
        // The new viewer is switched by the remote-config flag isShowNewPdfviewer.
        return AppRemoteConfig.getInstance().isShowNewPdfviewer
    }
    private fun showPdfFragment() {
        try {
            // Installation is checked again because this method is also reached from
            // onModuleDownloaded. When the module is missing, a download is requested and the
            // pager view is shown instead.
            if (dynamicModuleDownloadUtil.isModuleInstalled(moduleName)) {

                binding.pdfViewPager.visibility = GONE
                binding.pdfFrame.visibility = VISIBLE

                val fragment = createFragment("com.dornerio.tbapp.dynamic_pdfviewer.main.PdfViewerFragment")
                if (fragment != null) {
                    // commitAllowingStateLoss lets the replacement go through even after the
                    // activity's state is saved, such as when a download callback arrives while in
                    // the background; the transaction can then be lost on restore.
                    supportFragmentManager.beginTransaction().replace(AppR.id.newPdfViewerFL, fragment).commitAllowingStateLoss()
                }

                // Rebuilds the options menu now that the fragment viewer is showing.
                invalidateOptionsMenu()

            } else {
                dynamicModuleDownloadUtil.downloadModule(moduleName)
                binding.pdfViewPager.visibility = VISIBLE
                binding.pdfFrame.visibility = GONE
            }

        } catch (e: Exception) {
            // Any exception while switching viewers ends in a generic toast.
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the fragment class by name instead of referencing it, and is called only after the
     * module check in showPdfFragment; the class needs a public no-arg constructor. Returns null
     * when the viewer view model is not initialized or creation fails. Failures are logged to
     * Crashlytics with className and pdfPath keys, the exception is recorded only when it has a
     * message, and a toast follows.
     */
    private fun createFragment(className: String): Fragment? {
        var fragment: Fragment? = null
        try {
            if (::pdfViewerViewModel.isInitialized) {
                // The path is stored in the view model before the fragment is instantiated.
                pdfViewerViewModel.savePdfPath(pdfPath, false)
                fragment =
                    Class.forName(className).newInstance() as Fragment
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            val crashlytic = FirebaseCrashlytics.getInstance()
            crashlytic.setCustomKey("className", className)
            crashlytic.setCustomKey("pdfPath", pdfPath)
            ex.message?.let {
                crashlytic.log(it)
                crashlytic.recordException(ex)
            }
            ToastUtils.showLongToast(
                baseContext,
                "Something went wrong while opening Notes"
            )
        }
        return fragment
    }
}
