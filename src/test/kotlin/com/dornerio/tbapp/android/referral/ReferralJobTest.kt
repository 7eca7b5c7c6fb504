package com.dornerio.tbapp.android.referral

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPrefs
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.Dashboards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import com.dornerio.tbapp.android.referral.earnings.ReferralsActivity
import app.api2.ProfileService
import app.api2.ReferralService
import app.api2.ResponseCallback
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.models.misc.LoadingInterface

/** The dashboard drawer's refer & earn row opens the referral page: the student's code, and a friend's code to redeem. */
@RunWith(RobolectricTestRunner::class)
class ReferralJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aStudentSeesTheirCodeAndRedeemsAFriendsCodeOnce() {
        val friend = SignedIn.student()
        val friendsCode = referrals()["referrals"].asJsonObject["id"].asString
        val page = openReferralPage()
        assertEquals(referrals()["referrals"].asJsonObject["id"].asString, page.text("referral_code"))
        // the code stands beside its label, and the friend's code goes in with a worded button (the code stood alone)
        assertEquals(listOf("Your referral code", page.text("referral_code")), Screens.texts(page.view("referral_code_card")))
        assertEquals("Apply", page.text("referral_redeem_button"))
        // the terms, each under their heading, the cashback named; the leaderboard ends with this student's own line
        val terms = Screens.data["referralTerms"].asJsonArray.map { it.asJsonObject["value"].asString.replace("{cashback}", Screens.data["referralCashback"].asString) }
        Screens.waitFor(page.root) { Screens.texts(page.root).containsAll(terms + "Cashback:") }
        Screens.waitFor(page.root) { "You" in Screens.texts(page.root) }
        // the board's first row names its columns
        assertTrue(Screens.texts(page.root).containsAll(listOf("Rank", "Name", "Sign-ups", "Cashback", "Points")))

        page.redeem(friendsCode)
        Screens.waitFor(page.root) { page.view("enter_referral_code_container").visibility == View.GONE }
        // the backend now has the friend as this student's referrer
        assertEquals(friend._id, referrals()["referrer"].asJsonObject["sid"].asString)
    }

    @Test
    fun aCodeThatIsNotAFriendsIsRefused() {
        val page = openReferralPage()
        page.redeem(page.text("referral_code"))
        Screens.waitFor(page.root) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.activity.getString(com.dornerio.tbapp.resource_module.R.string.error_incorrect_referral_code), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, page.view("enter_referral_code_container").visibility)
    }

    @Test
    fun theEarningsScreenListsTheFriendsWhoSignedUpWithTheCode() {
        val page = openReferralPage()
        val mobile = AppPrefs.getStudent().mobile
        // a friend signs up, names themself and enters this student's code, through the services the app's profile and referral pages use
        SignedIn.student()
        var named = false
        var redeemed = false
        ProfileService().updateProfile(page.activity, mapOf(ProfileService.KEY_NAME to "Ravi"), object : LoadingInterface by LoadingInterface.DUMMY {
            override fun endLoading() { named = true }
        })
        Screens.waitFor(page.root) { named }
        ReferralService().redeemReferralCode(page.activity, page.text("referral_code"), object : ResponseCallback<EventSuccessSimpleGson> {
            override fun onSuccess(response: EventSuccessSimpleGson) { redeemed = true }
            override fun onError(statusCode: Int, message: String) = throw AssertionError(message)
        })
        Screens.waitFor(page.root) { redeemed }
        SignedIn.student(mobile)

        // the page's menu names its entries in words: its earnings and its terms
        val menu = shadowOf(page.activity).optionsMenu
        assertEquals(listOf("Earnings", "Terms and conditions"), listOf(com.dornerio.tbapp.ui.R.id.action_earnings, com.dornerio.tbapp.ui.R.id.action_tnc).map { menu.findItem(it).title.toString() })
        shadowOf(page.activity).clickMenuItem(com.dornerio.tbapp.ui.R.id.action_earnings)
        val earnings = Screens.start(ReferralsActivity::class.java, shadowOf(page.activity).nextStartedActivity)
        val root = earnings.window.decorView
        // the friend is listed as signed up (nothing bought yet: nothing earned)
        Screens.waitFor(root) { "Ravi" in Screens.texts(root) }
        // the row is drawn on the page, not below the screen under an empty pull-to-refresh
        val total = Screens.withText(root, "Total earnings: Rs 0")!!
        assertTrue("the earnings are not drawn on the page", android.graphics.Rect().let { total.getGlobalVisibleRect(it) && it.height() == total.height })
        assertTrue("Total earnings: Rs 0" in Screens.texts(root))
        // the friend has not bought yet: a reminder goes to them, and their line says so once the backend took it
        val row = Screens.withText(root, "Ravi")!!.let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }
        assertTrue("the friend's row is not drawn on the page", android.graphics.Rect().let { row.getGlobalVisibleRect(it) && it.height() == row.height })
        assertTrue(Screens.texts(row).toString(), "Signed up, didn't purchase" in Screens.texts(row))
        row.findViewById<View>(idOf(earnings, "remindBTN")).performClick()
        Screens.waitFor(root) { row.findViewById<View>(idOf(earnings, "remindedTV")).visibility == View.VISIBLE }
        // once reminded, no Remind button shows anywhere on the page (the invite row under it has none)
        assertTrue(Screens.texts(root).toString(), "Reminded" in Screens.texts(root) && "Remind" !in Screens.texts(root))
    }

    @Test
    fun aPassHoldersTestTabReferralCardSharesTheirCode() {
        // the tab shows the card to paying students only
        val mobile = "9300000001"
        SignedIn.student(mobile)
        StartTestApplication.backend.markPaid(mobile, Screens.data["passes"].asJsonArray[0].asJsonObject["id"].asString)
        SignedIn.student(mobile)
        val card = Screens.data["referralCard"].asJsonObject
        val tab = Dashboards.testHub(mobile)   // from the dashboard's Tests entry
        val list = tab.findViewById<RecyclerView>(idOf(tab, "explore_test_rv"))
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { card["title"].asString in Screens.texts(it) } }
        Screens.waitFor(tab.window.decorView) {
            Screens.layOut(list, 8000)
            row() != null
        }
        row()!!.performClick()
        val shared = shadowOf(tab).nextStartedActivity
        val text = (shared.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT) ?: shared).getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        assertTrue(text.contains(referrals()["referrals"].asJsonObject["id"].asString))
    }

    private class Page(val activity: Activity) {
        val root: View = activity.window.decorView
        fun view(name: String): View = activity.findViewById(idOf(activity, name))
        fun text(name: String) = (view(name) as TextView).text.toString()
        fun redeem(code: String) {
            (view("redeem_promotion_code") as EditText).setText(code)
            view("referral_redeem_button").performClick()
        }
    }

    /** The dashboard of a new student, its drawer's refer & earn row tapped, the page loaded. */
    private fun openReferralPage(): Page {
        val page = Page(Dashboards.open())
        (page.view("recycler_view") as RecyclerView).getChildAt(1).performClick()
        Screens.waitFor(page.root) { runCatching { page.text("referral_code").isNotEmpty() }.getOrDefault(false) }
        return page
    }

    /** The signed-in student's referral data as the backend gives it to the app. */
    private fun referrals() = SignedIn.get("/api/v1/students/me/referrals").asJsonObject
}
