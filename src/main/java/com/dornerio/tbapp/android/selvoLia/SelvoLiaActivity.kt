/*
 * Shows one course described by a SelvoLiaBundle in the launching intent, hosts the course
 * fragment, and runs an options menu for sharing, unenrolling, downloading the curriculum and
 * searching. onCreate reads the intent extras, and deep-link flags may open a video or lesson
 * screen on top. It then creates two view models and asks SelvoLiaViewModel for course details,
 * attendance and the product. LiveData observers write the results into fields such as enrolled,
 * hidden, dalteVia, isFree and curriculum. Status and premium results rebuild the fragment from
 * those fields, while product and course results update the menu; onNewIntent repeats the reads
 * and loads for a new intent.
 */
package com.dornerio.tbapp.android.selvoLia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.quiz.support.AppUtils
import com.dornerio.tbapp.android.courseSearch.CourseSearchActivity
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_course.courseDemo.CourseDemoFragment
import com.dornerio.tbapp.models.CourseDemoBundle
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.course.access.CourseAccessResponse
import com.dornerio.tbapp.models.course.search.CourseSearchBundle
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.events.EventSelvoLia
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.payment.BasePaymentActivity
import velvira.VelviRaViewModel
import app.dailyplan.DailyPlanItemViewModel
import app.dailyplan.DailyPlanItemViewModelFactory
import app.paging.FragmentHelper
import app.paging.LiveDataUtils
import de.greenrobot.event.EventBus
import dortabex.SelvoLiaViewModel

class SelvoLiaActivity : BasePaymentActivity() {
    /**
     * Written by both the statusState and premiumState observers, so whichever result arrives last
     * decides the value passed to the fragment and used by the menu.
     */
    private var enrolled: Boolean = false
    private var openIntercom: Boolean = false
    private var curriculum: Curriculum? = null
    private var hidden: Boolean = false
    /**
     * Comes from the bundle's isDalteVia and is also set to true when servesFromState holds
     * "goalSubs". It picks which unenroll call runs, hides the share item, and makes onDestroy
     * post OnClose.
     */
    private var dalteVia: Boolean = false
    private var titleOverride: String? = null
    /**
     * True only when the loaded product's cost is exactly 0, and false until a product arrives.
     */
    private var isFree: Boolean = false
    /**
     * Kept from onCreateOptionsMenu so that observers can reveal items later; it stays null until
     * the menu is created.
     */
    private var menu: Menu? = null
    private var fragment: SelvoLiaFragment? = null
    private var titles: String = ""
    private var goalId = ""
    private var goalTitle = ""
    private val downloadViewModel: VelviRaViewModel by viewModels()
    private lateinit var courseViewModel: DailyPlanItemViewModel

    /**
     * Only read behind ::product.isInitialized checks, because it is set only when productState
     * emits.
     */
    lateinit var product: Product
    private var subtitle = ""

    private lateinit var selvoLiaViewModel: SelvoLiaViewModel

    companion object launcher {
        /**
         * All three starters store the bundle under "selvoLiaBundle", which getSelvoLiaBundle
         * requires.
         */
        fun start(context: Context, selvoLiaBundle: SelvoLiaBundle) {
            val intent = Intent(context, SelvoLiaActivity::class.java).apply {
                putExtra("selvoLiaBundle", selvoLiaBundle)
            }
            context.startActivity(intent)
        }

        fun startWithIntercom(context: Context, selvoLiaBundle: SelvoLiaBundle, openIntercom: Boolean) {
            val intent = Intent(context, SelvoLiaActivity::class.java).apply {
                putExtra("selvoLiaBundle", selvoLiaBundle)
                putExtra("openIntercom", openIntercom)
            }
            context.startActivity(intent)
        }

        fun startWithDeeplinks(
            context: Context,
            selvoLiaBundle: SelvoLiaBundle,
            isLiveClassDeeplink: Boolean,
            isLessonDeeplink: Boolean,
            dailyPlanDate: String?,
        ) {
            val intent = Intent(context, SelvoLiaActivity::class.java).apply {
                putExtra("selvoLiaBundle", selvoLiaBundle)
                putExtra("isLiveClassDeeplink", isLiveClassDeeplink)
                putExtra("isLessonDeeplink", isLessonDeeplink)
                // The date extra is added only when non-null, so getDailyPlanDate returns null for
                // every other launch.
                dailyPlanDate?.let {
                    putExtra("dateIfFromDailyPlanDeepLink", dailyPlanDate)
                }
            }
            context.startActivity(intent)
        }
    }

    private fun getDailyPlanDate(): String? =
        if (intent.hasExtra("dateIfFromDailyPlanDeepLink")) {
            intent.getStringExtra("dateIfFromDailyPlanDeepLink")
        } else null

    /**
     * The !! throws if the intent has no "selvoLiaBundle" extra, and this method is called from
     * most handlers.
     */
    private fun getSelvoLiaBundle() =
        intent.getParcelableExtra<SelvoLiaBundle>(
            "selvoLiaBundle"
        )!!

    private fun readIntentExtras() {
        val selvoLiaBundle = getSelvoLiaBundle()
        goalId = selvoLiaBundle.goalId
        goalTitle = selvoLiaBundle.goalTitle
        // A live-class deep link opens the video screen only when courseId is non-null, but the
        // fade transition is applied either way. This activity stays underneath, and if both
        // deep-link flags are true, both screens are started.
        if (isLiveClassDeeplink()) {
            selvoLiaBundle.courseId?.let {
                CourseVideoActivity.startCourseVideo(
                    this,
                    it,
                    selvoLiaBundle.moduleId,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    selvoLiaBundle.isSkillCourse
                )
            }
            overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        }
        if (isLessonDeeplink()) {
            LessonsExploreActivity.startCourse(
                this,
                selvoLiaBundle.courseId,
                selvoLiaBundle.moduleId,
                selvoLiaBundle.isSkillCourse
            )
            overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        }
        // Assigning from the bundle drops any true value set earlier from "goalSubs" whenever the
        // extras are read again.
        dalteVia = selvoLiaBundle.isDalteVia
        openIntercom = isOpenIntercom()
    }

    /**
     * The view models must exist before the fetch and observer calls use them; onNewIntent only
     * fetches again, and the observers set up here replace the fragment.
     */
    private fun init() {
        initViewModel()
        fetchCourseDetails()
        initViewModelObservers()
    }

    private fun initViewModel() {
        // Both view models are scoped to this activity, and the second one is built by a factory
        // that receives the app resources.
        selvoLiaViewModel = ViewModelProviders.of(this)
            .get(SelvoLiaViewModel::class.java)
        courseViewModel = ViewModelProviders.of(this, DailyPlanItemViewModelFactory(resources))
            .get(DailyPlanItemViewModel::class.java)
    }

    private fun loadCourseAccess() {
        // A missing courseId throws here; the product comes back through productState and then
        // onProductLoaded.
        selvoLiaViewModel.loadCourseProduct(getSelvoLiaBundle().courseId!!, this@SelvoLiaActivity)
    }

    private fun initViewModelObservers() {
        // On each value, a "goalSubs" entry switches on dalteVia, then access info is requested
        // and comes back through courseAccessResponse to onAccessResponse.
        LiveDataUtils.nonNull(selvoLiaViewModel.servesFromState).observe(this) {
            if (it != null) {
                if (it.contains("goalSubs")) {
                    dalteVia = true
                }
            }
            getSelvoLiaBundle().courseId?.let { courseId ->
                selvoLiaViewModel.getCourseAccessInfo(courseId)
            }
        }

        selvoLiaViewModel.courseResultState.observe(this, Observer(::handleShareState))
        selvoLiaViewModel.unenrollResult.observe(this, Observer(::handleUnenrollState))
        selvoLiaViewModel.dalteViaUnenrollResult.observe(this, Observer(::handleUnenrollState))
        selvoLiaViewModel.statusState.observe(this, Observer(::onEnrollmentChanged))
        selvoLiaViewModel.skillCourseState.observe(this, Observer(::onHiddenChanged))
        selvoLiaViewModel.premiumState.observe(this, Observer(::onPremiumChanged))
        selvoLiaViewModel.courseResponse.observe(this, Observer(::onCourseLoaded))
        selvoLiaViewModel.productState.observe(this) {
            // The value is cast to Product, so any other type emitted here would throw
            // ClassCastException.
            onProductLoaded(it as Product)
        }
        selvoLiaViewModel.courseAccessResponse.observe(
            this,
            Observer(::onAccessResponse)
        )
    }

    private fun onAccessResponse(courseAccessResponse: CourseAccessResponse) {
        updateAccessState(courseAccessResponse)
    }

    private fun updateAccessState(courseAccessResponse: CourseAccessResponse) {
        // Example: with enrolledViaEmi true and access false, both flags become true; with access
        // true, only isDialogShown stays true. With enrolledViaEmi false, both flags are false.
        selvoLiaViewModel.isDialogShown = courseAccessResponse.data.enrolledViaEmi
        selvoLiaViewModel.isEnrollmentPending = !courseAccessResponse.data.access && courseAccessResponse.data.enrolledViaEmi
    }

    private fun onProductLoaded(product: Product) {
        this.product = product
        titleOverride = this.product.titles
        // Example: a cost of 0 gives true and a cost of 499 gives false. invalidateOptionsMenu
        // rebuilds the menu so the search listener can now attach, because product is initialized.
        isFree = product.cost == 0
        invalidateOptionsMenu()
    }

    /**
     * Handled like onEnrollmentChanged, except that nothing is posted to the EventBus.
     */
    private fun onPremiumChanged(value: Boolean) {
        enrolled = value
        refreshFragment()
        if (!value) {
            showUnenrollOption()
        }
    }

    private fun onCourseLoaded(courseResponse: CourseResponse) {
        // Curriculum is stored so that a later menu rebuild shows the download item, and
        // showDownloadOption shows it at once if the menu already exists.
        this.curriculum = courseResponse.data.product.classProperties.curriculum
        titles = courseResponse.data.product.titles
        showDownloadOption()
    }

    private fun onHiddenChanged(hidden: Boolean) {
        this.hidden = hidden
    }

    private fun onEnrollmentChanged(status: Pair<*, Boolean>) {
        // The Boolean part is the enrolled flag. The whole Pair is then posted on the default
        // EventBus for any subscribers.
        enrolled = status.second
        refreshFragment()
        if (!status.second) {
            showUnenrollOption()
        }
        EventBus.getDefault().post(status)
    }

    private fun refreshFragment() {
        // Each call builds a new fragment from the current fields and replaces the old one, so
        // fields must be updated before this call.
        initFragment()
    }

    private fun showUnenrollOption() {
        // This does nothing when the menu has not been created yet; onCreateOptionsMenu applies
        // the same rule from the enrolled and dalteVia fields.
        menu?.let {
            it.findItem(com.dornerio.tbapp.ui.R.id.unenroll_course).isVisible = true
        }
    }

    private fun showDownloadOption() {
        menu?.let {
            it.findItem(com.dornerio.tbapp.ui.R.id.download_course_curriculum).isVisible = true
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(com.dornerio.tbapp.R.id.toolbar_actionbar) as Toolbar
        // The title is the product's titles once the product has loaded, or the bundle title
        // before that. A click on the returned view acts as back.
        UiUtils.setupToolbarWithSubtitle(
            toolbar,
            titleOverride ?: getSelvoLiaBundle().title,
            ""
        ).setOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // readIntentExtras runs before init because deep-link launches and dalteVia come from the
        // extras. init must create the view models before loadCourseInfo and loadCourseAccess use
        // them.
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.R.layout.purchased_course_activity)
        readIntentExtras()
        init()
        loadCourseInfo()
        loadCourseAccess()
    }

    private fun initFragment() {
        val date = getDailyPlanDate()
        // The daily-plan date is read from the current intent each time, so a fragment rebuilt
        // after onNewIntent gets the new date.
        fragment = SelvoLiaFragment.newInstance(
            getSelvoLiaBundle(),
            enrolled,
            hidden,
            date,
            dalteVia,
            goalId,
            goalTitle,
            isFree,
            openIntercom
        )
        FragmentHelper.replaceFragment(this, com.dornerio.tbapp.R.id.container, fragment!!)
    }

    private fun isLiveClassDeeplink(): Boolean =
        if (intent.hasExtra("isLiveClassDeeplink")) {
            intent.getBooleanExtra("isLiveClassDeeplink", false)
        } else false

    private fun isLessonDeeplink(): Boolean =
        if (intent.hasExtra("isLessonDeeplink")) {
            intent.getBooleanExtra("isLessonDeeplink", false)
        } else false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.dornerio.tbapp.ui.R.menu.menu_course_share, menu)
        this.menu = menu
        // Example: with enrolled true and dalteVia false, unenroll is left as the menu resource
        // defines it and share is made visible. Items are only ever switched on here, never
        // hidden.
        if (!enrolled || dalteVia) {
            menu.findItem(com.dornerio.tbapp.ui.R.id.unenroll_course).isVisible = true
        }
        if (!dalteVia) {
            menu.findItem(com.dornerio.tbapp.ui.R.id.share_course).isVisible = true
        }
        if (curriculum != null) {
            menu.findItem(com.dornerio.tbapp.ui.R.id.download_course_curriculum).isVisible = true
        }

        val menuItem = menu.findItem(com.dornerio.tbapp.ui.R.id.action_search)
        // The search listener is attached only once the product is loaded, and onProductLoaded
        // calls invalidateOptionsMenu so this check runs again.
        if (::product.isInitialized) {
            menuItem.setOnMenuItemClickListener {
                getSelvoLiaBundle().courseId?.let { courseId ->
                    val moduleListBundle = ModuleListBundle(
                        "",
                        getSelvoLiaBundle().courseId,
                        "",
                        false,
                        true,
                        0,
                        product,
                        "",
                        false,
                        getSelvoLiaBundle().moduleId ?: "",
                        true
                    )
                    val courseSearchBundle =
                        CourseSearchBundle().apply {
                            this.courseId = courseId
                            this.moduleListBundle = moduleListBundle
                        }
                    CourseSearchActivity.launch(this@SelvoLiaActivity, courseSearchBundle)
                }
                // Returning true consumes the click, so onOptionsItemSelected is not called for
                // the search item.
                true
            }
        }

        return true
    }

    private fun isOpenIntercom(): Boolean =
        if (intent.hasExtra("openIntercom")) {
            intent.getBooleanExtra("openIntercom", false)
        } else false

    @JvmName("downloadViewModelOf")
    private fun getDownloadViewModel() = downloadViewModel

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val paymentIntentContract = openAllPaymentIntentContract
        // The screen label is set on the model before the payment contract is launched.
        purchaseModel.screen = "Specific Course Internal"
        paymentIntentContract.launch(purchaseModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // OnClose is posted only for dalteVia courses, and only after the base class has run its
        // own teardown.
        if (dalteVia) {
            EventBus.getDefault().post(EventSelvoLia.OnClose())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one, so later calls to getSelvoLiaBundle read the
        // new extras. readIntentExtras is run again so the goal and dalteVia fields follow the
        // new course, and the product is loaded again for it.
        setIntent(intent)
        readIntentExtras()
        // isFree goes back to false until the new course's product arrives through
        // onProductLoaded.
        isFree = false
        fetchCourseDetails()
        loadCourseInfo()
        loadCourseAccess()
    }

    override fun onBackPressed() {
        // The base call may pop a fragment, such as the free demo, or finish the activity; the
        // toolbar is set up again afterwards either way.
        super.onBackPressed()
        setupToolbar()
    }

    private fun fetchCourseDetails() {
        // Does nothing for a null courseId; the response reaches onCourseLoaded through
        // courseResponse.
        getSelvoLiaBundle().courseId?.let {
            selvoLiaViewModel.getCourseInfo(it)
        }
    }

    private fun finishAfterResult() {
        // Called after a successful unenroll, so the user leaves the current screen.
        onBackPressed()
    }

    private fun shareCourse() {
        // The share link comes back through courseResultState to handleShareState.
        selvoLiaViewModel.loadCourse(getSelvoLiaBundle().courseId!!)
    }

    private fun downloadCurriculum() {
        val courseId = getSelvoLiaBundle().courseId!!
        // Returns without downloading if the course response has not loaded yet.
        getDownloadViewModel().fetchEnrollDialogData(courseId, selvoLiaViewModel.courseResponse.value ?: return)
    }

    private fun unenrollCourse() {
        // Nothing is requested when courseId is null; both results go to handleUnenrollState.
        if (dalteVia) {
            getSelvoLiaBundle().courseId?.let {
                selvoLiaViewModel.unenrollDalteVia(it)
            }
        } else {
            getSelvoLiaBundle().courseId?.let {
                selvoLiaViewModel.unenrollCourse(it)
            }
        }
    }

    private fun handleUnenrollState(result: RequestResult<Any?>) {
        // Loading and any other states are ignored; only success and error react.
        when (result) {
            is RequestResult.Success -> {
                finishAfterResult()
            }
            is RequestResult.Error -> {
                showNetworkError()
            }
            else -> {}
        }
    }

    override fun onUiChangeShowTransactionSuccess(arguments: Any?) {
        super.onUiChangeShowTransactionSuccess(arguments)
        // Resets the view model's state after the base class has handled the successful
        // transaction.
        selvoLiaViewModel.resetState()
    }

    private fun showNetworkError() {
        AppUtils.showShortToast(
            applicationContext,
            "Network problem,please try again, later"
        )
    }

    private fun handleShareState(result: RequestResult<Any?>) {
        // Loading shows the progress dialog. Success shares the returned link and hides the
        // dialog, and Error only hides it.
        when (result) {
            is RequestResult.Success -> {
                showCourseShare(result)
            }
            is RequestResult.Error -> {
                dismissProgress()
            }
            is RequestResult.Loading -> {
                showProgress()
            }
        }
    }

    private fun showCourseShare(it: RequestResult.Success<*>) {
        AppUtils.shareCourse(
            false,
            this,
            getSelvoLiaBundle().title, it.data as String
        )
        hideProgressDialog()
    }

    private fun showProgress() {
        showProgressDialog(getString(com.dornerio.tbapp.resource_module.R.string.loading))
    }

    private fun dismissProgress() {
        hideProgressDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            com.dornerio.tbapp.ui.R.id.share_course -> {
                shareCourse()
            }
            com.dornerio.tbapp.ui.R.id.unenroll_course -> {
                unenrollCourse()
            }
            com.dornerio.tbapp.ui.R.id.download_course_curriculum -> {
                downloadCurriculum()
            }
        }
        // Always returns the base result after acting on share, unenroll or download.
        return super.onOptionsItemSelected(item)
    }

    private fun loadCourseInfo() {
        // Throws if the bundle has no courseId.
        selvoLiaViewModel
            .getAttendance(
                getSelvoLiaBundle().courseId!!
            )
    }

    fun openFreeDemo() {
        // If the product is not loaded yet, this only starts the product load, and the demo opens
        // only when it is called again after the product arrives.
        if (::product.isInitialized) {
            val courseDemoBundle = CourseDemoBundle(product)
            courseDemoBundle.let {
                FragmentHelper.addFragment(
                    this,
                    com.dornerio.tbapp.R.id.container,
                    CourseDemoFragment.newInstance(it, true),
                    "Free Demo"
                )
            }
        } else {
            loadCourseAccess()
        }
    }

    fun refreshCourseFragment() {
        // Does nothing before the first fragment has been built.
        fragment?.showScheduleTab()
    }

    override fun onResume() {
        super.onResume()
        // isDialogShown mirrors enrolledViaEmi from the access response, so those courses fetch
        // course details again on each resume while the syllabus is not visible.
        if (selvoLiaViewModel.isDialogShown) {
            if (!selvoLiaViewModel.isSyllabusVisible) {
                selvoLiaViewModel.isSyllabusVisible = false
                fetchCourseDetails()
            }
        }
    }
}
