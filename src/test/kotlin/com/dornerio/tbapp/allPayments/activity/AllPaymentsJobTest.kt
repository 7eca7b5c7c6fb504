package com.dornerio.tbapp.allPayments.activity

import android.app.Activity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.payment.ToPurchaseModel
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The all-payments page of a paid course (opened as BasePaymentActivity's AllPaymentsIntentContract opens it): the product and the ways to pay the backend offers. */
@RunWith(RobolectricTestRunner::class)
class AllPaymentsJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun thePageListsTheCourseAndTheWaysToPay() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
        val cost = course["cost"].asInt
        val model = ToPurchaseModel(cost = cost, oldCost = course["oldCost"].asInt, title = course["title"].asString, productId = course["id"].asString,
            productType = "class", offerEndTime = null, offerStartTime = null, offerId = null, curTime = null, productCategory = "class", costWithoutCoupon = cost)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = Screens.start(AllPaymentsActivity::class.java, AllPaymentsActivity.newIntent(from, model)).window.decorView

        val methods = Screens.data["paymentMethods"].asJsonObject
        val titles = methods["sequence"].asJsonArray.map { methods[it.asString].asJsonObject["title"].asString } +
            methods["netbanking"].asJsonObject["items"].asJsonArray.map { it.asJsonObject["title"].asString } // the banks' rows
        Screens.waitFor(root) { Screens.texts(root).containsAll(titles + course["title"].asString) }
    }
}
