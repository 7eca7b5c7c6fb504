package com.dornerio.tbapp.android

import com.dornerio.tbapp.Screens.idOf
import com.dornerio.tbapp.Screens
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.notifications.NotificationReceiver
import app.onboarding2.OnboardingRepo
import app.prefs.AppPrefs
import app.valtara.DeepLinkParser
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.applink.ApplinkActivity
import com.dornerio.tbapp.android.blog.BlogPostActivity
import com.dornerio.tbapp.android.router.RouterActivity
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.models.misc.TargetInfo
import com.dornerio.tbapp.models.misc.Title
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.PassesActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity

/** The home dashboard a signed-in student with an exam reaches from the router: its cards and drawer. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aStudentWithAnExamSeesTheQuickAccessBarGoalCardsAndTheDrawerFromTheBackend() {
        val dashboard = Dashboards.open()

        // the cards: the quick-access bar and the recommended goals, in the backend's home page order
        val cards = dashboard.findViewById<View>(idOf(dashboard, "flContent"))
        val quickActions = Screens.data["quickActions"].asJsonArray.map { it.asJsonObject["title"].asString }
        val goals = Screens.data["goals"].asJsonArray.map { it.asJsonObject["title"].asString }
        assertEquals(quickActions + goals, Screens.texts(cards).filter { it in quickActions || it in goals })
        // each entry of the bottom bar has room for its whole name ("Courses" and "Practice" ran together)
        val bar = dashboard.findViewById<ViewGroup>(idOf(dashboard, "bottom_tabs"))
        Screens.layOut(dashboard.window.decorView)
        val entries = (0 until bar.childCount).map { bar.getChildAt(it) as TextView }
        assertTrue(entries.isNotEmpty() && entries.all { it.paint.measureText(it.text.toString()) <= it.width })

        // the drawer: the pass, refer, language, transactions, theme and quick-link rows; the quick links from the backend
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        val labels = listOf(R.string.dash_title_pass, R.string.dash_title_refer_earn, R.string.dash_title_language,
            R.string.dash_title_txns, R.string.dash_title_theme).map { dashboard.getString(it) }
        Screens.layOut(drawer, 4000)
        assertTrue(Screens.texts(drawer).toString(), Screens.texts(drawer).containsAll(labels))
        val links = dashboard.findViewById<RecyclerView>(idOf(dashboard, "rv_quicklinks"))
        val series = Screens.data["masterclassSeries"].asJsonArray.map { it.asJsonObject["title"].asString }
        assertEquals(quickActions + series, (0 until links.childCount).map { Screens.texts(links.getChildAt(it)).single() })
        // the refer row's badge tells what a referral earns; the quick links' titles line up with the rows' titles
        val refer = (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { labels[1] in Screens.texts(it) }
        assertEquals(listOf(labels[1], "Earn ₹${Screens.data["referralCashback"].asInt}"), Screens.texts(refer))
        val textStart = { row: View -> row.findViewById<TextView>(idOf(dashboard, "tv_Title")).let { IntArray(2).also(it::getLocationInWindow)[0] + it.totalPaddingLeft } }
        assertEquals(textStart(refer), textStart(links.getChildAt(0)))
    }

    @Test
    fun aQuickAccessTapOpensTheScreenItsItemNames() {
        val dashboard = Dashboards.open()
        val pass = Screens.data["quickActions"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "pass" }
        Screens.tapText(dashboard.findViewById(idOf(dashboard, "flContent")), pass["title"].asString)
        val passes = Screens.start(PassesActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        val titles = Screens.data["passes"].asJsonArray.map { it.asJsonObject["title"].asString }
        Screens.waitFor(passes.window.decorView) { Screens.texts(passes.window.decorView).any { it in titles } }
    }

    @Test
    fun theBottomBarsBlogEntryShowsTheBlogPageWithItsArticles() {
        val dashboard = Dashboards.open()
        val bar = (dashboard as androidx.appcompat.app.AppCompatActivity).supportActionBar!!
        val home = bar.title
        // the Tests entry starts the test hub; back on the dashboard, the home page keeps its title
        Dashboards.tapBar(dashboard, Dashboards.barTitle("testSeries"))
        assertEquals(TestSeriesActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        assertEquals(home, bar.title)
        Dashboards.tapBar(dashboard, Dashboards.barTitle("blog"))
        assertArticlesShow(dashboard)
        assertEquals(Dashboards.barTitle("blog"), bar.title)
    }

    @Test
    fun theBottomBarsPassEntryShowsThePassPageWithTheExamGroupsItCovers() {
        val dashboard = Dashboards.open()
        Dashboards.tapBar(dashboard, Dashboards.barTitle("pass"))
        // the global passes on offer, and the buy button names the one that saves most
        val passes = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.filter { it["type"].asString == "globalPass" }
        Screens.waitFor(dashboard.window.decorView) { Screens.texts(dashboard, "pass_rv").containsAll(passes.map { it["title"].asString }) }
        val best = passes.maxBy { it["oldCost"].asInt - it["cost"].asInt }["title"].asString
        assertTrue(best in Screens.text(dashboard.window.decorView, "buy_pass_btn"))
        // below them, each exam group the pass covers: its title, then its count of exams
        val groups = Screens.data["superGroups"].asJsonArray.map { it.asJsonObject["title"].asString }
        val shown = Screens.texts(dashboard, "pass_rv")
        assertTrue(shown.toString(), shown[shown.indexOfFirst { it in groups } + 1].matches(Regex("\\d+ Exams")))
        // the advanced-preparation heading reads as words
        assertEquals("Experience advanced preparation", shown.first { it.startsWith("Experience") })
        assertTrue(shown.toString(), "Pass must-haves" in shown)
        // at its foot the FAQ asks after each pass; a tapped question opens its answer
        val questions = passes.map { "What does ${it["title"].asString} give?" }
        assertTrue(shown.toString(), shown.containsAll(questions))
        Screens.withText(dashboard.findViewById(idOf(dashboard, "pass_rv")), questions[0])!!.performClick()
        Screens.waitFor(dashboard.window.decorView) { Screens.texts(dashboard, "pass_rv").any { it.startsWith("${passes[0]["validityDays"].asInt} days") } }
    }

    @Test
    fun theBottomBarsECardsEntryShowsTheProductsOfATypedECardAndRedeemsThem() {
        val dashboard = Dashboards.open()
        Dashboards.tapBar(dashboard, Dashboards.barTitle("eCards"))
        val card = Screens.data["ecards"].asJsonArray[0].asJsonObject
        val pass = Screens.data["passes"].asJsonArray.map { it.asJsonObject }.first { it["id"] == card["products"].asJsonArray[0] }
        dashboard.findViewById<EditText>(idOf(dashboard, "redeem_promotion_code")).setText(card["code"].asString)
        dashboard.findViewById<View>(idOf(dashboard, "redeem_submit")).performClick()
        val content = dashboard.findViewById<View>(idOf(dashboard, "flContent"))
        Screens.waitFor(dashboard.window.decorView) { Screens.texts(content).any { pass["title"].asString in it } }
        // redeeming it orders the card's products: the order shows among the transactions (the drawer's row)
        val sent = StartTestApplication.backend.requestCount
        dashboard.findViewById<View>(idOf(dashboard, "redeem_submit")).performClick()
        Screens.waitFor { (StartTestApplication.backend.requestCount > sent).takeIf { it } }
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        Screens.layOut(drawer, 4000)
        val txns = dashboard.getString(R.string.dash_title_txns)
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { txns in Screens.texts(it) }.performClick()
        Screens.waitFor(dashboard.window.decorView) {
            content.findViewById<View>(idOf(dashboard, "redeem_submit")) == null && pass["title"].asString in Screens.texts(content)
        }
    }

    @Test
    fun aStoredBlogLinkOpensTheDashboardOnTheBlogPage() {
        AppPrefs.saveDeepLinkUrl("https://learnhub.example/blog")   // as a goal banner stores its link before it opens the dashboard
        assertArticlesShow(Dashboards.start())
        assertEquals("", AppPrefs.getDeepLinkUrl().orEmpty())
    }

    @Test
    fun aPushTapReachesTheLinkEntryAndOpensItsLinksScreen() {
        SignedIn.student()
        val app = RuntimeEnvironment.getApplication()
        val link = "https://learnhub.example/blog/" + Screens.data["articles"].asJsonArray[0].asJsonObject["slug"].asString
        // a general push with an article's link, as the messaging service hands it on
        NotificationReceiver.dispatch(app, mapOf("action" to "general", "title" to "New article", "mp_message" to "Read it",
            "extraData" to """{"id": 7, "link": "$link"}"""))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(posted.contentIntent).savedIntents.last()
        val entry = app.packageManager.resolveActivity(tap, 0)!!.activityInfo.name
        assertEquals(ApplinkActivity::class.java.name, entry)
        val links = Screens.start(ApplinkActivity::class.java, Intent(tap).setClassName(app, entry))
        val post = Screens.start(BlogPostActivity::class.java, shadowOf(links).nextStartedActivity)
        val page = (post.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as WebView
        assertEquals(link, shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun theLinkEntryTellsAKeywordFromALongerSegmentThatHoldsIt() {
        fun kind(path: String) = DeepLinkParser.classifyDeepLink(Uri.parse("https://learnhub.example/$path"))
        assertEquals("home", kind("home"))
        assertEquals("course", kind("ssc/ssc-cgl-course"))
        assertEquals(null, kind("homeopathy-exams"))   // a slug, for the backend to resolve
    }

    /** The blog page in the dashboard's content frame, its articles from the backend. */
    private fun assertArticlesShow(dashboard: Activity) {
        val content = dashboard.findViewById<View>(idOf(dashboard, "flContent"))
        val titles = Screens.data["articles"].asJsonArray.map { it.asJsonObject["title"].asString }
        Screens.waitFor(dashboard.window.decorView) { Screens.texts(content).any { it in titles } }
    }
}

/** Drives the dashboard as a person does: signs in, picks an exam, starts the app from the router, reads and taps what shows. */
object Dashboards {
    /** A new student with the first exam of the data set opens the app: the router's dashboard, its cards and drawer loaded. */
    fun open(): Activity {
        val dashboard = start()
        val root = dashboard.window.decorView
        val cards = dashboard.findViewById<ViewGroup>(idOf(dashboard, "flContent"))
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        // two cards (quick-access bar, goals) and the drawer's six rows
        Screens.waitFor(root) { Screens.recyclers(cards).singleOrNull()?.adapter?.itemCount == 2 && drawer.adapter?.itemCount == 6 }
        return dashboard
    }

    /** A student with the first exam of the data set (a new one, or the one of [mobile]) opens the app: the router's dashboard. */
    fun start(mobile: String? = null): Activity {
        if (mobile == null) SignedIn.student() else SignedIn.student(mobile)
        val target = Screens.data["targets"].asJsonArray[0].asJsonObject
        // what onboarding does for a picked exam: the backend enrols it, the preferences keep it
        runBlocking { OnboardingRepo(RuntimeEnvironment.getApplication().resources).postTargetsAddDelete(arrayListOf(target["id"].asString), emptyList()) }
        AppPrefs.saveTargetInfo(listOf(TargetInfo().apply {
            id = target["id"].asString
            title = listOf(Title().also { it.language = "English"; it.value = target["title"].asString })
        }))
        val router = Screens.start(RouterActivity::class.java, Intent())
        val next = shadowOf(router).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        return Screens.start(DashboardActivity::class.java, next)
    }

    /** The title of the bottom bar's entry for the page [component] names (the backend's bottomNav). */
    fun barTitle(component: String): String =
        Screens.data["bottomNav"].asJsonArray.map { it.asJsonObject }.first { it["component"].asString == component }["title"].asString

    /** The test hub as the dashboard's Tests entry opens it, for the student of [mobile] (a new one without). */
    fun testHub(mobile: String? = null): TestSeriesActivity {
        val dashboard = start(mobile)
        tapBar(dashboard, barTitle("testSeries"))
        return Screens.start(TestSeriesActivity::class.java, shadowOf(dashboard).nextStartedActivity)
    }

    /** Taps the bottom bar's entry [title] once the bar has loaded: its page in the content frame, or the screen it starts. */
    fun tapBar(dashboard: Activity, title: String) {
        val bar = dashboard.findViewById<ViewGroup>(idOf(dashboard, "bottom_tabs"))
        Screens.waitFor(dashboard.window.decorView) { title in Screens.texts(bar) }
        (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.first { it.text == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
