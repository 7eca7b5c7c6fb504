package com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.android.Dashboards
import com.dornerio.tbapp.android.applink.ApplinkActivity
import android.view.ViewGroup
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import app.masterclass.ui2.SeriesDetailsContent
import masterclass.landing2.MasterclassSeriesAllClassesViewModel
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** A masterclass series' page, opened from the dashboard's drawer: its card and one card a class of it, each named by its class; the card's bell sets the series' reminder, a second tap stops it; its join button joins the series and its joined row leaves it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MasterclassSeriesJobTest {

    @Test
    fun aSeriesListsItsClassesAndItsBellSetsTheReminder() {
        val series = Screens.data["masterclassSeries"].asJsonArray[0].asJsonObject
        val title = series["title"].asString
        // from the dashboard: the drawer's quick link to the series (the backend's menu) opens it through the app's link entry
        val dashboard = Dashboards.open()
        val links = dashboard.findViewById<RecyclerView>(Screens.idOf(dashboard, "rv_quicklinks"))
        Screens.layOut(dashboard.findViewById(Screens.idOf(dashboard, "recycler_view")), 4000)
        (0 until links.childCount).map { links.getChildAt(it) }.first { Screens.texts(it) == listOf(title) }.performClick()
        val link = shadowOf(dashboard).nextStartedActivity
        val entry = Screens.start(ApplinkActivity::class.java, Intent(link).setClassName(dashboard, dashboard.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
        val screen = Screens.start(MasterclassSeriesAllClassesActivity::class.java, Screens.waitFor { shadowOf(entry).nextStartedActivity })
        val root = screen.window.decorView
        // the series' card names the series, and each class's card its class
        val classes = series["lessons"].asJsonArray.map { it.asJsonObject["title"].asString }
        Screens.waitFor(root) { Screens.texts(root).let { t -> t.count { it == title } == 1 && classes.all { it in t } } }

        val page = Screens.fragments(screen.supportFragmentManager).first { it is MasterclassSeriesAllClassesFragment }
        val tapBell = {
            val nodes = ((page.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
            val bell = nodes.last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null }
            bell.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // the classes are still to come: each card offers "Join now" and nothing to watch yet
        val named = { text: String -> ((page.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text } }
        assertEquals(0, named("Watch").size)
        assertEquals(classes.size, named("Join now").size)
        // the series' card reads: its title, its educator and its join button lie on the screen, beside the educator's picture (not under it)
        // and within the card's 208 dp under the page's title bar
        val find = { text: String ->
            ((page.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(true)
                .filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }.minByOrNull { it.boundsInRoot.top }?.boundsInRoot
        }
        val boundsOf = { text: String -> find(text)!! }
        val width = page.requireView().width
        val cardEnd = boundsOf("All classes").bottom + 208 * screen.resources.displayMetrics.density
        for (text in listOf(title, Screens.data["educators"].asJsonArray.map { it.asJsonObject }.first { it["id"] == series["educator"] }["name"].asString, "Join this series")) {
            val bounds = boundsOf(text)
            assertTrue("$text at $bounds", bounds.left >= 0f && bounds.right <= width && bounds.width > 0f && bounds.top >= 0f && bounds.bottom <= cardEnd)
        }
        val shown = { text: String -> find(text)?.let { it.width > 0f && it.height > 0f && it.left >= 0f && it.right <= width && it.top >= 0f && it.bottom <= cardEnd } == true }
        // the series' card as on a phone 360 dp wide, in full or folded (as when the classes scroll up under it): the texts it shows, each with its
        // count of lines (drawn as on a device, so that the words are measured in their font) and its bounds
        val card = { folded: Boolean ->
            val view = ComposeView(screen)
            val detail = ViewModelProvider(page)[MasterclassSeriesAllClassesViewModel::class.java].getUiState().value.seriesDetail!!
            view.setContent { SeriesDetailsContent(Modifier.width(360.dp), detail, folded, "", "", {}, {}) }
            screen.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            var lines = emptyMap<String, Pair<Int, androidx.compose.ui.geometry.Rect>>()
            Screens.waitFor(root, frames = true) {
                lines = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
                    .filter { it.boundsInRoot.width > 0f && it.boundsInRoot.height > 0f && it.config.getOrNull(SemanticsProperties.Text) != null }
                    .associate { n -> n.config[SemanticsProperties.Text].joinToString() to (ArrayList<TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single().lineCount to n.boundsInRoot) }
                lines.isNotEmpty()
            }
            (view.parent as ViewGroup).removeView(view)
            lines
        }
        // its join button reads on one line beside the educator's picture; folded, it offers "Join series", not "Joined"
        assertEquals(1, card(false)["Join this series"]?.first)
        assertTrue(card(true).let { "Join series" in it && "Joined" !in it })
        // folded, the series' title shows beside the picture, within the card's 126 dp and clear of its join button or joined row
        val titleFolded = { button: String -> card(true).let { c -> val t = c[title]?.second; val b = c.getValue(button).second
            assertTrue("$title at $t, $button at $b", t != null && t.left > 0f && t.top >= 0f && t.bottom <= 126 * screen.resources.displayMetrics.density && t.right <= b.left) } }
        titleFolded("Join series")
        val kept = { SignedIn.get("/api/v1/mclass-series/${series["id"].asString}").asJsonObject["masterclassSeries"].asJsonObject }
        tapBell()
        // the page's title and the join toast read as words
        assertTrue(Screens.texts(root).toString(), "All classes" in Screens.texts(root))
        Screens.waitFor(root) { ShadowToast.getTextOfLatestToast() == "You have joined the masterclass" }
        assertTrue(kept()["reminderFlag"].asBoolean && kept()["isEnrolled"].asBoolean)
        // joined, the card keeps its full form: "You have joined the series" lies under the title, in place of the join button
        Screens.waitFor(root, frames = true) { shown("You have joined the series") && !shown("Join this series") }
        assertTrue("${boundsOf(title)}", boundsOf("You have joined the series").top >= boundsOf(title).bottom)
        // joined, the folded card shows "Joined", not the join button
        assertTrue(card(true).let { "Joined" in it && "Join series" !in it })
        titleFolded("Joined")
        // a second tap stops the reminder and leaves the series
        Screens.idle(2)
        tapBell()
        Screens.waitFor(root) { !kept()["reminderFlag"].asBoolean }
        assertFalse(kept()["isEnrolled"].asBoolean)
        // the join button joins the series, and the joined row then leaves it
        Screens.waitFor(root, frames = true) { shown("Join this series") }
        Screens.tapText(root, "Join this series")
        Screens.waitFor(root, frames = true) { kept()["isEnrolled"].asBoolean && shown("You have joined the series") }
        Screens.tapText(root, "You have joined the series")
        Screens.waitFor(root, frames = true) { !kept()["isEnrolled"].asBoolean && shown("Join this series") }
        Screens.settle()
    }

    @Test
    fun theWhatsAppSheetCancelledAfterTheAppCameBackOpensWhatsAppOnce() {
        SignedIn.student()
        val host = org.robolectric.Robolectric.buildActivity(MasterclassSeriesAllClassesActivity::class.java).setup()
        // the reminder's WhatsApp sheet, as the series page's bell hands it on (showWeldeZoPopUp)
        app.valtara.AppDialogLauncher.showOptInConfirmation(com.dornerio.tbapp.models.weldeZo.OptInConfirmationFragmentBundle(
            "MasterclassSeriesAllClassesFragment", "master_class_v2", "A class"), host.get())
        Screens.idle()
        // the student leaves the app and comes back, then cancels the sheet
        host.pause().stop().start().resume()
        Screens.idle()
        (host.get().supportFragmentManager.findFragmentByTag("OptInConfirmationBottomSheetFragment") as androidx.fragment.app.DialogFragment).dialog!!.cancel()
        Screens.idle()
        assertEquals(1, generateSequence { shadowOf(host.get()).nextStartedActivity }.count { it.`package` == "com.whatsapp" })
        host.pause().stop().destroy()
    }
}
