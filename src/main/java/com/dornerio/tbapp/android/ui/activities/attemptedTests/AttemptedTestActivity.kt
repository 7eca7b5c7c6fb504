/*
 * Hosts an AttemptedTestsFragment that lists attempted tests or quizzes, opened through the
 * companion starters, which pack flags into intent extras. Those extras set the toolbar title and
 * subtitle and become the fragment's arguments unchanged. The TestListPresenter and the EventBus
 * registration are tied to the lifecycle: the presenter starts in onCreate and onRestart and stops
 * in onStop, while the bus registers in onStart and unregisters in onStop. Payment results from
 * the base activity are passed on to the fragment.
 */
package com.dornerio.tbapp.android.ui.activities.attemptedTests

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.razorpay.PaymentData
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.attemptedTests.fragments.AttemptedTestsFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.misc.MyTests
import com.dornerio.tbapp.models.misc.ProductBundle
import com.dornerio.tbapp.models.misc.Test
import com.dornerio.tbapp.models.misc.TestSpecificExam
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity

import presenter.TestCache
import app.mocktest.presenter.TestNavigator
import app.mocktest.presenter.TestListContract
import app.mocktest.presenter.TestListPresenter
import app.mocktest.presenter.TestListView
import app.mocktest.presenter.TestRepository
import app.testcategory.TestListBuilder

import app.paging.FragmentHelper
import de.greenrobot.event.EventBus
import dialog.ActivityCallback
import ui.ReportUiHelper

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

class AttemptedTestActivity : BasePaymentActivity(), TestListView {

    companion object {
        /**
         * Every extra in the bundle is copied onto the intent, so the fragment receives the same
         * keys the activity reads.
         */
        fun startWithBundle(ctx: Context, bundle: Bundle) {
            ctx.startActivity(Intent(ctx, AttemptedTestActivity::class.java).apply {
                putExtras(bundle)
            })
        }

        /**
         * With isExamScreen false, goalName is stored but never shown as the subtitle; isSuper and
         * goalId only reach the fragment.
         */
        fun startForGoal(ctx: Context, goalId: String, goalName: String) {
            val bundle = Bundle()
            bundle.putBoolean("isQuiz", false)
            bundle.putBoolean("isExamScreen", false)
            bundle.putBoolean("isSuper", true)
            bundle.putString("examScreen", goalName)
            bundle.putString("goalId", goalId)
            startWithBundle(ctx, bundle)
        }

        /**
         * With isExamScreen true, examName becomes the toolbar subtitle.
         */
        fun startForExam(ctx: Context, isQuiz: Boolean, targetId: String, examName: String) {
            val bundle = Bundle()
            bundle.putBoolean("isQuiz", isQuiz)
            bundle.putBoolean("isExamScreen", true)
            bundle.putString("examScreen", examName)
            bundle.putString("targetId", targetId)
            startWithBundle(ctx, bundle)
        }
    }

    /**
     * Built lazily on first access, which is the start() call in onCreate.
     */
    val presenter by lazy {
        TestListPresenter(this, TestCache(this, ""), TestNavigator(this))
    }

    override fun getEventBusReceiver(): ActivityCallback {
        return ActivityCallback(this)
    }

    /**
     * Both are filled from the intent in readIntentExtras before setupToolbar reads them.
     */
    private var isExamScreen = false
    private var examScreenName: String = ""
    /**
     * Kept so payment results can be forwarded; it stays null if the restored fragment cannot be
     * found.
     */
    private var fragment: AttemptedTestsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attempted_tests)

        readIntentExtras()
        presenter.start()
        setupToolbar()
        // After recreation the FragmentManager has already restored the fragment, so adding
        // another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            fragment = AttemptedTestsFragment.newInstance(intent.extras!!)
            FragmentHelper.addFragment(this, R.id.fragment_container_fl, fragment!!)
        } else {
            // The safe cast yields null if the container holds nothing of this type, and payment
            // callbacks are then dropped.
            fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_fl) as? AttemptedTestsFragment
        }
    }

    private fun readIntentExtras() {
        isExamScreen = intent?.getBooleanExtra("isExamScreen", false) ?: false
        examScreenName = intent?.getStringExtra("examScreen") ?: ""
    }

    private fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_actionbar) as Toolbar
        // Requires extras on the intent, which every companion starter supplies; isQuiz true gives
        // the "attempted quizzes" heading, otherwise "attempted tests".
        val isQuiz = intent!!.extras!!.getBoolean("isQuiz")
        val mainHeading = if (isQuiz) getString(com.dornerio.tbapp.resource_module.R.string.attempted_quizzes) else getString(com.dornerio.tbapp.resource_module.R.string.attempted_tests)
        val subHeading = if (isExamScreen) examScreenName else ""
        // A click on the view returned for the toolbar acts as the back button.
        UiUtils.setupToolbarWithSubtitle(toolbar, mainHeading, subHeading).setOnClickListener { navigateBack(it) }
        setSupportActionBar(toolbar)
    }

    private fun navigateBack(view: View) {
        onBackPressed()
    }

    override fun onPaymentSuccess(orderId: String?, paymentData: PaymentData?) {
        super.onPaymentSuccess(orderId, paymentData)
        // The base handling runs first, then the fragment reacts to the same order id and data.
        fragment?.onPaymentSuccess(orderId, paymentData)
    }

    /**
     * onStop stops the presenter, so returning from the background must start it again; onCreate
     * covers the first launch.
     */
    override fun onRestart() {
        super.onRestart()
        presenter.start()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events are received only while the activity is
        // visible.
        EventBus.getDefault().register(this)
    }

    override fun showPushStuff(info: MyTests.ApplicationNumberInfo?, targetId: String?, isUpcoming: Boolean, details: MyTests?, cardFactory: TestListBuilder?, test: Test?) {
        
    }

    override fun showAppRating() {
        
    }

    override fun reloadData(details: ReportUiHelper<Boolean, Any>?) {
        
    }

    override fun cancelPush(test: Test?) {
        
    }

    override fun hideProgressBar() {
    }

    override fun openAppRating() {
        
    }

    override fun removeAdapterData() {
        
    }

    override fun showPostLiveOverviewBundleId(targetId: String?) {
        
    }

    override fun modifyAttemptGoogleSheet(targetId: String?) {
        
    }

    override fun modifySchedulePushResult(firebaseTargetId: String?, isUpcoming: Boolean, firebaseExamId: String?, firebaseExamName: String?, test: Test?) {
        
    }

    override fun dataLoaded(filterMap: LinkedHashMap<String, ArrayList<ProductBundle>?>?, productsMap: HashMap<String, TestSpecificExam>?, testRepository: TestRepository?) {
        
    }

    override fun showMessage(link: String?) {
        
    }

    override fun setProgressVisible(show: Boolean) {
    }

    override fun modifyScheduledTabSection(errorWidget: TestListContract?) {
        
    }

    override fun showBundle(bundle: ProductBundle?, cardFactory: TestListBuilder?) {
        
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // The purchase is tagged with the current analytics screen before the payment screen is
        // launched.
        purchaseModel.screen = AnalyticsRouter.getCurrentScreenName()
        openAllPaymentIntentContract.launch(purchaseModel)
    }

    override fun showError(link: String?) {}

    override fun onStop() {
        super.onStop()
        // Stops the presenter before unregistering, undoing the start from onCreate or onRestart.
        presenter.stop()
        EventBus.getDefault().unregister(this)
    }
}
