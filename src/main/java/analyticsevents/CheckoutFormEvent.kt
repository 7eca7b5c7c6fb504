package analyticsevents

import android.os.Bundle
import app.analytics.CheckoutForm
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * The checkout-form event, which screens also send when a solution video is opened (session id =
 * the video, card holder = the test); it reports every field of the form as set.
 */
class CheckoutFormEvent(private val form: CheckoutForm) : AnalyticsEvent() {

    override fun getEventName(): String = "checkout_form"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("userId", form.userId)
        putAttribute("sessionId", form.sessionId)
        putAttribute("cardNumber", form.cardNumber)
        putAttribute("cardExpiry", form.cardExpiry)
        putAttribute("cardHolder", form.cardHolder)
        putAttribute("couponCode", form.couponCode)
        putAttribute("shippingMethod", form.shippingMethod)
        putAttribute("billingName", form.billingName)
        putAttribute("billingEmail", form.billingEmail)
        putAttribute("billingPhone", form.billingPhone)
        putAttribute("billingStreet", form.billingStreet)
        putAttribute("billingCity", form.billingCity)
        putAttribute("billingRegion", form.billingRegion)
        putAttribute("billingCountry", form.billingCountry)
        putAttribute("orderNote", form.orderNote)
        putAttribute("giftMessage", form.giftMessage)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
