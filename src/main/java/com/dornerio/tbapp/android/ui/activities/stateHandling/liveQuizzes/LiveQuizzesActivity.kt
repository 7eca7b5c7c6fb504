/*
 * Opens a live-quiz screen. Launcher.launch stores a test id, a type and a shared flag as intent
 * extras, and onCreate reads them back to show a LiveQuizzesFragment in root_view_fl. The extra
 * keys written in launch must match the ones the read helpers use.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.liveQuizzes

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.paging.FragmentHelper.showFragment

import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity

class LiveQuizzesActivity : BasePaymentActivity() {

    private var fragment: LiveQuizzesFragment? = null

    /**
     * The fragment is built only when both TEST_ID and TYPE are present; if either is missing,
     * nothing is shown and the field stays null.
     */
    private fun showQuizFragment() {
        fragment = readTestId()?.let { testId ->
            readType()?.let { type ->
                LiveQuizzesFragment.newInstance(testId, type, isFromShared = readIsFromShared())
            }
        }
        fragment?.let { showFragment(this, R.id.root_view_fl, it) }
    }

    private fun readIsFromShared() : Boolean {
        // Falls back to false when the launching intent lacks this extra.
        return intent.getBooleanExtra("IS_FROM_SHARED", false)
    }

    private fun readTestId(): String? {
        return intent.getStringExtra("TEST_ID")
    }

    private fun readType(): String? {
        return intent.getStringExtra("TYPE")
    }

    /**
     * The fragment is shown on first creation only; after recreation the restored one is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_start_live_quizzes)

        // A null bundle means this is the first creation, so no restored fragment exists yet.
        if (savedInstanceState == null) showQuizFragment()
    }

    companion object Launcher {
        fun launch(context: Context, testId : String, type : String, isFromShared : Boolean) {
            Intent(context, LiveQuizzesActivity::class.java).apply {
                putExtra("TEST_ID", testId)
                putExtra("TYPE", type)
                putExtra("IS_FROM_SHARED", isFromShared)
            }.let(context::startActivity)
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {

    }
}
