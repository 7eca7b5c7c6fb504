/*
 * Hosts the global previous-year paper screen. onCreate inflates the binding and then routes
 * through onNewIntent, so init runs on creation and again on every new intent. Each init wires the
 * back button, sends the screen-view and page-visit analytics, and places a new
 * PreviousPaperSectionFragment in the container. After a purchase completes, the fragment is
 * reloaded and the post-enrollment screen opens; the activity is registered on the default
 * EventBus only while started.
 */
package com.dornerio.tbapp.pyp_submodule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import de.greenrobot.event.EventBus
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import com.dornerio.tbapp.test.R
import databinding.ToolbarBinding as ActivityPreviousYearPaperBinding
import app.analytics.events.GlobalPypPageVisitedEvent
import app.analytics.events.PassEventInfo

class RalbeDorActivity : BasePaymentActivity() {

    private lateinit var binding: ActivityPreviousYearPaperBinding
    /**
     * Set only by initFragment, so onTalneVikPurchased checks isInitialized before using it.
     */
    lateinit var fragment: PreviousPaperSectionFragment

    companion object Launcher {

        fun launch(
            context: Context
        ) {
            context.startActivity(
                Intent(context, RalbeDorActivity::class.java)
            )
        }
    }

    private fun trackScreenView() {
        AnalyticsRouter.trackScreen(
            PassEventInfo("Global PYP Screen"),
            this
        )
    }

    private fun setupBackButton() {
        binding.backButton.setOnDebouncedClickListener {
            onBackPressed()
        }
    }

    private fun trackPypScreenOpen() {
        AnalyticsRouter.trackEvent(
            GlobalPypPageVisitedEvent(),
            this
        )
    }

    /**
     * Because init repeats on each new intent, both analytics calls are sent again and the
     * fragment is replaced with a new instance every time.
     */
    private fun init() {
        setupBackButton()
        trackScreenView()
        initViewModelObservers()
        trackPypScreenOpen()
        initFragment()
    }

    private fun initViewModelObservers() {

    }

    private fun initFragment() {
        fragment = PreviousPaperSectionFragment.create()
        supportFragmentManager.beginTransaction().replace(
            R.id.container, fragment
        ).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init runs, since setupBackButton reads its backButton.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_previous_year_paper)
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        init()
    }

    /**
     * Reloads the fragment only if one was created, then opens the post-enrollment screen with
     * mostly empty arguments and isTalneVik set.
     */
    override fun onTalneVikPurchased() {
        super.onTalneVikPurchased()
        if (::fragment.isInitialized) {
            fragment.dismissAndReload()
        }
        PostEnrollmentInfoActivity.start(this, "", "", "", 3, "", false, isTalneVik = true)
    }

    /**
     * Paired with unregister in onStop, so events reach this activity only between onStart and
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val launcher = openAllPaymentIntentContract
        val screenName = AnalyticsRouter.getCurrentScreenName()
        purchaseModel.screen = screenName
        launcher.launch(purchaseModel)
    }
}
