package com.dornerio.tbapp.select.velviRa

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.Screens.idOf
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity
import com.dornerio.tbapp.draveTo.DraveToBottomSheet
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.selectAndPassPostPaymentScreen.activity.PostEnrollmentInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A course's selling page and, once enrolled, its dashboard, opened as the app opens them, show the course the backend serves. */
@RunWith(RobolectricTestRunner::class)
class CourseSellingJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // texts measured as drawn, on a phone's width: the enrol bar's words
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun sellingPageShowsTheFreeCourseFromTheBackendWithItsEnrolButton() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray
            .map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelviRaActivity.launchWithCourse(from, course["id"].asString)
        val screen = Robolectric.buildActivity(VelviRaActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        val root = screen.window.decorView
        val title = screen.findViewById<TextView>(idOf(screen, "toolbar_title_tv"))
        Screens.waitFor(root) { title.text.isNotEmpty() }
        assertEquals(course["title"].asString, title.text.toString())
        // the page's list shows the course's rows once its demo lessons are in: the course's title and its videos
        val rows = screen.findViewById<RecyclerView>(idOf(screen, "course_selling_rv"))
        Screens.waitFor(root) { (rows.adapter?.itemCount ?: 0) > 0 }
        val shown = Screens.texts(screen, "course_selling_rv")
        assertTrue(shown.toString(), course["title"].asString in shown && shown.any { it.endsWith(" Video") })
        // the rows read as a page: the course's heading starts with its title, then when it starts;
        // a section's heading is a band a line high, not a screen
        val info = rows.findContainingItemView(Screens.withText(rows, course["title"].asString)!!)!!
        assertEquals(course["title"].asString, Screens.texts(info).first())
        assertTrue(Screens.texts(info).toString(), Screens.texts(info).any { it.startsWith(screen.getString(R.string.starts_on).substringBefore("{")) })
        val heading = rows.findContainingItemView(Screens.withText(rows, screen.getString(R.string.free_demo_modules))!!)!!
        assertTrue("${heading.height}", heading.height in 1 until root.height / 4)
        // its free demo is the course's own free lessons, not the classes of another exam's masterclass
        val free = course["chapters"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.map { it.asJsonObject }
            .filter { it["isFree"].asBoolean }.map { it["title"].asString }
        // (the list laid out tall on each look, as above: a frame in between lays it out at the screen's height, the demo below the fold)
        val demo = Screens.waitFor { Screens.layOut(rows, 4000); screen.findViewById<RecyclerView?>(idOf(screen, "demo_list_rv"))?.takeIf { Screens.texts(it).containsAll(free) } }
        val classes = Screens.data["masterclassSeries"].asJsonArray.flatMap { it.asJsonObject["lessons"].asJsonArray }.map { it.asJsonObject["title"].asString }
        Screens.layOut(rows, 12000)   // the whole page
        val all = Screens.texts(rows)
        assertTrue(Screens.texts(demo).toString(), all.none { it in classes })
        // the free demo's title row names it (the row showed only its "Free" label)
        assertTrue(all.toString(), screen.getString(R.string.free_demo) in all)
        // the syllabus heading reads as a heading, not as its string's name
        assertTrue(all.toString(), screen.getString(R.string.syllabus_course_selling) in all && all.none { it.endsWith("course selling", true) })
        // the mentor row shows its feature's description, a sentence rather than the string's name, beside its picture
        val mentor = Screens.withText(rows, screen.getString(R.string.personal_mentor_desc))!!
        assertTrue(mentor.text.toString(), mentor.text.split(" ").size > 3 && !mentor.text.endsWith("desc"))
        val picture = rows.findContainingItemView(mentor)!!.findViewById<View>(idOf(screen, "image_view2"))
        assertTrue("${picture.right} ${mentor.left}", picture.right <= mentor.left)
        // the enrol bar's buttons read as words, not as their view ids
        val enrolBar = screen.findViewById<View>(idOf(screen, "enroll_course_include"))
        val bar = Screens.texts(enrolBar)
        assertTrue(bar.toString(), "Start demo now" in bar && bar.none { Regex(" (bt|tv)$").containsMatchIn(it) })
        // and it lies on the screen, under the rows (which take the page's height between it and the title bar)
        Screens.layOut(root)
        val at = IntArray(2).also { enrolBar.getLocationInWindow(it) }
        assertTrue("${at[1]} ${enrolBar.height}", at[1] > root.height / 2 && at[1] + enrolBar.height <= root.height)
        // its buttons' words each on one line (chat beside enrol, on a phone's width)
        assertEquals(listOf(1, 1), listOf("chat_whatsapp_bt", "enroll_now_tv").map { enrolBar.findViewById<TextView>(idOf(screen, it)).lineCount })
        // enrol now opens the enrol sheet: the course with its price
        screen.findViewById<View>(idOf(screen, "enroll_now_tv")).performClick()
        val sheet = Screens.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        Screens.waitFor(sheet) { course["title"].asString in Screens.texts(sheet) }
        assertTrue(Screens.texts(sheet).toString(), "₹${course["cost"].asInt}" in Screens.texts(sheet))
        // one view a place, top to bottom: the course, its price below it, the enrol button below the price
        val name = Screens.withText(sheet, course["title"].asString)!!
        val price = Screens.withText(sheet, "₹${course["cost"].asInt}")!!
        val enrol = sheet.touchables.first { it is TextView && it.text == screen.getString(R.string.enroll_for_free) }
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${top(name)} ${top(price)} ${top(enrol)}", top(name) + name.height <= top(price) && top(price) + price.height <= top(enrol))
        // the price stands at the rows' inset, not at the sheet's edge, with the enrol button close under it (no blank lines between)
        val dp = screen.resources.displayMetrics.density
        val leftOf = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue("${leftOf(price) - leftOf(sheet)} ${top(enrol) - top(price) - price.height}", leftOf(price) - leftOf(sheet) >= 32 * dp && top(enrol) - top(price) - price.height < 48 * dp)
        // the course's features ("3 Video") follow its card with no blank title line between (the course's overview has no text)
        val sheetRows = sheet.findViewById<RecyclerView>(idOf(screen, "course_selling_enroll_dialog_rv"))
        val card = sheetRows.findContainingItemView(name)!!
        val features = Screens.withText(sheet, Screens.texts(sheet).first { it.endsWith(" Video") })!!
        assertTrue("${top(features) - top(card) - card.height}", top(features) - top(card) - card.height in 0 until (48 * dp).toInt())
        // enrolling for free closes the selling page and opens the post-enrolment page, which greets the student in this course
        Thread.sleep(600)   // the page takes no purchase within half a second of opening (BasePaymentActivity.clickTime)
        sheet.touchables.first { it is TextView && it.text == screen.getString(R.string.enroll_for_free) }.performClick()
        val enrolled = Screens.start(PostEnrollmentInfoActivity::class.java, Screens.waitFor { shadowOf(screen).nextStartedActivity })
        val page = enrolled.window.decorView
        Screens.waitFor(page) { Screens.recyclers(page).any { (it.adapter?.itemCount ?: 0) > 0 } }
        assertTrue(screen.isFinishing)
        assertTrue(Screens.texts(page).toString(), screen.getString(R.string.congrats_you_have_been_enrolled_in_coursename_all_the_best)
            .replace("{courseName}", course["title"].asString) in Screens.texts(page))
        // the page reads with margins: each line after its tick, Start learning inset under them, then Know more beside Refer your friend
        Screens.layOut(page)
        val left = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        val coach = Screens.withText(page, screen.getString(R.string.testbook_coach))!!
        val tick = (coach.parent as View).findViewById<View>(idOf(screen, "know_more_iv"))
        val start = page.findViewById<View>(idOf(screen, "start_learning_mb"))
        val (know, refer) = listOf("know_more_mb", "refer_your_friendmb").map { page.findViewById<View>(idOf(screen, it)) }
        assertTrue("${left(tick)} ${left(coach)} ${left(start)}", left(tick) > 0 && left(tick) + tick.width <= left(coach) && left(start) > 0 && left(start) + start.width < page.width)
        assertTrue("${top(start)} ${top(know)} ${top(refer)}", top(start) + start.height <= top(know) && top(know) == top(refer) && left(know) + know.width <= left(refer))
    }

    @Test
    fun enrolledFreeCourseOpensItsDashboardWithTheCourseFromTheBackend() {
        SignedIn.student()
        val course = Screens.data["courses"].asJsonArray
            .map { it.asJsonObject }.first { it["isFree"].asBoolean }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // enrolling in a free course, as the course pages do through the course repository
        CourseRepo(from.resources).enrollCourse(course["id"].asString).blockingGet()
        SelvoLiaActivity.start(from, SelvoLiaBundle(course["id"].asString, course["title"].asString))
        val dashboard = Robolectric.buildActivity(SelvoLiaActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        Screens.waitFor(dashboard.window.decorView) { dashboard.findViewById<View>(idOf(dashboard, "purchased_courses_vp")) != null }

        val toolbar = dashboard.findViewById<View>(idOf(dashboard, "toolbar_actionbar"))
        assertEquals(course["title"].asString, toolbar.findViewById<TextView>(idOf(dashboard, "toolbar_title_tv")).text.toString())
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(idOf(dashboard, "purchased_courses_vp")).visibility)
        // the tabs fit the screen's width, and the Dashboard tab offers no Resume while there is no lesson to resume
        Screens.waitFor(dashboard.window.decorView) { dashboard.findViewById<View>(idOf(dashboard, "purchased_course_dashboard_rv")) != null }
        Screens.layOut(dashboard.window.decorView)
        val tabs = dashboard.findViewById<android.view.ViewGroup>(idOf(dashboard, "purchased_courses_tl"))
        assertTrue("${tabs.getChildAt(0).width} ${tabs.width}", tabs.getChildAt(0).width <= tabs.width)
        assertTrue(dashboard.findViewById<View>(idOf(dashboard, "resume_cta"))?.isShown != true)
        // the Dashboard tab lists the course's chapters, each with the count of its modules (lessons, assignments) done
        val list = dashboard.findViewById<View>(idOf(dashboard, "purchased_course_dashboard_rv"))
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        val (before, after) = dashboard.getString(dashboard.resources.getIdentifier("modules_count", "string", dashboard.packageName)).split("{count}")
        for (chapter in course["chapters"].asJsonArray.map { it.asJsonObject }) {
            val modules = chapter["lessons"].asJsonArray.size() + Screens.data["courseAssignments"].asJsonArray.count { it.asJsonObject["chapter"] == chapter["id"] }
            Screens.waitFor(dashboard.window.decorView) { Screens.withText(list, chapter["title"].asString)?.isShown == true }
            val name = Screens.withText(list, chapter["title"].asString)!!
            val row = Screens.texts(name.parent as View)
            assertTrue(row.toString(), row.any { it.startsWith(before) && it.endsWith(after) && Regex("\\d+/$modules").matches(it.removePrefix(before).removeSuffix(after)) })
            // the row is a card that gives the chapter's name, and its count under it
            val count = (name.parent as View).findViewById<View>(idOf(dashboard, "completed_items_tv"))
            assertTrue("${top(name)} ${top(count)}", top(count) >= top(name) + name.height)
            assertTrue(generateSequence(name.parent as View) { it.parent as? View }.any { it is com.google.android.material.card.MaterialCardView })
        }
    }

    @Test
    fun aCouponForThePaidCourseLowersThePriceOnItsSellingPage() {
        SignedIn.student()
        val coupon = Screens.data["coupons"].asJsonArray.map { it.asJsonObject }.first { it["code"].asString == "QUANT100" }
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == coupon["products"].asJsonArray[0] }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        VelviRaActivity.launchWithCourse(from, course["id"].asString)
        val screen = Screens.start(VelviRaActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = screen.window.decorView
        // the course is bought, not enrolled in: its buy bar offers a coupon
        val applyCoupon = screen.findViewById<View>(idOf(screen, "apply_coupon_tv"))
        Screens.waitFor(root) { applyCoupon.isShown }
        applyCoupon.performClick()
        val sheet = Screens.waitFor { Screens.fragments(screen.supportFragmentManager).filterIsInstance<DraveToBottomSheet>().firstOrNull()?.view }
        sheet.findViewById<EditText>(idOf(screen, "coupon_code_et")).setText(coupon["code"].asString)
        sheet.findViewById<View>(idOf(screen, "apply_tv")).performClick()
        // the bar's price is the course's less the coupon's amount
        val price = screen.findViewById<View>(idOf(screen, "buy_course_include")).findViewById<TextView>(idOf(screen, "new_cost_tv"))
        Screens.waitFor(root) { price.text.toString() == "₹${course["cost"].asInt - coupon["discountValue"].asInt}" }
    }
}
