/*
 * Hosts the pass purchase screen and reports completed pass purchases to analytics. onCreate picks
 * one of two fragments from the resolved pass page UI type. Later hooks from BasePaymentActivity,
 * such as transaction success and coupon removal, reach whichever fragment was created, checked
 * through isInitialized. After a payment succeeds, trackPurchase checks the transaction id against
 * the one stored in AppPrefs and then sends purchase events built from the pass and the payment
 * amounts.
 */
package com.dornerio.tbapp.android.ui.activities.dashboard.passes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.LearningProgress
import app.analytics.PurchaseEventBuilder
import app.dashboard2.PassPageUiResolver
import app.analytics.events.EcommercePurchaseEvent
import app.analytics.events.PurchasedEvent2 as PurchasedAttributesEvent
import app.analytics.events.PurchasedEvent
import app.analytics.events.PurchasedSubscriptionEvent
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.razorpay.PaymentData
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.PurchasedEventAttributes
import com.dornerio.tbapp.base_pass.combinedpass.CombinedPassFragment
import com.dornerio.tbapp.models.misc.PaymentResponse
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity

class PassesActivity : BasePaymentActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PassesActivity::class.java))
        }
    }

    /**
     * Only one of these two fragments is assigned, depending on the UI type chosen in onCreate, so
     * every use must check isInitialized first.
     */
    lateinit var fragment: PassesFragment
    lateinit var combinedPassFragment: CombinedPassFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.passes_activity)
        val passPageUiType = PassPageUiResolver.getPassPageUiType()
        // Only a type equal to passKey gets PassesFragment, and that type value is not passed to
        // it.
        if (passPageUiType == PassPageUiResolver.passKey) {
            fragment = PassesFragment()
            FragmentHelper.showFragment(this, R.id.fl_container, fragment!!)
        } else {
            // Any other pass page UI type is shown through the combined pass page
            combinedPassFragment =
                CombinedPassFragment.newInstance("", passPageUiType)
            FragmentHelper.showFragment(this, R.id.fl_container, combinedPassFragment!!)
        }
    }

    override fun onUiChangeShowTransactionSuccess(data: Any?) {
        super.onUiChangeShowTransactionSuccess(data)
        // Only the PassesFragment layout is refreshed after a successful transaction; the combined
        // page is left as it is.
        if (this::fragment.isInitialized) {
            fragment.refreshAfterPurchase()
        }
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val intent = openAllPaymentIntentContract
        // The {courseName} placeholder in the screen name is replaced by the item title. For
        // example, "Buy {courseName}" with title "Gold" gives "Buy Gold", and a name without the
        // placeholder passes unchanged.
        purchaseModel.screen =
            AnalyticsRouter.getCurrentScreenName().replace(
                "{courseName}",
                purchaseModel.title
            )
        intent.launch(purchaseModel)
    }

    override fun onPaymentSuccess(s: String?, paymentData: PaymentData?) {
        super.onPaymentSuccess(s, paymentData)
        // Sends purchase analytics from the current paymentResponse and razorpayObject once the
        // base success handling has returned.
        trackPurchase(paymentResponse, razorpayObject)
    }

    /**
     * Compares the transaction id with the last saved one, ignoring case. A new id is saved before
     * any event is sent, so a second call with the same id only records a Crashlytics report. Two
     * null ids count as equal and take the duplicate branch.
     */
    private fun trackPurchase(
        mPaymentResponse: PaymentResponse?,
        razorpayObject: RazorpayObject
    ) {
        // Skip the purchase events when this transaction was already tracked
        if (!mPaymentResponse?.transaction.equals(AppPrefs.getLastTransactionId(), true)) {
            AppPrefs.saveLastTransactionId(mPaymentResponse?.transaction)
            val tbPass = mPaymentResponse?.tbPass

            // If the response has no pass, the transaction id is still saved but no purchase event
            // is sent.
            tbPass?.let { pass ->
                AnalyticsRouter.trackEvent(
                    PurchasedEvent(
                        AnalyticsRouter.AnalyticsEvent.EVENT_PURCHASED,
                        mPaymentResponse?.transaction,
                        pass.title,
                        pass._id,
                        null,
                        null,
                        razorpayObject.amount / 100,
                        1,
                        false,
                        pass.expiryDate,
                        pass.validity,
                        pass.stopEvents,
                        "GlobalPass",
                        pass.testPassOffersMetadata?.isOfferAvailable() == true
                    ),
                    this
                )
                val purchasedEventAttributes = PurchasedEventAttributes()
                    .apply {
                        setTransID(razorpayObject.transId)
                        setProductName(pass.title)
                        setProductID(pass._id)
                        // The amount is divided by 100 to turn Razorpay's smallest currency unit
                        // into whole units, so 49900 becomes 499.
                        setFinalAmount((razorpayObject.amount / 100).toDouble())
                        setEcard("false")
                        setCoupon(pass.couponCode)
                        setCurrency(razorpayObject.currency)
                        setScreen(
                            AnalyticsRouter.getCurrentScreenName().replace(
                                "{courseName}",
                                pass.title
                            )
                        )
                        setProductCategory(pass.type)
                        setProductType(pass.type)
                    }
                AnalyticsRouter.trackEvent(PurchasedAttributesEvent(purchasedEventAttributes), this)
                AppPrefs.saveCouponCode("")
                // Two more events follow for the same pass: an ecommerce item event and a
                // subscription event.
                trackPurchaseItems(pass, razorpayObject)
                trackPurchaseDetails(pass, razorpayObject)
            }
        } else {
            // Recorded as a non-fatal exception so that repeated success callbacks for one
            // transaction show up with the transaction and user ids.
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "PurchaseEvent fired multiple times : tid = ${mPaymentResponse?.transaction}, " +
                            "userId = ${AppPrefs.getUserId()}"
                )
            )
        }
    }

    /**
     * Builds the ecommerce payload with the whole pass object as its single product and a fixed
     * GlobalPass type and category.
     */
    private fun trackPurchaseItems(pass: TBPass, razorpayObject: RazorpayObject) {
        val purchaseItemsData = PurchaseEventBuilder().apply {
            setProductId(pass._id)
            setProductType("GlobalPass")
            setOldCost(pass.oldCost)
            setCouponCode(pass.couponCode)
            setPassType(pass.type)
            setDurationInDays(pass.durationInDays)
            setProducts(arrayListOf<Any>(pass))
            setProductName(pass.title)
            setCurrency(razorpayObject.currency)
            setCost(pass.cost)
            setItemType("product")
            setCategory("GlobalPass")
        }
        AnalyticsRouter.trackEvent(EcommercePurchaseEvent(purchaseItemsData), this)
    }

    private fun trackPurchaseDetails(pass: TBPass, razorpayObject: RazorpayObject) {
        // Here the LearningProgress fields carry purchase data: title holds the transaction id,
        // subject the coupon, chapter the currency, score the whole-unit amount, level the pass
        // id, status the resolved screen name, index the duration in days and ratio the old cost.
        val purchasedSubscriptionEvent = LearningProgress().apply {
            title = razorpayObject.transId
            subject = pass.couponCode
            chapter = razorpayObject.currency
            score = (razorpayObject.amount / 100).toDouble()
            level = pass._id
            source = pass.titles
            status = (
                AnalyticsRouter.getCurrentScreenName().replace(
                    "{courseName}",
                    pass.title
                )
            )
            count = 1
            index = pass.durationInDays
            ratio = pass.oldCost.toDouble()
        }
        AnalyticsRouter.trackEvent(PurchasedSubscriptionEvent(purchasedSubscriptionEvent), this)
    }

    override fun removeAppliedCoupon() {
        // Updates only the fragment created in onCreate: PassesFragment drops its coupon state,
        // and CombinedPassFragment reloads its pass data.
        super.removeAppliedCoupon()
        if (this::fragment.isInitialized)
            fragment.removeCouponState()
        if (this::combinedPassFragment.isInitialized)
            combinedPassFragment.refreshPassData()
    }


}
