/*
 * Shows a course landing screen on top of the shared payment activity and acts on the result of a
 * purchase. `launch` packs four extras, and `onCreate` reads them back in `loadIntentExtras`
 * before building the fragment with them. When a payment completes, it reports one purchase
 * analytics event per transaction id. It then closes itself and opens the post-enrollment screen.
 * Every destroy posts a list refresh event on the default EventBus.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import com.dornerio.tbapp.libs.DateUtils
import app.analytics.PurchaseEventBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.events.EventSelvoLia
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import app.analytics.events.EcommercePurchaseEvent
import fragmentutils.addFragment
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs

class DalteViaActivity : BasePaymentActivity() {

    private var courseId: String? = null
    private var goalId: String? = null
    private var from: String? = null
    private var showIntercom: Boolean = true
    private var fragment: DalteViaFragment? = null

    companion object {

        /**
         * The extra keys must match those read in `loadIntentExtras`, and `from` defaults to an
         * empty string.
         */
        fun launch(ctx: Context, courseId: String, goalId: String, from: String = "", showIntercom: Boolean = true) {
            val intent = Intent(ctx, DalteViaActivity::class.java)
            intent.putExtra("COURSE_ID", courseId)
            intent.putExtra("GOAL_ID", goalId)
            intent.putExtra("FROM", from)
            intent.putExtra("SHOW_INTERCOM", showIntercom)
            ctx.startActivity(intent)
        }
    }

    /**
     * Compares case-insensitively with the last saved transaction id. The id is saved before
     * anything is tracked, so a null `goalSubscription` or a later throw still marks the
     * transaction as handled and it is never retried.
     */
    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // Report each transaction only once
        if (razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), true)
            .not()
        ) {
            AppPrefs.saveLastTransactionId(razorpayObject.transId)
            val productToBuyList: MutableList<Any> = ArrayList()
            val goalSubsData = razorpayObject.goalSubscription

            // The `sub@` label matters because inside the builder's `apply`, `this` is the
            // builder, so `oldCost`, `validity` and `cost` are qualified to read the
            // subscription's values.
            goalSubsData?.apply sub@{
                productToBuyList.add(this)

                val purchaseEventBuilder = PurchaseEventBuilder().apply {
                    setProductId(id)
                    setProductType("GoalSubs")
                    setOldCost(this@sub.oldCost)
                    setCouponCode(coupon ?: "")
                    setPassType(type)
                    setValidity(DateUtils.formatValidity(this@sub.validity))
                    setProducts(productToBuyList)
                    setProductName(title)
                    setCurrency(razorpayObject.currency)
                    setCost(this@sub.cost)
                    setItemType("product")
                    setCategory("GoalSubs")
                }

                AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseEventBuilder), this@DalteViaActivity)
            }
        }
    }

    /**
     * `razorpayObject` comes from the base activity. If tracking throws, the catch only logs, so
     * `afterCompletePayment` is skipped and the screen stays open.
     */
    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            sendPurchasedEvents(razorpayObject)
            afterCompletePayment()
        } catch (e: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    override fun onUiChangeShowGoalTransactionSuccess(response: Any?) {
        super.onUiChangeShowTransactionSuccess(response)
        // Only a Boolean `true` leads to navigation; any other response type or `false` does
        // nothing here.
        if (response is Boolean) {
            if (response) {
                afterCompletePayment()
            }
        }
    }

    /**
     * Both values fall back to an empty string, so the post-enrollment screen always gets non-null
     * arguments, for example an empty slug if the fragment was never created.
     */
    fun afterCompletePayment() {
        finish()
        val id = goalId ?: ""
        val slug = fragment?.title ?: ""
        PostGoalEnrollmentActivity.start(this, id, slug)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_course)

        // Must run before `newInstance`, which takes these fields as its arguments.
        loadIntentExtras()

        fragment = DalteViaFragment.newInstance(courseId, goalId, from, showIntercom)
        fragment?.let {
            addFragment(R.id.fragmentContainer, it, "DalteViaFragment")
        }
    }


    fun loadIntentExtras() {
        courseId = intent.getStringExtra("COURSE_ID")
        goalId = intent.getStringExtra("GOAL_ID")
        from = intent.getStringExtra("FROM")
        // A default of `true` matches the default in `launch`.
        showIntercom = intent.getBooleanExtra("SHOW_INTERCOM", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fires on every destroy, whether after a payment or on a plain back press.
        EventBus.getDefault().post(EventSelvoLia.OnRefreshList())
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        openAllPaymentIntentContract.launch(
            purchaseModel.also {
                // Tags the model in place before it is handed to the payment contract.
                it.screen = "super_course_page"
            }
        )
    }
}
