/*
 * Shows a PYP PDF and, when the paper has a linked test, offers a button that starts an attempt of
 * that test. On startup the screen reads the resourceId, language and deep-link extras and pushes
 * RalbeDorLoadingFragment onto the back stack. That fragment answers through onPdfLoaded, or
 * through onLoadingClosed when it is dismissed; onPdfLoaded fills the shared fields, pops the
 * loader and reruns loadPdf, setupToolbar and setupButtonClick. loadPdf chooses between a fragment
 * from the dynamic_pdfviewer_module feature module and an in-place PDFPagerAdapter whose scroll
 * listener records the furthest page reached. The fields set in onPdfLoaded drive the options
 * menu, the share text and the analytics sent on load, share and destroy.
 */
package com.dornerio.tbapp.android.ui.activities.pdfViewer.pyp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.databinding3.PdfViewerBinding
import dynamicmodule.DynamicModuleDownloadUtil
import es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import app.analytics.CourseEnrollmentDetails
import app.analytics.ItemDetails
import app.analytics.VideoWatchDetails
import events.FeatureBaseBinding
import app.analytics.events.PypPdfViewedEvent
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetDialogFragment
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import pdfloading.PdfActionCallback
import app.prefs.AppPrefs
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.paging.TextFormatter as NameFormatter
import app.ui3.ToastHelper

import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.PypPdfDownloadedEvent
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.DownloadUtil
import com.dornerio.tbapp.base.utils.ShareUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.models.common.pyp.PdfBundleData
import com.dornerio.tbapp.models.misc.Test

/**
 * Implements PdfActionCallback so the loading fragment can pass results back, and
 * DynamicModuleDownloadUtil.Listener so it is told when the viewer module has finished installing.
 */
class RalbeDorPDFActivity : BaseActivity(), PdfActionCallback, DynamicModuleDownloadUtil.Listener {
    companion object {
        /**
         * Read once when the companion is initialised; openWithExternalViewer pairs it with
         * fileUri in the ACTION_VIEW intent.
         */
        private val pdfMimeType = DownloadUtil.DownloadUtilConfig.getPdfMimeType()

        /**
         * Sets the extras that readIntentExtras reads. resourceId is what starts the loading
         * fragment, and language and isDeepLink are copied into that fragment's bundle.
         */
        fun startActivity2(context: Context?, rId: String, language: String, isDeepLink: Boolean) {
            val intent = Intent(context, RalbeDorPDFActivity::class.java)
            intent.putExtra("resourceId", rId)
            intent.putExtra("language", language)
            intent.putExtra("isDeepLink", isDeepLink)
            context?.startActivity(intent)
        }

        /**
         * Omits language, so the field keeps its default until onPdfLoaded sets it. A true
         * fromAnalysis keeps the test button hidden when onPdfLoaded runs.
         */
        fun startActivityFromAnalysis(context: Context?, rId: String, fromAnalysis: Boolean) {
            val intent = Intent(context, RalbeDorPDFActivity::class.java)
            intent.putExtra("resourceId", rId)
            intent.putExtra("fromAnalysis", fromAnalysis)
            context!!.startActivity(intent)
        }
    }
    /**
     * Passed to every DynamicModuleDownloadUtil call. The class named by fragmentClassName is
     * loaded by reflection, so that class can only be created once this module is installed.
     */
    private val moduleName = "dynamic_pdfviewer_module"
    /**
     * Cleared by onLoadingClosed; only trackShareClicked checks it.
     */
    private var analyticsEnabled: Boolean = true
    private lateinit var binding: PdfViewerBinding
    /**
     * Stays empty until onPdfLoaded sets it. loadPdf does nothing while it is empty, so the first
     * call from init has no effect on a fresh launch.
     */
    private var pdfPath: String = ""
    private var pdfName: String = ""
    private var targetTitle: String = ""
    private var fileUri: Uri = Uri.EMPTY
    private var testInfo: Test = Test()
    private var resourceId: String = ""
    /**
     * Each instance of this screen keeps its own language; the intent extra and onPdfLoaded both
     * overwrite it.
     */
    private var language: String = "English"
    private var deepLink: String = ""
    private var targetId: String = ""
    /**
     * Nullable because it is read through a safe call. onPdfLoaded compares it with == false, so a
     * null value hides the test button just as true does.
     */
    private var fromAnalysis: Boolean? = false
    private val fragmentClassName = "com.dornerio.tbapp.dynamic_pdfviewer.main.PdfViewerFragment"

    private var isDeepLink = false
    private var canShareFile: Boolean = false

    private var isTestAvailable: Boolean = false

    private var shouldShowChangeLanguage: Boolean = false
    private var canTestUnlock: Boolean = false

    private var shouldShowRating: Boolean = false

    private lateinit var pdfViewPager: PDFPagerAdapter
    /**
     * Zero-based pager index. trackPdfViewerClosed adds one, so reaching the third page reports 3.
     */
    private var maxPageViewed = 0
    /**
     * Created once during construction, so loadPdf can remove the same instance that it added. The
     * lambda reads binding only when a scroll fires, and binding is set in onCreate before then.
     */
    private val scrollListener: ViewTreeObserver.OnScrollChangedListener = createScrollListener()

    private var menu: Menu? = null

    private var fragmentClass: Class<*>? = null
    /**
     * Holds this activity once onCreateView has run. It is the callback handed to each
     * RalbeDorLoadingFragment that the screen creates.
     */
    private var contextActivity: PdfActionCallback?  = null

    lateinit var dynamicModuleDownloadUtil: DynamicModuleDownloadUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_previous_year_paper_pdf
        )

        // Must come before init(), because loadPdf and showPdfViewer query it; this activity
        // receives its install results.
        dynamicModuleDownloadUtil = DynamicModuleDownloadUtil(baseContext, this)

        init()
    }

    /**
     * Called from init and again from onPdfLoaded. The listener reads testInfo, pdfName,
     * targetTitle and canTestUnlock at tap time, so it uses the latest loaded values. Starting the
     * attempt also finishes this screen.
     */
    private fun setupButtonClick() {
        binding.titleView.setOnClickListener {
            val localIntent = Test().apply {
                id = testInfo.id
                isFree = testInfo.isFree
            }
            TestAttemptLauncher.startTestAttempt(
                this,
                TestAttemptStartParams(
                    testId = testInfo.id,
                    isFromPyp = true,
                    isPdfAvailable = true,
                    testName = pdfName,
                    targetName = targetTitle,
                    pdfId = resourceId,
                    isPypAccessible = canTestUnlock,
                    isFree = testInfo.isFree
                )
            )
            this.finish()
        }
    }

    /**
     * Saves the path to AppPrefs before building the fragment by reflection through its
     * no-argument constructor, and sets no arguments on it. Any failure shows the exception
     * message in a toast and returns null.
     */
    private fun createFragment(className: String): Fragment? {
        var fragment: Fragment? = null
        try {
            AppPrefs.savePdfPath(pdfPath, true)
            fragmentClass = Class.forName(className)
            fragment = fragmentClass!!.newInstance() as Fragment
        } catch (e: Exception) {
            ToastUtils.showLongToast(baseContext, e.message)
        }
        return fragment
    }

    /**
     * Reached from loadPdf and from onModuleInstallResult. When the module is missing it only
     * starts the download, and the install callback calls this method again to show the viewer.
     * Any exception ends in a short error toast.
     */
    private fun showPdfViewer() {
        try {
            val isModuleInstalled = dynamicModuleDownloadUtil.isModuleInstalled(moduleName)
            if (!isModuleInstalled) {
                /*
                 If the Library Pdf Viewer Module is not installed, then install the module and then show the viewer.
                 */
                dynamicModuleDownloadUtil.downloadModule(moduleName)
            } else {
                /*
                 If the Library Pdf Viewer Module is already installed, then load the viewer
                 */
                binding.secondFrame.visibility = View.VISIBLE
                val fragment: Fragment? = createFragment(fragmentClassName)
                if (fragment != null) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.newPdfViewerFL, fragment)
                        .commit()
                }

                // Rebuilds the options menu so the share and language items reflect the current
                // flags.
                invalidateOptionsMenu()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Puts the load details into generic ItemDetails slots: quantity holds test availability as 1
     * or 0, price the resource id, size the PDF name, color the language and brand the target
     * title. It runs from onPdfLoaded after those fields are set.
     */
    private fun trackLoadingEvent() {
        val details = ItemDetails()
        if (isTestAvailable)
            details.quantity = 1
        else
            details.quantity = 0
        testInfo.id?.let { details.code = it }

        details.price = resourceId
        details.size = pdfName
        details.color = language
        details.category = "PYPLoading"
        details.brand = targetTitle
        details.sku = AppInfoUtils.UserTypeHelper.getUserType()
        AnalyticsRouter.track(PypPdfDownloadedEvent(details), this)
    }

    /**
     * Runs from onDestroy. When the pager is GONE, the page count comes from
     * AppPrefs.getPypMaxVisited instead of maxPageViewed. Either value is zero-based and has one
     * added, so index 4 is reported as 5.
     */
    private fun trackPdfViewerClosed() {
        val details = VideoWatchDetails()
        if (isTestAvailable)
            details.positionSeconds = 1
        else
            details.positionSeconds = 0
        testInfo.id?.let { details.courseTitle = it }
        resourceId?.let { details.appVersion = it }
        details.platform = targetId
        details.videoUrl = pdfName
        details.lessonId = targetTitle
        details.lessonTitle = "PDFViewerScreen"
        details.deviceType = language
        details.networkType = AppInfoUtils.UserTypeHelper.getUserType()
        val watchedSeconds: Int = if (binding.pdfPager.visibility == View.GONE) {
            AppPrefs.getPypMaxVisited()
        } else {
            maxPageViewed
        }
        details.watchedSeconds = watchedSeconds + 1
        AnalyticsRouter.track(PypPdfViewedEvent(details), applicationContext)
    }

    /**
     * Skipped once onLoadingClosed has cleared analyticsEnabled. attemptCount holds test
     * availability as 1 or 0.
     */
    private fun trackShareClicked() {
        if (analyticsEnabled) {
            val courseEnrollmentDetails = CourseEnrollmentDetails()
            if (isTestAvailable)
                courseEnrollmentDetails.attemptCount = 1
            else
                courseEnrollmentDetails.attemptCount = 0

            testInfo.id?.let { courseEnrollmentDetails.courseName = it }
            courseEnrollmentDetails.batchId = pdfName
            courseEnrollmentDetails.lessonId = targetTitle
            courseEnrollmentDetails.lessonName = "PDFViewerScreen"
            courseEnrollmentDetails.learnerId = language
            courseEnrollmentDetails.sessionId = resourceId

            AnalyticsRouter.track(FeatureBaseBinding(courseEnrollmentDetails), applicationContext)
        }
    }

    /**
     * Does nothing when the menu is null or the item is not present.
     */
    private fun updateChangeLanguageVisibility(menu: Menu?) {
        val languageChangeItem = menu?.findItem(R.id.change_language)
        languageChangeItem?.isVisible = shouldShowChangeLanguage
    }

    /**
     * Both items share one flag that only onPdfLoaded sets to true, so they stay hidden until a
     * PDF has loaded.
     */
    private fun updateShareMenuItems(menu: Menu?) {
        val openWithItem = menu?.findItem(R.id.open_with)
        val share = menu?.findItem(R.id.share)
        openWithItem?.isVisible = canShareFile
        share?.isVisible = canShareFile
    }

    /**
     * Pushes a new loader with instanceFrom set to changeLang and the current language. Its result
     * comes back through onPdfLoaded, which pops the loader and reloads with the new values. The
     * test button stays hidden in the meantime.
     */
    private fun showLanguageChangeLoader() {
        binding.titleView.visibility = View.GONE
        val bundle = Bundle()
        bundle.putString("resourceId", resourceId)
        bundle.putString("instanceFrom", "changeLang")
        bundle.putString("languageChange", language)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, RalbeDorLoadingFragment.newInstance(contextActivity, bundle))
            .addToBackStack("loading").commit()
    }

    /**
     * The module fragment is used only when remote config enables it and the module is installed;
     * in that case the scroll listener is detached. Otherwise the previous adapter is released, a
     * new PDFPagerAdapter is built on pdfPath, the listener is attached and the module is
     * prefetched.
     */
    private fun loadPdf() {
        if (pdfPath != "") {
            val isNewPdfViewerEnabled = isNewPdfViewerEnabled()
            if (isNewPdfViewerEnabled && dynamicModuleDownloadUtil.isModuleInstalled(moduleName)) {
                showPdfViewer()
                binding.pdfPager.viewTreeObserver.removeOnScrollChangedListener(
                    scrollListener
                )
            } else {
                binding.pdfPager.visibility = View.VISIBLE
                (binding.pdfPager.adapter as? BasePDFPagerAdapter)?.close()
                pdfViewPager = PDFPagerAdapter(this, pdfPath)
                binding.pdfPager.adapter = pdfViewPager
                binding.titleView.text =
                    getString(com.dornerio.tbapp.resource_module.R.string.attempt_this_test_online)
                binding.pdfPager.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                dynamicModuleDownloadUtil.prefetchModule(moduleName, false)
                binding.pdfPager.visibility = View.VISIBLE
                binding.secondFrame.visibility = View.GONE
            }
        }
    }

    /**
     * Clears shouldShowRating first, so the next back press closes the screen instead of asking
     * again. The {student} placeholder in the message is replaced by the formatted saved name.
     */
    private fun showRatingFeedback() {
        shouldShowRating = false
        val name = NameFormatter.format(NameFormatter.formatName(AppPrefs.getName()))

        var msg = getString(com.dornerio.tbapp.resource_module.R.string.rate_pdf_quality)
        msg = msg.replace("{student}", name)

        val cfe = CommonFeedbackExtras(
            resourceId,
            "tests",
            "pyp_pdfs",
            "",
            pdfName,
            msg,
            "RalbeDorPDFActivityScreen",
            false
        )

        CommonFeedbackBottomSheetDialogFragment.create(
            CommonFeedbackBottomSheetExtras().apply { commonFeedbackExtras = cfe }
        ).show(this.supportFragmentManager, "CommonFeedbackBottomSheet")
    }

    /**
     * Grants read permission on fileUri and wraps the intent in a chooser titled with pdfName. If
     * no activity is found, a toast is shown instead.
     */
    private fun openWithExternalViewer() {
        val sendIntent = Intent(Intent.ACTION_VIEW)
        sendIntent.setDataAndType(fileUri, pdfMimeType)
        sendIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val shareIntent = Intent.createChooser(sendIntent, pdfName)
        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.show(
                baseContext,
                getString(com.dornerio.tbapp.resource_module.R.string.no_pdf_viewer_installed)
            )
        }
    }

    /**
     * Order matters: the extras are read first because they start the loader. loadPdf does nothing
     * until pdfPath is set, and onPdfLoaded repeats the last three calls once data arrives.
     */
    private fun init() {
        readIntentExtras()
        loadPdf()
        setupToolbar()
        setupButtonClick()
    }

    private fun isNewPdfViewerEnabled(): Boolean {
        return AppRemoteConfig.getInstance().isNewPdfViewerEnabled()
    }

    private fun createScrollListener(): ViewTreeObserver.OnScrollChangedListener {
        return ViewTreeObserver.OnScrollChangedListener {
            onPageScrolled(this)
        }
    }

    /**
     * Runs on every scroll change in the pager's view tree and keeps the highest currentItem seen,
     * so paging back never lowers the count.
     */
    private fun onPageScrolled(activity: RalbeDorPDFActivity) {
        val viewPager = activity.binding.pdfPager
        val currentPosition = viewPager.currentItem

        // Remember the furthest page the user has reached
        if (maxPageViewed < currentPosition) {
            maxPageViewed = currentPosition
        }

    }

    /**
     * The subtitle is "PYP > " plus the target title only when a title is known. Tapping the
     * toolbar acts as a back press.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        if (targetTitle.isNotEmpty()) {
            UiUtils.setupToolbarWithSubtitle(toolbar, pdfName, "PYP > $targetTitle")
                .setOnClickListener { onBackPressed() }
        } else {
            UiUtils.setupToolbarWithSubtitle(toolbar, pdfName, "")
                .setOnClickListener { onBackPressed() }
        }
        setSupportActionBar(toolbar)
    }

    /**
     * Only a resourceId extra starts the loading fragment; without it no loader is shown. The test
     * button is hidden here until onPdfLoaded decides whether to show it.
     */
    private fun readIntentExtras() {
        binding.titleView.visibility = View.GONE

        if (intent.extras != null && intent.extras!!.containsKey("resourceId")) {
            val bundle = Bundle()
            // A key stored with a null value becomes the text "null" through toString().
            resourceId = intent.extras?.getString("resourceId").toString()
            // The bundle and the field both record the extra's real value.
            if (intent.extras != null && intent.extras!!.containsKey("isDeepLink")) {
                isDeepLink = intent.extras!!.getBoolean("isDeepLink")
                bundle.putBoolean("isDeepLink", isDeepLink)
            } else
                bundle.putBoolean("isDeepLink", false)

            if (intent.extras != null && intent.extras!!.containsKey("language")) {
                language = intent.extras?.getString("language").toString()
                bundle.putString("language", intent.getStringExtra("language"))
            }
            bundle.putString("resourceId", intent.getStringExtra("resourceId"))

            showLoadingFragment(bundle)
        }
        // Read whether or not resourceId is present.
        if (intent.extras != null && intent.extras!!.containsKey("fromAnalysis"))
            fromAnalysis = intent.extras?.getBoolean("fromAnalysis")
    }

    /**
     * Skips the transaction once state has been saved, because committing after that throws. The
     * loader is added to the back stack so that onPdfLoaded can remove it with popBackStack.
     */
    fun showLoadingFragment(bundle: Bundle) {
        if(!supportFragmentManager.isStateSaved()) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.container,
                    RalbeDorLoadingFragment.newInstance(contextActivity, bundle)
                )
                .addToBackStack("loading").commit()
        }
    }

    /**
     * A false result leaves the current view unchanged.
     */
    override fun onModuleInstallResult(show: Boolean) {
        if (show) {
            showPdfViewer()
        }
    }

    /**
     * After a load, the first back press shows the rating sheet if the user has not rated yet. The
     * next back press closes the screen with a fade.
     */
    override fun onBackPressed() {
        if (shouldShowRating)
            showRatingFeedback()
        else {
            this.finish()
            super.onBackPressed()
            overridePendingTransition(
                com.dornerio.tbapp.resource_module.R.anim.fade_in,
                com.dornerio.tbapp.resource_module.R.anim.fade_out
            )
        }
    }

    /**
     * Called by the loading fragment with the resolved file, both on first load and after each
     * language change. It pops the loader and shows the test button only when a test exists and
     * fromAnalysis is false. Then it rebuilds the menu, viewer, toolbar and button from the new
     * fields.
     */
    override fun onPdfLoaded(pdfData: PdfBundleData) {
        pdfPath = pdfData.absolutePath
        pdfName = pdfData.pdfName
        fileUri = pdfData.fileURI
        language = pdfData.language
        testInfo = pdfData.testInfo
        targetTitle = pdfData.targetTitle
        deepLink = pdfData.deepLink
        isTestAvailable = pdfData.isTestAvailable
        targetId = pdfData.targetID
        supportFragmentManager.popBackStack()
        if (pdfData.isTestAvailable && fromAnalysis==false)
            binding.titleView.visibility = View.VISIBLE
        else {
            binding.titleView.visibility = View.GONE
        }
        // Placed after the fields are set so the event carries the new name, language and ids.
        trackLoadingEvent()
        canTestUnlock = pdfData.canTestUnlock
        shouldShowChangeLanguage = pdfData.shouldShowChangeLanguage
        // Turns on open-with and share for the rest of the screen's life.
        canShareFile = true
        shouldShowRating = !pdfData.alreadyRated

        invalidateOptionsMenu()
        loadPdf()
        setupToolbar()
        setupButtonClick()
    }

    /**
     * Called when the loader is closed without delivering a PDF. It turns off share tracking and
     * closes the screen.
     */
    override fun onLoadingClosed() {
        analyticsEnabled = false
        finish()
    }

    /**
     * Sends the viewed event, then releases the pager adapter if one was set.
     */
    override fun onDestroy() {
        super.onDestroy()
        trackPdfViewerClosed()
        if (binding.pdfPager.adapter != null){
            (binding.pdfPager.adapter as BasePDFPagerAdapter).close()
        }
    }

    /**
     * Keeps a reference to the menu and applies the current flags. Each invalidateOptionsMenu call
     * elsewhere brings this method back with fresh values.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        this.menu  =  menu
        inflater.inflate(R.menu.menu_pyp_pdf_viewer, menu)
        updateShareMenuItems(menu)
        updateChangeLanguageVisibility(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.change_language) {
            showLanguageChangeLoader()
        } else if (item.itemId == R.id.open_with) {
            openWithExternalViewer()
        } else if (item.itemId == R.id.share) {
            // The shared text is the stored deepLink followed by a deeplink_path query built from
            // resourceId and language; resource r1 in Hindi ends in /pyp/pdf/r1/Hindi.
            ShareUtils.shareText(this,"Share PDF",deepLink + "?\$deeplink_path=exampleapp://app.example/pyp/pdf/"+ "$resourceId/$language")
            trackShareClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // Records this activity as the callback before delegating; every call stores the same
        // value.
        contextActivity = this
        return super.onCreateView(name, context, attrs)
    }

}
