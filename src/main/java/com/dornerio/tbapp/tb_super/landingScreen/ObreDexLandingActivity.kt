/*
 * Hosts a goal's pre-purchase landing screen, chooses which landing fragment version to show and
 * reacts when a payment finishes. onCreate inflates the layout and runs init. init reads goal_id
 * and goal_title from the launch intent, sets up the shared view model and its title observer,
 * places the chosen fragment, wires the toolbar, and asks the view model for a title when none was
 * passed. goalTitleLiveData feeds the toolbar label, so a fetched title replaces the one set in
 * setupViews. On a successful payment it sends a purchase event once per new transaction id,
 * closes itself and opens the post-enrollment screen.
 */
package com.dornerio.tbapp.tb_super.landingScreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import app.layouts.SyriLinBinding
import app.prefs.AppPrefs
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.GoalLandingVersionToShowData
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.landingScreenV2.ObreDexLandingV2Fragment
import com.dornerio.tbapp.tb_super.landingScreenV3.ObreDexLandingV3_1Fragment
import com.dornerio.tbapp.ui.R

class ObreDexLandingActivity : BasePaymentActivity() {

    lateinit var obreDexLandingSharedViewModel: SyriLinSharedViewModel
    private lateinit var binding: SyriLinBinding
    private var goalTitle: String? = null
    private var goalId: String = ""
    private var currentFragment: Fragment? = null

    companion object Launcher {

        /**
         * goalTitle defaults to an empty string, and getTitleIfNull treats that like null, so a
         * caller that omits it triggers a remote title fetch.
         */
        fun start(context: Context, goalId: String, goalTitle: String? = "") {
            context.startActivity(with(Intent(context, ObreDexLandingActivity::class.java)) {
                this.putExtra("goal_id", goalId)
                this.putExtra("goal_title", goalTitle)
                this.putExtra(
                    "instance_from",
                    "from_pre_landing"
                )
                this
            })
        }
    }

    /**
     * Order matters: initFragment and getTitleIfNull read the fields that loadIntentExtras fills.
     * The observer and the remote fetch use the lateinit view model, so initViewModel must come
     * before them. setupViews relies on binding, which onCreate assigns before calling init.
     */
    private fun init() {
        loadIntentExtras()
        initViewModel()
        initViewModelObservers()
        initFragment()
        setupViews()
        getTitleIfNull()
    }

    private fun getTitleIfNull() {
        if (goalTitle.isNullOrEmpty()) {
            obreDexLandingSharedViewModel.fetchGoalTitleFromRemote(goalId)
        }
    }

    private fun initFragment() {
        // The fragment is placed only when the intent has extras; without them the container stays
        // empty. goalId is non-null here, so createLandingFragment always returns a fragment.
        intent.extras?.let {
            currentFragment = createLandingFragment(goalId)
            currentFragment?.let{ fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.super_landing_activity_fl, fragment)
                    .commit()
            }
        }
    }

    private fun initViewModel() {
        obreDexLandingSharedViewModel = ViewModelProvider(this).get(SyriLinSharedViewModel::class.java)
    }

    private fun initViewModelObservers() {
        obreDexLandingSharedViewModel.run {
            goalTitleLiveData.observe(this@ObreDexLandingActivity) {
                // A null emission clears the label instead of leaving an older title.
                binding.toolbarInclude.labelText.text= it ?: ""
            }
        }
    }

    /**
     * Returns the version of the first saved entry whose goalId matches. A version containing
     * "goal" is used as a remote config key, and that config value is returned instead, or "v1" if
     * reading it throws. With no saved list, no match or a null version, the result is "v1".
     * Example: an entry (goalId "g7", version "goal_landing_g7") yields whatever remote config
     * holds under "goal_landing_g7".
     */
    private fun resolveLandingVersion(goalId: String): String {

        val landingVersionList: List<GoalLandingVersionToShowData>? =
            AppPrefs.getGoalLandingVersionToShow()

        var version: String? = "v1"

        if (!landingVersionList.isNullOrEmpty()) {

            landingVersionList.forEach {

                if (it.goalId == goalId) {

                    version = it.version

                    if ((it.version).contains("goal")) {

                        version = try {

                            //fetching the string value from remote config
                            AppRemoteConfig.getInstance().getString(it.version)

                        } catch (e: Exception) {

                            "v1"
                        }
                    }

                    // This is a non-local return from inside forEach, so later entries with the
                    // same goalId are never read.
                    return version ?: "v1"
                }
            }
        }

        return version ?: "v1"
    }

    private fun loadIntentExtras() {
        intent?.let {
            it.extras?.let { args ->
                if (args.containsKey("goal_title"))
                    // The key may be present but hold null, which leaves goalTitle null.
                    // Launcher.start can put a null title there, since goalTitle is nullable.
                    this.goalTitle = args.getString("goal_title")
                if (args.containsKey("goal_id"))
                    // If the key is present but holds null, the !! throws; a missing key leaves
                    // goalId as "".
                    this.goalId = args.getString("goal_id")!!
            }
        }
    }

    private fun setupViews() {
        binding.toolbarInclude.apply {
            labelText.text = goalTitle
            iconImage.setOnClickListener {
                super.onBackPressed()
            }
        }

    }

    /**
     * The transaction id is compared case-insensitively with the last one stored in AppPrefs, so a
     * repeated success callback for the same payment sends no second event. The id is saved before
     * the goalSubscription null check, so a payment without a subscription is still marked as
     * handled and sends nothing.
     */
    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {

        val transactionId = razorpayObject.transId
        if (!transactionId.equals(AppPrefs.lastTransactionId, ignoreCase = true)) {
            AppPrefs.saveLastTransactionId(transactionId)
            val goalSubscription = razorpayObject.goalSubscription ?: return
            val products = arrayListOf<Any>()
            products.add(goalSubscription)
            val builder = PurchaseEventBuilder()
            builder.setProductId(goalSubscription.id)
            builder.setProductType("GoalSubs")
            builder.setOldCost(goalSubscription.oldCost)
            builder.setCouponCode(goalSubscription.coupon ?: "")
            builder.setPassType(goalSubscription.type)
            builder.setValidity(
                DateUtils.formatValidity(
                    goalSubscription.validity
                )
            )
            builder.setProducts(products)
            builder.setProductName(goalSubscription.title)
            builder.setCurrency(razorpayObject.currency)
            builder.setCost(goalSubscription.cost)
            builder.setItemType("product")
            builder.setCategory("GoalSubs")
            val event = EcommercePurchaseEvent(builder)
            AnalyticsRouter.trackEvent(event, this)
        }
    }

    /**
     * finish() only schedules the close, so the next call still runs with this activity as
     * context. A missing title is passed as an empty string.
     */
    fun afterCompletePayment() {
        this.finish()
        PostGoalEnrollmentActivity.start(
            context = this,
            goalId,
            goalTitle ?: ""
        )
    }

    fun createLandingFragment(goalId: String?): Fragment? {

        val fragment: Fragment?

        goalId?.let {

            // The fragment gets the same goal_id and instance_from as the intent, but not
            // goal_title.
            val bundle = Bundle().apply {
                this.putString("goal_id", goalId)
                this.putString(
                    "instance_from",
                    "from_pre_landing"
                )
            }
            val version = resolveLandingVersion(goalId)

            // Only "v2" and "v3" get their own fragments. Any other value, including a remote
            // config string that matches neither, falls back to ObreDexLandingFragment.
            fragment = if (version == "v2") ObreDexLandingV2Fragment.createInstance(
                bundle
            ) else if (version == "v3") ObreDexLandingV3_1Fragment.newInstance(
                bundle
            )
            else ObreDexLandingFragment.newInstance(bundle)

            return fragment
        }
        return null
    }

    /**
     * razorpayObject is inherited from BasePaymentActivity. If sendPurchasedEvents throws,
     * afterCompletePayment is skipped and the error is only logged.
     */
    override fun onCompletePaymentResponse(purchaseId: Any?) {
        super.onCompletePaymentResponse(purchaseId)
        try {
            sendPurchasedEvents(razorpayObject)
            afterCompletePayment()
        } catch (ex: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_super_landing)
        init()
    }

    override fun onUiChangeShowGoalTransactionSuccess(obj: Any?) {
        super.onUiChangeShowTransactionSuccess(obj)
        // Only a Boolean true completes the flow; any other value leaves the screen open.
        if (obj is Boolean && obj)
            afterCompletePayment()
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val allPaymentIntent = openAllPaymentIntentContract
        // Changes the caller's model in place, tagging it with this screen's name before the
        // inherited payment contract is launched.
        purchaseModel.screen = "Super Landing Activity"
        allPaymentIntent.launch(purchaseModel)
    }
}
