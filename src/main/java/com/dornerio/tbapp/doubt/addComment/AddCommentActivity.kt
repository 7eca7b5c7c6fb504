/*
 * Hosts the add-comment screen. start() puts an AddCommentBundle into the intent, and onCreate
 * hands that bundle to a new AddCommentFragment. onCreate then gets an AddCommentViewModel scoped
 * to this activity. The fragment asks the activity's ViewModel store for the same class, so both
 * share one instance. Back presses ask that shared model hasContent() to choose between leaving at
 * once and confirming through a CustomAlertDialog, whose positive button finishes the activity.
 */
package com.dornerio.tbapp.doubt.addComment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.paging.FragmentHelper
import analytics.AddCommentViewModel
import analytics.AddCommentViewModelFactory
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.doubt.common.CustomAlertDialog
import com.dornerio.tbapp.resource_module.R

class AddCommentActivity : BaseActivity(), CustomAlertDialog.ConfirmListener  {
    /**
     * The key must match the one written in start(); when the extra is absent this returns null,
     * and the fragment receives a null bundle.
     */
    private fun readBundle(): AddCommentBundle? = intent.getParcelableExtra("reply_answer_bundle")


    lateinit var viewModel: AddCommentViewModel
    /**
     * Stays null until the first back press with content, then keeps the last dialog so a later
     * press can dismiss it.
     */
    private var exitDialog: CustomAlertDialog? = null

    /**
     * from user click on the positive button
     * --> CustomAlertDialog.ConfirmListener
     */
    override fun onPositiveClick() {
        finish()
    }

    private fun showExitDialog() {
        val exitTitle = getString(R.string.exit_doubt)
        val exitMessage = getString(R.string.all_doubt_will_be_lost)
        val exitPositive = getString(R.string.exit)
        val exitNegative =getString(R.string.cancel)

        val extras = CustomAlertDialog.CustomAlertDialogExtras(
                exitTitle,
                exitMessage,
                exitPositive,
                exitNegative
        )

        exitDialog = CustomAlertDialog(
                this, extras, this).apply {
            show()
        }
    }


    /**
     * With no content, back behaves normally; with content, a press while the dialog is up
     * dismisses it, and any other press shows a new dialog.
     */
    override fun onBackPressed() {

        //no data
        if (! viewModel.hasContent()) {
            super.onBackPressed()
            return
        }

        //is showing dialog
        if (exitDialog != null) {
            if (exitDialog?.isShowing() == true) {
                exitDialog?.dismiss()
            } else {
                showExitDialog()
            }
            return
        }

        showExitDialog()
    }

    companion object {
        fun start(context: Context, addCommentBundle: AddCommentBundle) {
            val intentRepliedAnswer = Intent(context, AddCommentActivity::class.java).apply {
                putExtra("reply_answer_bundle", addCommentBundle)
            }
            context.startActivity(intentRepliedAnswer)
        }
    }

    private  fun initViewModel() {
        val factory = AddCommentViewModelFactory()
        viewModel = ViewModelProviders.of(this, factory)
                .get(AddCommentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dornerio.tbapp.doubt.R.layout.reply_answer_activity)
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentHelper.addFragment(this, com.dornerio.tbapp.doubt.R.id.container, AddCommentFragment.newInstance(readBundle()))
        }
        // viewModel is lateinit and is read by onBackPressed, so it must be set before any back
        // press can arrive.
        initViewModel()
    }
}
