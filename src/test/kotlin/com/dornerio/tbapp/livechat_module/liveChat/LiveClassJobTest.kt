package com.dornerio.tbapp.livechat_module.liveChat

import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.firebase.FirebaseUtil
import app.util.FirebaseDatabaseRefs
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.notes.TormeLixFragment
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jaltetia.liveclasspolling.ui.fragments.rankLeaderboard.ClassRankFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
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
import ui.pager.FragmentManagerPagerAdapter

/**
 * A live class opens on the player screen with its chat tab; what the student writes there shows in the chat,
 * a poll question the teacher publishes is answered on the player (one asked before the student joined opens from
 * the player's poll icon), and the class leaderboard ranks who answered; a class due soon counts down and goes live at its start.
 */
@RunWith(RobolectricTestRunner::class)
class LiveClassJobTest {

    /**
     * Closes the class; the questions a test published stay in the in-memory Realtime Database the whole run shares, and
     * a class joined later would open on the open question, its timer running the clock on through the next test.
     */
    @After
    fun closeScreens() {
        Screens.settle()
        FirebaseDatabaseRefs.pollRef.child("livepolling-" + liveClass().third["id"].asString).removeValue()
    }

    @Test
    fun messageSentInTheLiveChatShowsInTheChatList() {
        SignedIn.student()
        runBlocking { LoginSignupRepo().updateEmailName("asha@example.com", "Asha") }   // as the sign-up details screen sends them
        val (course, lesson, live) = liveClass()
        openRoom(live["chatRoomId"].asString)

        val player = openLiveClass(course, lesson, live)
        val root = player.window.decorView
        Screens.waitFor(root) { chatOf(player)?.view != null && Screens.texts(root).containsAll(listOf(live["title"].asString, "LIVE", "Chat")) }

        // the tiles under the lesson's actions each raise the sheet under the player on their own page: Notes, then Chat
        val tabs = pagers(root).first { (it.adapter?.itemCount ?: 0) >= 3 }
        val sheet = root.findViewById<View>(idOf(player, "content_layout"))
        for ((tile, page) in listOf("notesLl" to TormeLixFragment::class.java, "liveChatLl" to LiveChatFragment::class.java)) {
            root.findViewById<View>(idOf(player, tile)).performClick()
            Screens.idle()
            assertTrue(tile, page.isInstance((tabs.adapter as FragmentManagerPagerAdapter).getFragments()[tabs.currentItem]))
        }
        Screens.layOut(root)
        assertTrue(top(sheet) < root.height)   // raised from below the page
        // each tab over the sheet's pages carries its page's title
        val titles = sheet.findViewById<TabLayout>(idOf(player, "tab_layout"))
        assertEquals(listOf("Chat", "Notes", "Rank"), (0 until titles.tabCount).map { titles.getTabAt(it)!!.text.toString() })
        val chat = chatOf(player)!!.requireView()
        chat.findViewById<EditText>(idOf(player, "chatMsgEt")).setText("Hello class")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.findViewById<View>(idOf(player, "sendChatIv")).performClick()
        Screens.waitFor(root) { Screens.texts(chat).contains("Asha Hello class") }
        assertEquals("", chat.findViewById<EditText>(idOf(player, "chatMsgEt")).text.toString())
    }

    @Test
    fun pollQuestionThatTheTeacherPublishesIsAnsweredOnThePlayerAndRanked() {
        SignedIn.student()
        runBlocking { LoginSignupRepo().updateEmailName("asha@example.com", "Asha") }
        val (course, lesson, live) = liveClass()
        val question = Screens.data["livePolls"].asJsonObject[live["id"].asString].asJsonArray[0].asJsonObject
        val player = openLiveClass(course, lesson, live)
        val root = player.window.decorView
        Screens.waitFor(root) { chatOf(player)?.view != null }
        val submit = root.findViewById<View>(idOf(player, "multiple_options_submit_button"))
        assertFalse(submit.isShown)   // no poll part shows before a question is asked

        // the teacher publishes the question in the class's poll node, as it is asked on the stream
        FirebaseDatabaseRefs.pollRef.child("livepolling-" + live["id"].asString).child("ques").push()
            .setValue(mapOf("qid" to question["_id"].asString, "pt" to System.currentTimeMillis() / 1000, "d" to 30, "wt" to 0))
        val options = root.findViewById<RecyclerView>(idOf(player, "multiple_options_type_qstns_rv"))
        Screens.waitFor(root) { options.childCount > 0 }
        val letters = listOf("A", "B", "C", "D", "E", "F").take(question["en"].asJsonObject["options"].asJsonArray.size())
        assertEquals(letters, (0 until options.childCount).map { Screens.texts(options.getChildAt(it)).first() })

        assertTrue(submit.isShown)
        assertFalse(submit.isEnabled)   // nothing marked yet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.waitFor(step = { Screens.idle() }) {   // a tap while the options still fade in is not taken: tap again
            Screens.layOut(root)
            options.getChildAt(0).performClick()
            Screens.idle()
            submit.isEnabled.takeIf { it }
        }
        submit.performClick()
        assertFalse(submit.isEnabled)   // submitted once

        // the rank tab lists the student once the answer is scored (the leaderboard's update time in the poll node)
        val tabs = pagers(root).first { (it.adapter?.itemCount ?: 0) >= 3 }
        root.findViewById<View>(idOf(player, "rankLl")).performClick()   // the Rank tile opens the sheet's rank tab, after chat and notes
        Screens.idle()
        assertEquals(tabs.adapter!!.itemCount - 1, tabs.currentItem)   // the pager builds its page once it comes in view
        val rank = Screens.waitFor { player.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ClassRankFragment>().firstOrNull() }
        val updated = FirebaseDatabaseRefs.pollRef.child("livepolling-" + live["id"].asString).child("lb").child("ut")
        Screens.waitFor(root) {
            rank.view != null && Screens.texts(rank.requireView()).contains("Asha") || run { updated.setValue(System.currentTimeMillis()); false }
        }
        // the student's line: the right answer and the seconds it took a question (from the answer's time, kept by the backend)
        val seconds = SignedIn.get("/api/v2/entities/${live["id"].asString}/summary").asJsonObject["userInfo"].asJsonArray[0].asJsonObject["tt"].asInt
        Screens.waitFor(root) { Screens.texts(rank.requireView()).containsAll(listOf("1 Qs Correct", "$seconds Sec/Q")) }
    }

    @Test
    fun aQuestionAskedBeforeJoiningOpensFromThePlayersPollIcon() {
        SignedIn.student()
        val (course, lesson, live) = liveClass()
        val player = openLiveClass(course, lesson, live)
        val root = player.window.decorView
        Screens.waitFor(root) { chatOf(player)?.view != null }
        val poll = root.findViewById<View>(idOf(player, "poll_iv"))
        // a live class's controls carry the poll icon once the player starts its stream, a second after it opens; the icon
        // takes no tap in the two seconds after the device's start (its debounce counts from there: here the test's start)
        Screens.waitFor(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }) {
            (poll.visibility == View.VISIBLE && SystemClock.elapsedRealtime() >= 2_000).takeIf { it }
        }
        poll.performClick()   // the class asked its question before the student joined (current-ques)
        val options = root.findViewById<RecyclerView>(idOf(player, "multiple_options_type_qstns_rv"))
        Screens.waitFor(root) { options.childCount > 0 }
        assertTrue(root.findViewById<View>(idOf(player, "multiple_options_submit_button")).isShown)
    }

    @Test
    fun aClassDueSoonCountsDownAndGoesLiveWhenItStarts() {
        val student = SignedIn.student()
        val (course, lesson, soon) = liveClass { it["startsInSec"] != null }
        StartTestApplication.backend.markPaid(student.mobile, course["id"].asString)   // bought and enrolled, as the course page enrols
        CourseRepo(RuntimeEnvironment.getApplication().resources).enrollCourse(course["id"].asString).blockingGet()
        val player = openLiveClass(course, lesson, soon)
        val root = player.window.decorView
        // the page counts down the seconds to the class's start
        Screens.waitFor(root) { Screens.texts(root).any { it.matches(Regex("00 : 00 : 0\\d")) } }
        assertFalse("LIVE" in Screens.texts(root))
        // at its start the page asks whether the class is on air (m3u8) and plays its stream live
        Screens.waitFor(root) { "LIVE" in Screens.texts(root) }
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

    /** The tab pagers under [v]. */
    private fun pagers(v: View): List<ViewPager2> =
        (if (v is ViewPager2) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { pagers(v.getChildAt(it)) } else emptyList())

    private fun openLiveClass(course: JsonObject, lesson: JsonObject, live: JsonObject): FragmentActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseVideoActivity.startLessonVideo(from, course["id"].asString, live["id"].asString, lesson["id"].asString, course["title"].asString)
        return Screens.start(CourseVideoActivity::class.java, shadowOf(from).nextStartedActivity)
    }

    /** The data set's live class (or the class [pick] picks): its course, its lesson and its video. */
    private fun liveClass(pick: (JsonObject) -> Boolean = { it["live"]?.asBoolean == true }): Triple<JsonObject, JsonObject, JsonObject> {
        for (course in Screens.data["courses"].asJsonArray.map { it.asJsonObject })
            for (lesson in course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.map { it.asJsonObject })
                for (video in lesson["videos"].asJsonArray.map { it.asJsonObject })
                    if (pick(video)) return Triple(course, lesson, video)
        throw AssertionError("no live class in the data set")
    }

    /** The class's teacher opens its chat room (the room's info in the Realtime Database). */
    private fun openRoom(roomId: String) {
        FirebaseUtil.getDatabaseReference().child(roomId).child("info")
            .setValue(mapOf("status" to 1, "classStatus" to "broadcasting", "isLive" to true, "userCount" to 0, "adminCount" to 0))
    }

    private fun chatOf(player: FragmentActivity): LiveChatFragment? =
        player.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<LiveChatFragment>().firstOrNull()
}
