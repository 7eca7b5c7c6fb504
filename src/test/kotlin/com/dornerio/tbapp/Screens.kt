package com.dornerio.tbapp

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.FileReader
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.TimeZone
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController

/** Drives a screen as a person does in the job tests: starts it, waits for the backend's answers, reads and taps what shows. */
object Screens {
    /** The backend stand-in's data set, for the values a test expects. */
    val data: JsonObject by lazy { JsonParser.parseReader(FileReader("stubs/backend/data.json")).asJsonObject }

    /**
     * Runs what the screen still has queued (Compose's dispatcher keeps a posted trampoline as pending in a static; a
     * queue dropped at the end of a test would leave it pending, and no composition effect would run in a later test).
     */
    fun settle() {
        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        idle(2)
    }

    /** Runs the main thread's work for [seconds] of the screen's clock. */
    fun idle(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private val started = ArrayList<ActivityController<out Activity>>()

    /** Starts the screen [intent] names, as the app's start of it would; [settle] closes it. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /**
     * Waits for the backend's answers (and lays the screen out) until [done] holds. With [frames], the screen's clock
     * also moves on a frame at a time, Compose laid out after each (for screens that animate or wait on the main thread:
     * an animation that is not laid out between frames never ends), and from then on frames come only as the clock moves
     * (a paused Choreographer: an endless animation, a spinner, would otherwise keep idle() busy).
     */
    fun waitFor(root: View, frames: Boolean = false, done: () -> Boolean) {
        waitFor(step = { if (frames) frame(root) else shadowOf(Looper.getMainLooper()).idle() }) {
            layOut(root)
            done().takeIf { it }
        }
    }

    /** Waits for the backend's answers until [read] gives a value, for at most twenty seconds; [step] runs the main thread's work. */
    fun <T> waitFor(step: () -> Unit = { shadowOf(Looper.getMainLooper()).idle() }, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            step()
            read()?.let { return it }
        }
        throw AssertionError("the screen did not load in time")
    }

    private fun frame(root: View) {
        ShadowChoreographer.setPaused(true)
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            composeRoots(root).forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Lays [view] out as on a phone screen, [height] pixels tall (taller to show a long list whole). */
    fun layOut(view: View, height: Int = 1920) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, height)
    }

    /** The id of the view named [name] in the app's layouts. */
    fun idOf(context: Context, name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    fun recyclers(v: View): List<RecyclerView> =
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

    /** The texts of the list with id [name] in [activity], laid out on a tall screen (none while it is not there). */
    fun texts(activity: Activity, name: String): List<String> {
        val list = activity.findViewById<RecyclerView>(idOf(activity, name)) ?: return emptyList()
        layOut(list, 4000)
        return texts(list)
    }

    /** The text of the text view with id [name] under [v] ("" if there is none). */
    fun text(v: View, name: String): String = v.findViewById<android.widget.TextView?>(idOf(v.context, name))?.text?.toString().orEmpty()

    /** The first text view under [v] that shows [text]. */
    fun withText(v: View, text: String): android.widget.TextView? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /** The text fields under [v]. */
    fun edits(v: View): List<android.widget.EditText> = when (v) {
        is android.widget.EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every fragment under [fm], those inside other fragments too. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** A time [hoursFromNow] hours from now, written as the backend writes times. */
    fun serverTime(hoursFromNow: Int): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() + hoursFromNow * 3_600_000L))

    private fun composeNodes(v: ViewRootForTest): List<SemanticsNode> = v.semanticsOwner.getAllSemanticsNodes(true)

    /** Taps the Compose node under [v] that shows [text] (or holds a child that does); the [occurrence]-th of several. */
    @JvmOverloads
    fun tapText(v: View, text: String, occurrence: Int = 0) {
        val node = composeRoots(v).flatMap(::composeNodes).filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                    n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } })
        }.getOrNull(occurrence) ?: composeRoots(v).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) } // a text inside a clickable parent (a tab)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { n -> generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Does what the device's download service does with the downloads the app queued: fetches each one's URL into its
     * destination and reports it complete.
     */
    fun completeDownloads() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        var found = 0
        for (id in 0L..10_000L) {
            if (found == manager.requestCount) break
            val request = shadowOf(manager.getRequest(id) ?: continue)
            found++
            if (request.status == DownloadManager.STATUS_SUCCESSFUL) continue
            val bytes = URL(request.uri.toString()).readBytes()
            File(request.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
            request.totalSize = bytes.size.toLong()
            request.bytesSoFar = bytes.size.toLong()
            request.status = DownloadManager.STATUS_SUCCESSFUL
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
