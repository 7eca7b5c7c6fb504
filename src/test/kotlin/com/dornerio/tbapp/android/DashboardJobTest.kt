package com.dornerio.tbapp.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.onboarding2.OnboardingRepo
import app.prefs.AppPrefs
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.router.RouterActivity
import com.dornerio.tbapp.models.misc.TargetInfo
import com.dornerio.tbapp.models.misc.Title
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.FileReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** F4: the home dashboard a signed-in student with an exam reaches from the router: its cards and drawer. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobTest {

    @After
    fun settle() = Dashboards.settle()

    @Test
    fun aStudentWithAnExamSeesTheQuickAccessBarGoalCardsAndTheDrawerFromTheBackend() {
        val dashboard = Dashboards.open()

        // the cards: the quick-access bar and the recommended goals, in the backend's home page order
        val cards = dashboard.findViewById<View>(idOf(dashboard, "flContent"))
        val quickActions = Dashboards.data["quickActions"].asJsonArray.map { it.asJsonObject["title"].asString }
        val goals = Dashboards.data["goals"].asJsonArray.map { it.asJsonObject["title"].asString }
        assertEquals(quickActions + goals, Dashboards.texts(cards).filter { it in quickActions || it in goals })

        // the drawer: the pass, refer, language, transactions, theme and quick-link rows; the quick links from the backend
        val drawer = dashboard.findViewById<RecyclerView>(idOf(dashboard, "recycler_view"))
        assertEquals(6, drawer.adapter!!.itemCount)
        val links = dashboard.findViewById<RecyclerView>(idOf(dashboard, "rv_quicklinks"))
        assertEquals(quickActions, (0 until links.childCount).map { Dashboards.texts(links.getChildAt(it)).single() })
    }

    private fun idOf(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
}

/** Drives the dashboard as a person does: signs in, picks an exam, starts the app from the router, reads and taps what shows. */
object Dashboards {
    val data: JsonObject by lazy { JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject }

    /** A new student with the first exam of the data set opens the app: the router's dashboard, its cards and drawer loaded. */
    fun open(): Activity {
        SignedIn.student()
        val target = data["targets"].asJsonArray[0].asJsonObject
        // what onboarding does for a picked exam: the backend enrols it, the preferences keep it
        runBlocking { OnboardingRepo(RuntimeEnvironment.getApplication().resources).postTargetsAddDelete(arrayListOf(target["id"].asString), emptyList()) }
        AppPrefs.saveTargetInfo(listOf(TargetInfo().apply {
            id = target["id"].asString
            title = listOf(Title().also { it.language = "English"; it.value = target["title"].asString })
        }))
        val router = start(RouterActivity::class.java, Intent())
        val next = shadowOf(router).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        val dashboard = start(DashboardActivity::class.java, next)
        val root = dashboard.window.decorView
        val cards = dashboard.findViewById<ViewGroup>(dashboard.resources.getIdentifier("flContent", "id", dashboard.packageName))
        val drawer = dashboard.findViewById<RecyclerView>(dashboard.resources.getIdentifier("recycler_view", "id", dashboard.packageName))
        // two cards (quick-access bar, goals) and the drawer's six rows
        waitFor(root) { recyclers(cards).singleOrNull()?.adapter?.itemCount == 2 && drawer.adapter?.itemCount == 6 }
        return dashboard
    }

    /**
     * Runs what the screen still has queued (Compose's dispatcher keeps a posted trampoline as pending in a static; a
     * queue dropped at the end of a test would leave it pending, and no composition effect would run in a later test).
     */
    fun settle() {
        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
    }

    private val started = ArrayList<ActivityController<out Activity>>()

    /** Starts the screen [intent] names, as the app's start of it would; [settle] closes it. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** Waits for the backend's answers (and lays the screen out) until [done] holds, for at most ten seconds. */
    fun waitFor(root: View, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            if (done()) return
        }
        throw AssertionError("the screen did not load in time")
    }

    private fun recyclers(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) } else emptyList())

    /** The visible texts under [v]: text views and the texts that Compose draws. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is android.widget.TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() }
        v is ViewRootForTest -> composeNodes(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeNodes(v: ViewRootForTest): List<SemanticsNode> = v.semanticsOwner.getAllSemanticsNodes(true)

    /** Taps the Compose node under [v] that shows [text] (or holds a child that does). */
    fun tapText(v: View, text: String) {
        val node = composeRoots(v).flatMap(::composeNodes).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } })
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }
}
