/*
 * Hosts a single assignment screen by copying the launch extras into an argument bundle and
 * placing a fragment built from them into the layout container. The companion's start method
 * writes the extras that the getters read back, so both sides must use the same keys. Back presses
 * may first show a confirmation dialog, depending on two public flags. Each time the activity
 * stops, it enqueues a one-off background upload request.
 */
package com.dornerio.tbapp.select.assignmentModule

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.paging.FragmentHelper

import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.assignmentModule.ui.components.AssignmentDialog
import com.dornerio.tbapp.select.assignmentModule.ui.uploadNotification.UploadFileWorker

import java.util.concurrent.TimeUnit

class AssignmentModuleActivity : BaseActivity() {

    private var fragment: AssignmentModuleFragment? = null
    private var dialog: AssignmentDialog? = null

    /**
     * Each getter reads the current intent on every access. Missing string extras become an empty
     * string, and missing booleans become false.
     */
    private val assignmentId: String
        get() = intent.getStringExtra("assignment_id") ?: ""

    private val assignmentName: String
        get() = intent.getStringExtra("assignment_name") ?: ""

    private val assignmentStatus: String
        get() = intent.getStringExtra("assignment_status") ?: ""

    private val isAvailable: Boolean
        get() = intent.getBooleanExtra("is_available", false)

    private val availableData: String
        get() = intent.getStringExtra("available_data") ?: ""

    private val courseId: String
        get() = intent.getStringExtra("course_id") ?: ""

    private val deadlineData: String
        get() = intent.getStringExtra("deadline_data") ?: ""

    private val isExpired: Boolean
        get() = intent.getBooleanExtra("is_expired", false)

    private val isFinallyExpired: Boolean
        get() = intent.getBooleanExtra("is_finally_expired", false)

    private val finallyExpiredDate: String
        get() = intent.getStringExtra("finally_expired_date") ?: ""

    /**
     * A tab left null by start is read back as the default of 0.
     */
    private val tab: Int
        get() = intent.getIntExtra("tab", 0)

    /**
     * Both flags are nullable and public, and they are read only in onBackPressed, where a null
     * value counts as neither false nor true.
     */
    var exitDialogShown: Boolean? = false
    var exitDialogPending: Boolean? = false

    companion object {

        /**
         * Null string arguments are still written as extras, so the getters turn them into empty
         * strings.
         */
        fun start(
            context: Context,
            assignmentName: String? = null,
            availableData: String? = null,
            deadlineData: String? = null,
            courseId: String? = null,
            assignmentId: String? = null,
            isAvailable: Boolean,
            isExpired: Boolean,
            isFinallyExpired: Boolean,
            finallyExpiredDate: String,
            assignmentStatus: String,
            tab: Int? = null
        ) {
            val intent = Intent(context, AssignmentModuleActivity::class.java).apply {
                putExtra("assignment_name", assignmentName)
                putExtra("available_data", availableData)
                putExtra("deadline_data", deadlineData)
                putExtra("course_id", courseId)
                putExtra("assignment_id", assignmentId)
                putExtra("is_available", isAvailable)
                putExtra("is_expired", isExpired)
                putExtra("is_finally_expired", isFinallyExpired)
                putExtra("finally_expired_date", finallyExpiredDate)
                putExtra("assignment_status", assignmentStatus)
                putExtra("tab", tab)
            }
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // The dialog path is taken only when the shown flag is exactly false and the pending flag
        // is exactly true. Any other state, including null, closes the screen normally.
        if (exitDialogShown == false && exitDialogPending == true) {
            // This is true only when the dialog's isShowing is true, so a second back press while
            // the dialog is visible closes the screen.
            if (dialog?.dialog?.isShowing != null && dialog?.dialog?.isShowing != false) {
                super.onBackPressed()
            } else {
                // A new dialog instance replaces the earlier reference each time the dialog is not
                // visible.
                dialog = AssignmentDialog.newInstance()
                dialog?.show(supportFragmentManager, "Dialog Box")
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assignment_module)
        // The extras are copied under the same keys so the fragment can read them from its
        // arguments.
        val args = Bundle()
        args.putString("assignment_name", assignmentName)
        args.putString("available_data", availableData)
        args.putString("deadline_data", deadlineData)
        args.putString("course_id", courseId)
        args.putString("assignment_id", assignmentId)
        args.putBoolean("is_available", isAvailable)
        args.putBoolean("is_expired", isExpired)
        args.putBoolean("is_finally_expired", isFinallyExpired)
        args.putString("finally_expired_date", finallyExpiredDate)
        args.putString("assignment_status", assignmentStatus)
        args.putInt("tab", tab)

        fragment = AssignmentModuleFragment.newInstance(args)
        // The fragment is attached under a fixed tag, which lets it be found by that tag later.
        fragment?.let { FragmentHelper.replaceFragment(this, R.id.fragmentContainer, it, "AssignmentModuleFragment") }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Enqueues the file upload worker whenever the activity is stopped.
    override fun onStop() {
        val inputData = Data.Builder()
        inputData.putInt("id", 27386588)
        // The 200 ms initial delay postpones the upload slightly after the stop. The tag lets the
        // request be looked up or cancelled as a group.
        val uploadRequest = OneTimeWorkRequest.Builder(UploadFileWorker::class.java)
            .setInitialDelay(200L, TimeUnit.MILLISECONDS)
            .setInputData(inputData.build())
            .addTag("uploadFileWorker")
            .build()
        // A new request is enqueued on every stop, so repeated stops queue repeated uploads.
        WorkManager.getInstance(this).enqueue(uploadRequest)
        super.onStop()
    }
}
