package com.dornerio.tbapp.android.selvoLia

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.StartTestApplication
import com.dornerio.tbapp.android.modulelist.ModuleListActivity
import com.dornerio.tbapp.android.selvoLia.selectDashboard.fragment.SelvoLiaSelectDashboardFragment
import com.dornerio.tbapp.android.selvoLia.studyPlan.dailyplan.DailyPlanFragment
import com.dornerio.tbapp.android.selvoLia.studyPlan.timetable.SelvoLiaTimetableFragment
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.resource_module.R as RM
import com.google.gson.JsonObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Inside a bought course: the study plan tab lists its chapters as subjects and its lessons; a lesson opens its modules; a select course's Dashboard tab shows its class progress. */
@RunWith(RobolectricTestRunner::class)
class EnrolledCourseTabsJobTest {

    @After
    fun settle() = Screens.settle()

    private val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean }
    private val chapters = course["chapters"].asJsonArray.map { it.asJsonObject }
    private val lessons = chapters.flatMap { it["lessons"].asJsonArray }.map { it.asJsonObject }

    @Test
    fun theStudyPlanListsTheChaptersAndLessonsOfABoughtCourse() {
        val screen = openCourse()
        val root = screen.window.decorView
        val shown = Screens.texts(root)
        // the title bar reads the course's name, without the app's name
        val bar = Screens.texts(screen.findViewById<View>(Screens.idOf(screen, "toolbar_actionbar"))).filter { it.isNotBlank() }
        assertTrue(bar.toString(), course["title"].asString in bar && screen.applicationInfo.loadLabel(screen.packageManager).toString() !in bar)
        assertEquals(chapters.map { it["title"].asString }, shown.filter { t -> chapters.any { it["title"].asString == t } })
        assertEquals(lessons.map { it["title"].asString }, shown.filter { t -> lessons.any { it["title"].asString == t } })
        // the study plan's tab reads as two words
        val tabs = screen.findViewById<com.google.android.material.tabs.TabLayout>(Screens.idOf(screen, "purchased_courses_tl"))
        assertEquals("Study plan", (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.first { it.startsWith("Study") })
    }

    @Test
    fun aLessonOfTheStudyPlanOpensItsModules() {
        val screen = openCourse()
        val lesson = lessons.last()
        // the lesson's row takes taps once its binding has run (on a frame)
        val row = Screens.waitFor(step = { Screens.waitFor(screen.window.decorView, frames = true) { true } }) {
            generateSequence(shown(screen.window.decorView, lesson["title"].asString)) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        }
        row.performClick()
        val modules = Screens.start(ModuleListActivity::class.java, shadowOf(screen).nextStartedActivity).window.decorView
        val video = lesson["videos"].asJsonArray[0].asJsonObject["title"].asString
        Screens.waitFor(modules) { video in Screens.texts(modules) }
        assertTrue(lesson["title"].asString in Screens.texts(modules))
        // the video's row: its icon, then its title with its length under it
        val title = shown(modules, video)!!
        val line = title.parent as ViewGroup
        val icon = line.findViewById<View>(Screens.idOf(screen, "imageView7"))
        val length = line.findViewById<TextView>(Screens.idOf(screen, "video_class_date_tv"))
        assertTrue(icon.isShown && icon.right <= title.left && title.width > 0)
        assertTrue(length.isShown && length.top >= title.bottom && length.left == title.left && length.text.endsWith("mins"))
        // the page's title bar names the lesson
        assertEquals(lesson["title"].asString, modules.findViewById<TextView>(Screens.idOf(screen, "toolbar_title_tv")).text.toString())
    }

    @Test
    fun aLiveCoursesTimetableShowsItsClasses() {
        val plan = Screens.data["classPlans"].asJsonArray[0].asJsonObject
        val live = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == plan["course"] }
        val classes = live["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }
            .flatMap { it.asJsonObject["videos"].asJsonArray }.map { it.asJsonObject["title"].asString }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_timetable" to true)) // the timetable tab is switched on
        try {
            val screen = openCourse(live) { it.resources.getString(RM.string.studyplan_title) in Screens.texts(it) }
            val root = screen.window.decorView
            // the dashboard's "Show all classes" opens the study plan (daily plan, subjects, timetable)
            Screens.waitFor { generateSequence(shown(root, screen.getString(RM.string.show_all_classes))) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.performClick()
            val timetable = Screens.fragments(screen.supportFragmentManager).first { it is SelvoLiaTimetableFragment }.requireView()
            // a row a class, under its day: "<start> - <end>  <title>"
            Screens.waitFor(root) { classes.all { c -> Screens.texts(timetable).any { it.endsWith("  $c") } } }
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_timetable" to false))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the window as wide as Screens lays it out: a pager laid out at two widths shifts its pages
    fun aLiveCoursesDailyPlanShowsTodaysClass() {
        val plan = Screens.data["classPlans"].asJsonArray[0].asJsonObject
        val live = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == plan["course"] }
        val today = live["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.flatMap { it.asJsonObject["videos"].asJsonArray }
            .map { it.asJsonObject }.first { plan["classDays"].asJsonObject[it["id"].asString]?.asInt == 0 }["title"].asString
        val screen = openCourse(live) { it.resources.getString(RM.string.studyplan_title) in Screens.texts(it) }
        val root = screen.window.decorView
        // the Dashboard tab's "Chapters" heads its chapter cards at their inset, in a heading's size
        val dashboard = screen.findViewById<ViewGroup>(Screens.idOf(screen, "purchased_course_dashboard_rv"))
        val heading = Screens.waitFor { shown(dashboard, "Chapters") as TextView? }
        val card = generateSequence(shown(dashboard, live["chapters"].asJsonArray[0].asJsonObject["title"].asString)) { it.parent as? View }
            .first { it is com.google.android.material.card.MaterialCardView }
        assertTrue("${left(heading)} ${left(card)}", left(heading) == left(card) && left(card) > 0 && top(heading) < top(card))
        assertTrue("${heading.textSize}", heading.textSize >= 16 * screen.resources.displayMetrics.scaledDensity)
        // a chapter card's arrow shows at the card's end
        val arrow = card.findViewById<View>(Screens.idOf(screen, "arrow_iv"))
        assertTrue(arrow.isShown && arrow.width > 0 && left(arrow) + arrow.width < left(card) + card.width)
        // "Today live classes" heads its row as "Chapters" does, its action "Show all classes" and the arrow at the row's end
        val liveHeading = Screens.waitFor { shown(dashboard, screen.getString(RM.string.today_live_classes)) as TextView? }
        val all = shown(dashboard, screen.getString(RM.string.show_all_classes))!!
        val more = dashboard.findViewById<View>(Screens.idOf(screen, "show_all_activities_iv"))
        assertTrue(left(liveHeading) == left(heading) && liveHeading.textSize == heading.textSize)
        assertTrue(left(all) >= left(liveHeading) + liveHeading.width && top(all) < top(liveHeading) + liveHeading.height && more.isShown && left(more) > left(all))
        assertTrue(left(more) + more.width == left(card) + card.width)
        // under it today's class reads as a card: its picture, then its time (or live state) and its name, all inside the card
        val classCard = dashboard.findViewById<View>(Screens.idOf(screen, "live_class_card"))
        val (picture, time, name) = listOf("thumbnail_iv", "live_tag_tv", "module_title_tv").map { classCard.findViewById<View>(Screens.idOf(screen, it)) }
        val inCard = { v: View -> v.isShown && v.width > 0 && left(v) >= left(classCard) && left(v) + v.width <= left(classCard) + classCard.width && top(v) >= top(classCard) && top(v) + v.height <= top(classCard) + classCard.height }
        assertEquals(today, (name as TextView).text.toString())
        assertTrue((time as TextView).text.toString(), Regex("(Was live|Live) at .*10:00 AM|Live Now").matches(time.text))
        assertTrue(listOf(picture, time, name).all(inCard) && top(liveHeading) < top(classCard) && top(picture) + picture.height <= top(time) && top(time) < top(name))
        // the dashboard's "Show all classes" opens the study plan on its daily plan, today's day open
        Screens.waitFor { generateSequence(shown(root, screen.getString(RM.string.show_all_classes))) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }.performClick()
        val daily = { Screens.fragments(screen.supportFragmentManager).first { it is DailyPlanFragment }.requireView() }
        Screens.waitFor(root) { today in Screens.texts(daily()) }
        // its tab reads as two words, and its Resume button stands whole above the screen's foot, under the days
        val subTabs = screen.findViewById<com.google.android.material.tabs.TabLayout>(Screens.idOf(screen, "study_plan_tl"))
        assertEquals("Daily plan", subTabs.getTabAt(0)!!.text.toString())
        val resume = daily().findViewById<View>(Screens.idOf(screen, "resume_cta"))
        assertTrue("${top(resume)} ${root.height}", resume.isShown && top(resume) + resume.height <= root.height)
        // a day is a card, its modules' progress close under its date
        val day = generateSequence(daily().findViewById<View>(Screens.idOf(screen, "date_tv"))) { it.parent as? View }
            .first { it is com.google.android.material.card.MaterialCardView }
        val (date, progress) = listOf("date_tv", "progress_tv").map { day.findViewById<View>(Screens.idOf(screen, it)) }
        assertTrue("${top(date)} ${top(progress)}", progress.isShown && top(progress) >= top(date) + date.height
            && top(progress) - top(date) - date.height <= 16 * screen.resources.displayMetrics.density)
    }

    @Test
    fun aSelectCoursesDashboardTabShowsItsClassProgress() {
        // a paid course sold by its own store, outside the goals, with the select stats switched on
        val select = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { !it["isFree"].asBoolean && it["goal"].asString.isEmpty() }
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_select_stats" to true))
        try {
            val screen = openCourse(select) { it.resources.getString(RM.string.studyplan_title) in Screens.texts(it) }
            val root = screen.window.decorView
            // the page's first tab, its Dashboard, is the select dashboard: a course without a class plan has all its
            // classes out, so the class stands at 100%, beside the student's own progress
            Screens.waitFor(root) { "100.0%\nCourse Progress" in Screens.texts(root) }
            assertTrue(Screens.fragments(screen.supportFragmentManager).any { it is SelvoLiaSelectDashboardFragment && it.isVisible })
            assertTrue(Screens.texts(root).any { it.endsWith("%\nYour Progress") })
            // the class-progress card under its title: the student's avatar tip and the class's flag stand on the one bar,
            // the two shares read under it, the class's at the bar's end
            val (bar, tip, flag) = listOf("class_progress_pb", "user_image_tip", "flag_iv").map { root.findViewById<View>(Screens.idOf(screen, it)) }
            val (mine, course) = listOf("my_progress", "course_progress").map { root.findViewById<View>(Screens.idOf(screen, it)) }
            assertTrue(top(shown(root, "Class progress")!!) < top(tip) && (bar as ProgressBar).secondaryProgress == 100)
            assertTrue(top(tip) + tip.height == top(bar) && top(flag) + flag.height == top(bar))
            assertTrue(top(mine) >= top(bar) + bar.height && top(course) == top(mine) && left(course) + course.width == left(bar) + bar.width)
            // the study stats: each number under its name, the days of the watch-time chart as narrow bars standing on their dates
            val score = root.findViewById<TextView>(Screens.idOf(screen, "chip_three"))
            assertTrue(score.isShown && top(score) > top(shown(root, "Test score")!!) && top(score) < top(shown(root, "Batch rank")!!))
            assertTrue(top(shown(root, "Total study hours")!!) < top(root.findViewById(Screens.idOf(screen, "graph_view_rv"))))
            // the student's attendance, study time and batch rank, each from its own answer
            val (attendance, hours, myRank, ofAll) = listOf("price", "tag_five", "tag_four", "chip_five").map { root.findViewById<TextView>(Screens.idOf(screen, it)).text.toString() }
            assertTrue(Regex("\\d+/[1-9]\\d*").matches(attendance) && Regex("\\d+h \\d+m").matches(hours))
            assertTrue(myRank.toInt() in 1..ofAll.removePrefix("/").toInt())
            val chart = root.findViewById<ViewGroup>(Screens.idOf(screen, "graph_view_rv"))
            val days = (0 until chart.childCount).map { chart.getChildAt(it) }
            assertTrue(days.isNotEmpty() && days.all { day ->
                val (bar, date) = listOf("graph_bar", "date_text").map { day.findViewById<View>(Screens.idOf(screen, it)) }
                bar.width < chart.width / 4 && top(bar) + bar.height <= top(date)
            })
            // a day the student watched nothing reads ABSENT down its light grey bar, in darker grey letters
            val absent = days.map { it.findViewById<TextView>(Screens.idOf(screen, "graph_bar")) }.filter { it.text.toString().filter(Char::isLetter) == "ABSENT" }
            val luminance = { c: Int -> android.graphics.Color.luminance(c) }
            assertTrue(absent.isNotEmpty() && absent.all { luminance((it.background as android.graphics.drawable.GradientDrawable).color!!.defaultColor) - luminance(it.currentTextColor) > 0.4f })
            // a chapter's number stands beside its title, its modules' progress under it
            val chapter = shown(root, "0/2 modules")!!.parent.parent.parent as View
            val number = chapter.findViewById<View>(Screens.idOf(screen, "index_tv"))
            assertTrue(top(number) == top(chapter.findViewById(Screens.idOf(screen, "title_text"))) && top(shown(chapter, "0/2 modules")!!) > top(number))
            // the leaderboard's row reads on one line: the student's rank, name, then score
            val (rank, name, points) = listOf("text_two", "text_three", "text_four").map { root.findViewById<TextView>(Screens.idOf(screen, it)) }
            assertTrue(rank.text.isNotBlank() && name.isShown && points.isShown && top(name) == top(points) && left(rank) < left(name) && left(name) + name.width <= left(points))
            // under the card's heading, which counts the batch's aspirants; a board this short has no expand link, and its
            // info icon tells how the board ranks
            val heading = shown(root, "Leaderboard")!!
            assertEquals("Aspirants (${ofAll.removePrefix("/")})", root.findViewById<TextView>(Screens.idOf(screen, "count_text")).text.toString())
            assertTrue(top(heading) < top(rank) && shown(root, "Expand leaderboard") == null && shown(root, "Ranked by test score") == null)
            root.findViewById<View>(Screens.idOf(screen, "banner_icon")).performClick()
            assertTrue(shown(root, "Ranked by test score") != null)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_select_stats" to false))
        }
    }

    /** The course bought and enrolled, opened as the course pages open it, its study plan loaded. */
    private fun openCourse(course: JsonObject = this.course, loaded: (View) -> Boolean = { lessons.last()["title"].asString in Screens.texts(it) }): SelvoLiaActivity {
        StartTestApplication.backend.markPaid(SignedIn.student().mobile, course["id"].asString)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseRepo(from.resources).enrollCourse(course["id"].asString).blockingGet()
        SelvoLiaActivity.start(from, SelvoLiaBundle(course["id"].asString, course["title"].asString))
        val screen = Screens.start(SelvoLiaActivity::class.java, shadowOf(from).nextStartedActivity)
        Screens.waitFor(screen.window.decorView) { loaded(screen.window.decorView) }
        return screen
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[1]

    private fun left(view: View): Int = IntArray(2).also { view.getLocationInWindow(it) }[0]

    private fun shown(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }
}
