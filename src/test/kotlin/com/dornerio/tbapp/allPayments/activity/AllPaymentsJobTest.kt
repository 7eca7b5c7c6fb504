package com.dornerio.tbapp.allPayments.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.courseScreen.CourseActivity
import com.dornerio.tbapp.models.PaymentBridgeResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The all-payments page, as a paid course's page opens it (BasePaymentActivity's AllPaymentsIntentContract): the product and the ways to pay the backend offers; a pay-in-3 partner's row opens its page. */
@RunWith(RobolectricTestRunner::class)
class AllPaymentsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun thePageListsTheCourseAndTheWaysToPay() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseActivity.startWithPreviousScreen(from, course["title"].asString, course["id"].asString, false, "HOME")
        val page = Screens.start(CourseActivity::class.java, shadowOf(from).nextStartedActivity)
        val buy = page.binding.postMireLin.retryButton
        Screens.waitFor(page.window.decorView) { Screens.texts(page.window.decorView).contains("\u20b9" + course["cost"].asString) }
        // its buy bar reads: the days left as a count, the pass offer with its monthly price
        Screens.waitFor(page.window.decorView) {
            val bar = Screens.texts(page.window.decorView)
            bar.any { Regex(" ?\\d+ enrollment days left").matches(it) } && bar.any { Regex("Unlock all courses starting from \u20b9\\d+ per month").matches(it) }
        }
        Thread.sleep(600)   // the page takes no purchase within half a second of opening (BasePaymentActivity.clickTime)
        buy.performClick()
        val next = Screens.waitFor { shadowOf(page).nextStartedActivity }
        val payments = Screens.start(AllPaymentsActivity::class.java, next)
        val root = payments.window.decorView

        val methods = Screens.data["paymentMethods"].asJsonObject
        val titles = methods["sequence"].asJsonArray.map { methods[it.asString].asJsonObject["title"].asString } +
            methods["netbanking"].asJsonObject["items"].asJsonArray.map { it.asJsonObject["title"].asString } // the banks' rows
        Screens.waitFor(root) { Screens.texts(root).containsAll(titles + course["title"].asString) }
        // the UPI row asks for the student's UPI ID in words
        assertTrue(Screens.texts(root).toString(), "Add UPI ID" in Screens.texts(root))

        // the course's plan (it has an EMI) is chosen at the page's foot: pay in full, then the EMI's row, then Continue,
        // one below another; a paid course has no Claim free
        fun view(name: String) = root.findViewById<View>(Screens.idOf(root.context, name))
        fun bounds(name: String) = IntArray(2).let { view(name).getLocationInWindow(it); Rect(it[0], it[1], it[0] + view(name).width, it[1] + view(name).height) }
        Screens.waitFor(root) { view("rv_emi_options").isShown && Screens.texts(view("rv_emi_options")).contains("Pay in 3 parts") }
        val full = bounds("cl_pay_remaining")
        val plans = bounds("rv_emi_options")
        val go = bounds("btn_continue")
        assertTrue("$full, $plans, $go", full.height() > 0 && full.bottom <= plans.top && plans.height() > 0 && plans.bottom <= go.top)
        assertTrue(Screens.texts(view("cl_pay_remaining")).contains("Pay in Full"))
        assertFalse(view("free_button_claim_bt").isShown)

        // the pay-in-3 partner's row opens the partner's page; left unpaid (back), the page reports a cancel to the course
        val partner = methods["payInEMI"].asJsonObject["items"].asJsonArray[0].asJsonObject
        view("cl_pay_remaining").performClick()
        view("btn_continue").performClick()
        val row = Screens.withText(root, partner["title"].asString)!!
        assertTrue(row.isShown)
        Screens.idle(1)   // a row takes no tap within a second of the last (its debounced click)
        generateSequence(row as View) { it.parent as? View }.first { it.id == Screens.idOf(root.context, "footer_layout") }.performClick()
        val web = Screens.waitFor { shadowOf(payments).nextStartedActivityForResult?.takeIf { it.intent.component?.className == PaymentsWebViewActivity::class.java.name } }
        assertEquals(partner["redirection_url"].asString, web.intent.getStringExtra("webUrl"))
        val webPage = Screens.start(PaymentsWebViewActivity::class.java, web.intent)
        assertEquals(partner["redirection_url"].asString, shadowOf(webPage.findViewById<WebView>(Screens.idOf(webPage, "web_view"))).lastLoadedUrl)
        webPage.onBackPressed()
        shadowOf(payments).receiveResult(web.intent, shadowOf(webPage).resultCode, shadowOf(webPage).resultIntent)
        assertEquals("payment_canceled_by_user", shadowOf(payments).resultIntent.getStringExtra("payment_result"))
    }

    @Test
    fun aPartnersPageWithoutAPlanGoesBackUnpaidOnBack() {
        SignedIn.student()
        // a partner's row whose plan the backend left empty (AllPaymentsActivity passes it on as it is)
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentsWebViewActivity::class.java)
            .putExtra("webUrl", "https://paylater.example.com/checkout").putExtra("urlParams", hashMapOf("plan" to ""))
        val webPage = Screens.start(PaymentsWebViewActivity::class.java, intent)
        webPage.onBackPressed()
        assertTrue(webPage.isFinishing)
        assertFalse(shadowOf(webPage).resultIntent.getParcelableExtra<PaymentBridgeResponse>("paymentJsBridgeResponse")!!.success)
    }
}
