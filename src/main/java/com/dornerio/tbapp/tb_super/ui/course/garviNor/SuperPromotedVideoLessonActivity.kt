/*
 * Plays a promoted lesson in this screen and turns a finished goal-subscription payment into one
 * analytics purchase event and a move to the post-enrollment screen. onCreate reads the extras
 * that start writes and builds the fragment from them. The fragment reference is then used by the
 * payment callbacks, which read its goalTitle, and by the picture-in-picture callback. A payment
 * ends through either onCompletePaymentResponse or a Boolean true on
 * onUiChangeShowGoalTransactionSuccess, and both paths close this screen through
 * afterCompletePayment.
 */
package com.dornerio.tbapp.tb_super.ui.course.garviNor

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import app.analytics.PurchaseEventBuilder
import app.analytics.events.EcommercePurchaseEvent
import app.paging.FragmentHelper
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import com.dornerio.tbapp.models.vault.RazorpayObject
import com.dornerio.tbapp.payment.BasePaymentActivity
import com.dornerio.tbapp.payment_module.postgoalscreen.PostGoalEnrollmentActivity
import com.dornerio.tbapp.tb_super.R
import java.util.ArrayList

/**
 * Hosts a single DalteViaVideoFragment for a promoted lesson and handles the goal subscription
 * purchase made from it.
 */
class SuperPromotedVideoLessonActivity : BasePaymentActivity() {

    /**
     * Set in onCreate; the payment and picture-in-picture callbacks treat it as possibly null and
     * skip their fragment work when it is.
     */
    private var fragment: DalteViaVideoFragment? = null

    /**
     * Read from the goal_id extra in onCreate; afterCompletePayment opens the enrollment screen
     * only when this is non-null.
     */
    private var goalId: String? = null

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads. promotedEntityLessonId
         * defaults to null, so a caller that leaves it out makes the fragment receive null for it.
         */
        fun start(
            context: Context,
            goalId: String?,
            courseId: String?,
            entityId: String?,
            promotedEntityLessonId: String? = null,
            parentType: String
        ) {
            val intent = Intent(context, SuperPromotedVideoLessonActivity::class.java)
            intent.putExtra("goal_id", goalId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("entityId", entityId)
            intent.putExtra("promoEntityLessonId", promotedEntityLessonId)
            intent.putExtra("parentType", parentType)
            context.startActivity(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        // Finishing on every stop means this screen does not stay in the back stack once it leaves
        // view, for example when another activity covers it or the app goes to the background.
        finish()
    }

    private fun sendPurchasedEvents(razorpayObject: RazorpayObject) {
        // Skip transactions that have already been reported
        if (!razorpayObject.transId.equals(AppPrefs.getLastTransactionId(), true)) {
            // The id is saved before the goal subscription check, so a transaction with no goal
            // subscription is still marked as reported. The match ignores case: a stored TX1 and
            // an incoming tx1 count as the same transaction.
            AppPrefs.saveLastTransactionId(razorpayObject.transId)

            val goalSubscription = razorpayObject.getGoalSubscription()

            if (goalSubscription != null) {
                // The subscription is the only product in the list handed to the builder, and a
                // null coupon is sent as an empty string.
                val subscriptions = ArrayList<Any>()
                subscriptions.add(goalSubscription)
                val builder = PurchaseEventBuilder()
                builder.setProductId(goalSubscription.id)
                builder.setProductType("GoalSubs")
                builder.setOldCost(goalSubscription.oldCost)
                builder.setCouponCode(goalSubscription.coupon ?: "")
                builder.setPassType(goalSubscription.type)
                builder.setValidity(DateUtils.formatValidity(goalSubscription.validity))
                builder.setProducts(subscriptions)
                builder.setProductName(goalSubscription.title)
                builder.setCurrency(razorpayObject.currency)
                builder.setCost(goalSubscription.cost)
                builder.setItemType("product")
                builder.setCategory("GoalSubs")
                AnalyticsRouter.trackEvent(
                    EcommercePurchaseEvent(builder),
                    this
                )
            }
        }
    }

    override fun onCompletePaymentResponse(response: Any?) {
        super.onCompletePaymentResponse(response)
        try {
            // razorpayObject is read here but never set in this class. If event sending throws,
            // afterCompletePayment is skipped and only a fixed message is logged, without the
            // exception.
            sendPurchasedEvents(razorpayObject)
            afterCompletePayment()
        } catch (e: Exception) {
            Log.e("GoalSubscription", "onPaymentSuccessError")
        }
    }

    fun afterCompletePayment() {
        // finish only schedules the close, so the launch below still runs from this context. When
        // goalId or the fragment's goalTitle is null, the screen just closes without opening the
        // enrollment screen.
        finish()
        goalId?.let { goalId ->
            fragment?.goalTitle?.let { goalTitle ->
                PostGoalEnrollmentActivity.launcher.start(
                    this,
                    goalId = goalId,
                    goalTitle = goalTitle
                )
            }
        }
    }

    override fun onUiChangeShowGoalTransactionSuccess(event: Any?) {
        super.onUiChangeShowTransactionSuccess(event)
        // Only a Boolean true moves on; null, a string or any other value gets only the base
        // handling.
        if (event is Boolean && event == true) {
            afterCompletePayment()
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        // The fragment is told about the change before the base class handles it.
        fragment?.onGoalJoinedChanged(isInPictureInPictureMode, newConfig)
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_super_promoted_video_lesson)
        goalId = intent.getStringExtra("goal_id")
        val courseId = intent.getStringExtra("courseId")
        val entityId = intent.getStringExtra("entityId")
        val promoEntityLessonId = intent.getStringExtra("promoEntityLessonId")
        val parentType = intent.getStringExtra("parentType")
        fragment = DalteViaVideoFragment.newInstance(
            goalId,
            courseId,
            entityId,
            promoEntityLessonId,
            parentType
        )
        // fragment was assigned just above, so the non-null assertion holds here.
        FragmentHelper.showFragment(
            activity = this,
            containerId = R.id.lessonVideoFragmentContainer,
            fragment = fragment!!,
            tag = "DalteViaVideoFragment"
        )
    }

    override fun openAllPaymentActivity(purchaseModel: ToPurchaseModel) {
        val launcher = openAllPaymentIntentContract
        // This overwrites screen on the caller's model, so that object carries this screen's tag
        // after the call.
        purchaseModel.screen = "super_promoted_video_lesson_screen"
        launcher.launch(purchaseModel)
    }
}
