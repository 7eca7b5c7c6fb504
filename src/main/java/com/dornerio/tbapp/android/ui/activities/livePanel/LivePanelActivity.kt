/*
 * Hosts the live panel screen: a toolbar titled by an optional category name, and a
 * LivePanelFragment built from the launching intent's extras. The companion start methods write
 * those extras. onCreate then reads them, sets up the toolbar, creates the view model and places
 * the fragment. The purchase callbacks from BasePaymentActivity refresh the fragment's ongoing
 * tests after a purchase and tag purchase models with the current screen name.
 */
package com.dornerio.tbapp.android.ui.activities.livePanel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import extensions.safeHasExtra
import livepanel.ui.LivePanelTestsViewModel

class LivePanelActivity : BasePaymentActivity() {

    companion object {
        /**
         * Every start method here puts category_id, using null_c_id when no category is chosen, so
         * the intent always carries extras and initFragment can build the fragment from them.
         */
        fun start(context: Context) {
            val intent = Intent(context, LivePanelActivity::class.java).apply {
                putExtra("category_id", "null_c_id")
            }
            ContextCompat.startActivity(context, intent, null)
        }

        fun startWithCategory(
            context: Context,
            categoryId: String,
            categoryName: String
        ) {
            val intent = Intent(context, LivePanelActivity::class.java).apply {
                putExtra("category_id", categoryId)
                putExtra("category_name", categoryName)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * shouldOpenProTests is not read by the activity itself; it reaches the fragment only
         * because the whole extras bundle is passed on.
         */
        fun startFromQuiz(context: Context, fromQuiz: Boolean, shouldOpenProTests: Boolean) {
            val intent = Intent(context, LivePanelActivity::class.java).apply {
                putExtra("category_id", "null_c_id")
                putExtra("fromQuiz", fromQuiz)
                putExtra("should_open_pro_tests", shouldOpenProTests)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Stays an empty string when there is no category_name extra, and becomes null if that extra
     * holds no string; both cases fall back to the default title.
     */
    private var categoryName: String? = ""
    private lateinit var viewModel: LivePanelTestsViewModel
    private var fragment: LivePanelFragment? = null
    private var fromQuiz: Boolean = false

    private fun readIntentExtras() {
        if (intent.safeHasExtra("category_name")) {
            categoryName = intent.getStringExtra("category_name")
        }
        if (intent.safeHasExtra("fromQuiz")) {
            fromQuiz = intent.getBooleanExtra("fromQuiz", false)
        }
    }

    /**
     * A non-empty category name becomes the title, so startWithCategory(ctx, id, "Maths") shows
     * Maths; otherwise the live_panel string is used. Both branches end in onBackPressed when the
     * toolbar is clicked.
     */
    private fun setupToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar_actionbar)
        if (!categoryName.isNullOrEmpty() && categoryName != "") {
            UiUtils
                .setupToolbarWithSubtitle(
                    toolbar,
                    categoryName!!,
                    ""
                )
                .setOnClickListener {
                    handleBackClick(this, it)
                }
        } else {
            UiUtils
                .setupToolbarWithSubtitle(
                    toolbar,
                    getString(com.dornerio.tbapp.resource_module.R.string.live_panel),
                    ""
                )
                .setOnClickListener {
                    handleDefaultBackClick(this, it)
                }
        }
        setSupportActionBar(toolbar)
    }

    /**
     * readIntentExtras must run before setupToolbar because the title comes from categoryName, and
     * onCreate must already have set the layout so the toolbar can be found.
     */
    private fun init() {
        readIntentExtras()
        setupToolbar()
        initViewModel()
        initFragment()
    }

    /**
     * Runs on every onCreate, so a new fragment replaces whatever sits in the container; the field
     * keeps the reference that the purchase callback refreshes.
     */
    private fun initFragment() {
        intent.extras?.let {
            fragment = LivePanelFragment.newInstance(it)
            fragment?.let { fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container_fl, fragment)
                    .commit()
            }
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(LivePanelTestsViewModel::class.java)
    }

    private fun handleBackClick(livePanelActivity: LivePanelActivity, it: View) {
        onBackPressed()
    }

    private fun handleDefaultBackClick(activity: LivePanelActivity, it: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_live_test)
        init()
    }

    /**
     * After a purchase, the ongoing tests are reloaded if a fragment was created, and then the
     * post-enrollment screen is opened with fixed arguments.
     */
    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        fragment?.refreshOngoingTests()
        PostEnrollmentInfoActivity.start(
            this,
            "",
            "",
            "",
            3,
            "",
            false,
            "",
            false,
            false,
            true
        )
    }

    /**
     * Mutates the passed model before launching: a screen name such as Live/{courseName} with the
     * title Physics becomes Live/Physics.
     */
    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(
            purchaseModel.apply {
                screen =
                    AnalyticsRouter
                        .getCurrentScreenName()
                        .replace("{courseName}", title)
            }
        )
    }
}
