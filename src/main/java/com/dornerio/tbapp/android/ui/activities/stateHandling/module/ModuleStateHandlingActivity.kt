/*
 * Hosts a ModuleStateHandlingFragment built from the Intent extras that the companion launchers
 * write, and places it in flRootView. The fragment is rebuilt and swapped in whenever a payment
 * completes or course enrollment succeeds. A dismiss flag observed on the shared
 * VisibilityViewModel starts enrollment. Enrollment shows a progress dialog and calls the base
 * activity's postCourseEnrollment, and the success callback hides the dialog and reloads the
 * fragment. The activity listens on the default EventBus only between onStart and onStop, so
 * payment events posted while it is stopped are not handled here.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.module

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.models.exam.examScreen.ClassToReload
import com.dornerio.tbapp.models.exam.examScreen.RefreshFragment
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity

import de.greenrobot.event.EventBus

import extensions.isNotNullOrEmpty

import app.paging.FragmentHelper

import module.viewmodel.VisibilityViewModel

class ModuleStateHandlingActivity : BasePaymentActivity() {
    companion object launcher {
        /**
         * Sets no section, goal or source extras, so the fragment gets null for those and
         * isDalteVia defaults to false.
         */
        fun startFromDeeplink(context: Context, moduleType: String, moduleID: String, courseID: String) {
            val intent = Intent(context, ModuleStateHandlingActivity::class.java)
            intent.putExtra("COURSE_ID", courseID)
            intent.putExtra("MODULE_TYPE", moduleType)
            intent.putExtra("MODULE_ID", moduleID)
            intent.putExtra("is_from_deeplink", true)
            context.startActivity(intent)
        }

        /**
         * Section extras are written only when all three section values are non-null, and goal
         * extras only when both goal values are. For example, a null productName also drops
         * sectionId and sectionName, and the fragment then receives null for all three.
         */
        fun start(
            context: Context,
            moduleType: String,
            moduleID: String,
            courseID: String,
            instanceFrom: String?,
            sectionName: String?,
            sectionId: String?,
            productName: String?,
            isDalteVia: Boolean = false,
            goalId: String? = null,
            goalTitle: String? = null
        ) {
            val intent = Intent(context, ModuleStateHandlingActivity::class.java)
            intent.putExtra("COURSE_ID", courseID)
            intent.putExtra("MODULE_TYPE", moduleType)
            intent.putExtra("MODULE_ID", moduleID)
            // Written explicitly so the flag is the same whichever launcher built the intent; a
            // missing extra would also read as false.
            intent.putExtra("is_from_deeplink", false)
            if (instanceFrom != null) {
                intent.putExtra("INSTANCE_FROM", instanceFrom)
            }
            if (sectionName != null && sectionId != null && productName != null) {
                intent.putExtra("section_id", sectionId)
                intent.putExtra("section_name", sectionName)
                intent.putExtra("product_name", productName)
            }
            if (goalId != null && goalTitle != null) {
                intent.putExtra("goal_id", goalId)
                intent.putExtra("goal_title", goalTitle)
            }
            intent.putExtra("isDalteVia", isDalteVia)
            context.startActivity(intent)
        }
    }

    /**
     * Must be assigned in initViewModel before initViewModelObservers or
     * onUiChangeShowTransactionSuccess touch it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedViewModel: VisibilityViewModel
    /**
     * Stays null when COURSE_ID, MODULE_ID or MODULE_TYPE is missing, so no fragment is shown and
     * the payment reload only rebuilds nothing.
     */
    private var moduleFragment: ModuleStateHandlingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_module_state_handling)
        // The view model must exist before observers are attached to it, and both are set up
        // before the first fragment loads.
        initViewModel()
        initViewModelObservers()
        loadFragment()
    }

    private fun loadFragment() {

        val moduleType = getModuleType()
        val courseId = getCourseId()
        val moduleId = getModuleId()
        val instanceFrom = getInstanceFrom()
        val sectionId = getSectionId()
        val sectionName = getSectionName()
        val productId = getProductName()
        val isFromDeeplink = isFromDeeplink()

        // Only these three extras are required; the optional ones are passed through as null when
        // absent.
        if (courseId != null && moduleId != null && moduleType != null) {
            moduleFragment =
                ModuleStateHandlingFragment
                    .newInstance(
                        courseId,
                        moduleId,
                        moduleType,
                        instanceFrom,
                        sectionId,
                        sectionName,
                        productId,
                        isFromDeeplink,
                        isDalteVia(),
                        getGoalId(),
                        getGoalTitle()
                    )
        }
        // Each call builds a fresh fragment, so a reload discards the old fragment's state rather
        // than refreshing it in place.
        moduleFragment?.let {
            FragmentHelper.replaceFragment(this@ModuleStateHandlingActivity, R.id.flRootView, it)
        }
    }

    /**
     * Required extras are read directly, without the isNotNullOrEmpty check used for the optional
     * ones.
     */
    private fun getCourseId(): String? {
        return intent.getStringExtra("COURSE_ID")
    }

    private fun getGoalId(): String? {
        // Optional extras become null unless the intent's isNotNullOrEmpty check for that key
        // passes.
        return if (intent.isNotNullOrEmpty("goal_id")) intent.getStringExtra("goal_id") else null
    }

    private fun getGoalTitle(): String? {
        return if (intent.isNotNullOrEmpty("goal_title")) intent.getStringExtra("goal_title") else null
    }

    private fun getSectionName(): String? {
        return if (intent.isNotNullOrEmpty("section_name")) intent.getStringExtra("section_name") else null
    }

    private fun getProductName(): String? {
        return if (intent.isNotNullOrEmpty("product_name")) intent.getStringExtra("product_name") else null
    }

    private fun initViewModelObservers() {
        // Observed with this activity as lifecycle owner; every emitted value starts enrollment,
        // whatever its content.
        sharedViewModel.getDismissFlag().observe(this) {
            handleEnrollment(this, it)
        }
    }

    private fun getInstanceFrom(): String? {
        return if (intent.isNotNullOrEmpty("INSTANCE_FROM")) intent.getStringExtra("INSTANCE_FROM") else null
    }

    private fun getModuleType(): String? {
        return intent.getStringExtra("MODULE_TYPE")
    }

    private fun getModuleId(): String? {
        return intent.getStringExtra("MODULE_ID")
    }

    private fun getSectionId(): String? {
        return if (intent.isNotNullOrEmpty("section_id")) intent.getStringExtra("section_id") else null
    }

    private fun handleEnrollment(activity: ModuleStateHandlingActivity, checkEnrollment: Boolean?) {
        activity.enrollCourse()
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        // No-op for this screen
    }

    private fun initViewModel() {
        sharedViewModel = ViewModelProvider(this).get(VisibilityViewModel::class.java)
    }

    private fun isFromDeeplink(): Boolean {
        return intent.getBooleanExtra("is_from_deeplink", false)
    }

    private fun isDalteVia(): Boolean {
        return intent.getBooleanExtra("isDalteVia", false)
    }

    override fun onDestroy() {
        // Posted before super.onDestroy so the learn screen is asked to reload once this screen
        // goes away.
        EventBus.getDefault().post(RefreshFragment(ClassToReload.LEARN_FRAGMENT))
        super.onDestroy()
    }

    fun onEventMainThread(event: EventSuccess) {
        // Only the paid and free payment completions trigger a reload; all other event types are
        // ignored.
        when (event.type) {
            EventSuccess.TYPE.PAYMENT_COMPLETED,
            EventSuccess.TYPE.PAYMENT_COMPLETED_FREE -> {
                // refresh fragment
                moduleFragment?.dismissBottomSheet()
                // The old fragment's bottom sheet is closed first, since the fragment is about to
                // be replaced.
                loadFragment()
            }

            else -> {
            }
        }
    }

    override fun onPostCourseEnrollmentSuccess() {
        super.onPostCourseEnrollmentSuccess()
        // Closes the progress dialog that enrollCourse opened.
        hideLoading()
        loadFragment()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so registration happens at most once per visible
        // period.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onUiChangeShowTransactionSuccess(purchaseModel: Any?) {
        super.onUiChangeShowTransactionSuccess(purchaseModel)
        // Tells the shared view model to make its views visible after a successful transaction.
        sharedViewModel.enableVisible()
    }

    fun showLoading() {
        // The loading text comes from the resource module's R, not this app's R.
        showProgressDialog(getString(com.dornerio.tbapp.resource_module.R.string.loading))
    }

    fun hideLoading() {
        hideProgressDialog()
    }

    fun enrollCourse() {
        // The dialog is shown before the enrollment request and is hidden in
        // onPostCourseEnrollmentSuccess.
        showLoading()
        val courseId = getCourseId()
        if (courseId != null) {
            super.postCourseEnrollment(courseId)
        }
    }
}
