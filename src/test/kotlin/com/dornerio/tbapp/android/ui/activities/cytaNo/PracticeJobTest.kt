package com.dornerio.tbapp.android.ui.activities.cytaNo

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.course.holder.BaseCourseModule
import app.cytano.questions.CytaNoQuestionViewModel
import app.cytano.ui.SharedViewModelProvider
import app.cytano.viewmodel.CytaNoViewModel
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.analysis.CytaNoAnalysisFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.drawer.PracticeRevampDrawerFragment
import com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.reattempt.ReattemptPracticeFragment
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.events.EventSuccess
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CytaNoRepository
import de.greenrobot.event.EventBus
import dispatcher.AnalyticsDispatcher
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

/** Practice: a course's practice module opens its questions from the backend; once they are answered, the analysis scores them, and an attempted practice opens on its analysis. */
@RunWith(RobolectricTestRunner::class)
class PracticeJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aPracticesQuestionsAreAnsweredAndTheAnalysisScoresThem() {
        SignedIn.student()
        val practice = Screens.data["practices"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["course"] }
        val questions = practice["questions"].asJsonArray.map { it.asJsonObject }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as a course page's practice module tap sends it
        val chapter = course["chapters"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["chapter"] }["title"].asString
        BaseCourseModule.initBaseCourseValtaRa(Pair(host, CytaNoNewBundle(course["id"].asString, practice["id"].asString,
            practice["chapter"].asString, chapter, course["title"].asString)))
        val next = Screens.waitFor { shadowOf(host).nextStartedActivity }
        assertEquals(CytaNoActivity::class.java.name, next.component!!.className)
        val screen = Screens.start(CytaNoActivity::class.java, next)
        val root = screen.window.decorView

        Screens.waitFor(root) { pages(root).size == questions.size }
        // a practice of fewer than three questions points its first question's save icon out: the tooltip says what the
        // icon does, and its Got it closes it
        val tip = Screens.waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing } }
        assertEquals(listOf("Save a question to revise it later from your saved questions", "Got it"), Screens.texts(tip.contentView))
        tip.contentView.findViewById<View>(Screens.idOf(host, "gotItBtn1")).performClick()
        assertFalse(tip.isShowing)
        val shown = pages(root).map { shadowOf(it).lastLoadDataWithBaseURL.data }
        questions.forEachIndexed { i, q -> assertTrue(shown[i].contains(q["text"].asString)) }

        // the page's script hands the tapped option's number to its bridge: the first right, the second wrong
        val bridges = pages(root).map { shadowOf(it).getJavascriptInterface("Android1") as CytaNoQuestionViewModel }
        bridges[0].onAnsweredCorrect(0, questions[0]["answer"].asString)
        bridges[1].onAnsweredWrong(1, "${questions[1]["answer"].asInt % questions[1]["options"].asJsonArray.size() + 1}")

        assertEquals("1", marks(screen, questions.size))   // marks obtained: one right answer
        // the analysis reads as a page: the greeting over the line under it, the score under its label and beside its
        // total, each count (one right, one wrong, none skipped) beside its label, row under row; the marking shows only
        // from the info icon beside the score, and the panel's close icon hides it again
        val analysis = screen.supportFragmentManager.fragments.filterIsInstance<CytaNoAnalysisFragment>().first().requireView()
        val at = { name: String -> analysis.findViewById<View>(Screens.idOf(screen, name)) }
        // the analysis covers the questions it is added over (their number bar showed through it)
        assertTrue(analysis.background?.opacity == android.graphics.PixelFormat.OPAQUE)
        Screens.layOut(screen.window.decorView)
        val header = Screens.texts(at("txtScore").parent as View)
        assertTrue(header[0].startsWith("Good work "))
        assertEquals(listOf("Keep practicing, keep improving", "Score", "1", "/${questions.size}"), header.drop(1))
        assertEquals(counts(1, 1, questions.size - 2), Screens.texts(at("binding_1")))
        above(at("course_practice_analysis_header_subtitle_tv"), at("course_practice_analysis_header_title_tv"))
        above(at("course_practice_analysis_header_title_tv"), at("txtScore"))
        above(at("txtScore"), at("textView39"))
        beside(at("textView39"), at("infoToolTipTv"))
        listOf("correct_tv" to "binding_2", "incorrect_tv" to "binding_4", "skipped_tv" to "binding_5").forEach { (label, count) -> beside(at(label), at(count)) }
        above(at("correct_tv"), at("incorrect_tv"))
        beside(at("infoToolTipTv"), at("imgInfo"))
        assertFalse(at("textView46").isShown || at("imgClose").isShown)
        Screens.idle()   // taps come half a second apart at least
        at("imgInfo").performClick()
        Screens.layOut(screen.window.decorView)
        assertEquals("• 1 correct question equals 1 mark", Screens.text(analysis, "textView46").lines()[0])
        above(at("textView39"), at("textView46"))
        beside(at("textView46"), at("imgClose"))
        at("imgClose").performClick()
        assertFalse(at("textView46").isShown)

        // under the analysis, the practice's chapter and the module that follows it in the course (the chapter's first assignment)
        Screens.waitFor(root) { at("next_activity_name_cl").isShown }
        assertEquals(listOf(chapter, "Next: Assignment"), listOf("category_name_tv", "next_entity_tv").map { Screens.text(analysis, it) })
        // both on one bar at the page's foot, the chapter first (they stood loose at the screen's edge under the analysis)
        Screens.layOut(screen.window.decorView)
        beside(at("category_name_tv"), at("next_entity_tv"))
        assertTrue(box(at("next_entity_tv")).bottom <= box(analysis).bottom && box(at("next_entity_tv")).top > box(analysis).bottom - 100 * screen.resources.displayMetrics.density)

        // opened again, the attempted practice goes straight to its analysis, from the answers the backend kept
        val again = Screens.start(CytaNoActivity::class.java, next)
        assertEquals("1", marks(again, questions.size))
        val counted = again.supportFragmentManager.fragments.filterIsInstance<CytaNoAnalysisFragment>().first().requireView()
        assertEquals(counts(1, 1, questions.size - 2), Screens.texts(counted.findViewById(Screens.idOf(again, "binding_1"))))
    }

    /** A payment made while a practice is open (here a free enrolment, as the payment screens announce it) reopens the
     *  practice, so its new access shows. */
    @Test
    fun aPaymentMadeOnAPracticeReopensIt() {
        SignedIn.student()
        val practice = Screens.data["practices"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["course"] }
        val chapter = course["chapters"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["chapter"] }["title"].asString
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseCourseModule.initBaseCourseValtaRa(Pair(host, CytaNoNewBundle(course["id"].asString, practice["id"].asString,
            practice["chapter"].asString, chapter, course["title"].asString)))
        val screen = Screens.start(CytaNoActivity::class.java, Screens.waitFor { shadowOf(host).nextStartedActivity })
        Screens.waitFor(screen.window.decorView) { pages(screen.window.decorView).isNotEmpty() }

        EventBus.getDefault().post(EventSuccess(EventSuccess.TYPE.PAYMENT_COMPLETED_FREE))
        assertTrue(screen.isFinishing)
        assertEquals(CytaNoActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /** Set for every question, a language shows on the questions that have it; a later one without it stays in English. */
    @Test
    fun aLanguageForAllQuestionsLeavesTheOnesWithoutItInEnglish() {
        SignedIn.student()
        val practice = Screens.data["practices"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["course"] }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseCourseModule.initBaseCourseValtaRa(Pair(host, CytaNoNewBundle(course["id"].asString, practice["id"].asString,
            practice["chapter"].asString, "", course["title"].asString)))
        val screen = Screens.start(CytaNoActivity::class.java, Screens.waitFor { shadowOf(host).nextStartedActivity })
        Screens.waitFor(screen.window.decorView) { pages(screen.window.decorView).isNotEmpty() }
        val shared = SharedViewModelProvider.getSharedViewModel(screen)
        val questions = shared.practiceResponses!!.questionsResponse.cytaNoQuestions
        questions[0].hn = questions[0].en   // only the first question has a Hindi text
        shared.setLanguage("hn")
        assertEquals(listOf("hn") + List(questions.size - 1) { "en" }, questions.map { it.showQuestionInEnglish.value })
    }

    /** A module marked incomplete: the answer of the backend follows the loading state that the marking showed. */
    @Test
    fun aModuleMarkedIncompleteGetsItsAnswer() {
        SignedIn.student()
        val practice = Screens.data["practices"].asJsonArray[0].asJsonObject
        val model = CytaNoViewModel(RuntimeEnvironment.getApplication(), CytaNoRepository())
        model.markModuleIncomplete(CytaNoBundle(practice["course"].asString, practice["id"].asString))
        Screens.waitFor { model.getCompleteModuleLiveData().value as? RequestResult.Success }
    }

    /** The analysis' counts as they read, each after its label. */
    private fun counts(correct: Int, incorrect: Int, skipped: Int) =
        listOf("Correct", "$correct", "Incorrect", "$incorrect", "Skipped", "$skipped")

    /** A study-tab practice shows its questions with the drawer of them, the cards that open its filter and its analysis,
     *  and keeps the student's answers: opened again, its analysis counts them. */
    @Test
    fun aStudyPracticesDrawerHasItsFilterAndAnalysisCards() {
        SignedIn.student()
        val section = Screens.data["studyChapterSections"].asJsonArray[0].asJsonObject
        val practice = section["practices"].asJsonArray[0].asJsonObject
        val questions = Screens.data["practices"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["id"] }["questions"]
            .asJsonArray.map { it.asJsonObject }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as a chapter page's practice card sends it (LanneVexViewHolder)
        AnalyticsDispatcher.dispatch(Pair(host, CytaNoBundle(classId = "", moduleId = practice["id"].asString,
            courseName = practice["title"].asString, sectionId = section["id"].asString, sectionName = section["title"].asString,
            parentType = "galveVan", category = "Practice")))
        val next = Screens.waitFor { shadowOf(host).nextStartedActivity }
        val drawer = loaded(Screens.start(CytaNoActivity::class.java, next), questions.size)
        // its title bar shows what the page sets: the back icon and an empty title (not the app's name)
        val bar = drawer.requireActivity().findViewById<View>(Screens.idOf(host, "toolbar_actionbar"))
        assertEquals(emptyList<String>(), Screens.texts(bar).filter { it.isNotBlank() })
        // the drawer lists the practice's questions, numbered; the page shows the first
        assertEquals(questions.flatMapIndexed { i, q -> listOf("${i + 1}", q["text"].asString) }, Screens.texts(drawer.binding.secondaryList))
        val root = drawer.requireActivity().window.decorView
        assertTrue(shadowOf(pages(root)[0]).lastLoadDataWithBaseURL.data.contains(questions[0]["text"].asString))
        // its page: the number bar with the question's number and its save icon at an icon's size, which says what a tap
        // does, and under it the question's web view filling the page (Robolectric gives a web view no frame, only its
        // measure)
        val web = pages(root)[0]
        val page = web.parent.parent as View
        val save = page.findViewById<ImageView>(Screens.idOf(host, "icon_holder_1"))
        Screens.layOut(root)
        assertEquals(listOf("1"), Screens.texts(page))
        assertEquals("Save question", save.contentDescription)
        assertTrue(save.width in 1..(48 * host.resources.displayMetrics.density).toInt())
        assertTrue(web.measuredWidth == page.width && web.measuredHeight > page.height / 2)
        // each card's label is inside it: the closed drawer's FILTER and ANALYSIS; FILTER opens the filter, with APPLY and
        // CANCEL, and CANCEL closes it
        assertEquals(listOf("FILTER", "ANALYSIS"), cards(drawer))
        drawer.binding.card.performClick()
        assertEquals(listOf("APPLY", "CANCEL"), cards(drawer))
        drawer.binding.secondaryCard.performClick()
        assertEquals(listOf("FILTER", "ANALYSIS"), cards(drawer))

        // the first question answered right (the page's script hands the option's number to its bridge) is kept: opened
        // again, the analysis counts one of them correct
        (shadowOf(pages(root)[0]).getJavascriptInterface("Android1") as CytaNoQuestionViewModel)
            .onAnsweredCorrect(0, questions[0]["answer"].asString)
        Screens.idle()
        val again = loaded(Screens.start(CytaNoActivity::class.java, next), questions.size)
        again.binding.secondaryCard.performClick()
        Screens.waitFor(again.requireActivity().window.decorView) { "Correct" in Screens.texts(again.binding.list) }
        val analysis = Screens.texts(again.binding.list)
        assertEquals("1/${questions.size}", analysis[analysis.indexOf("Correct") + 1])
    }

    /** A study practice whose every question is answered opens again on its reattempt page, its filters over its
     *  questions, without the practice's summary (the page stayed blank). */
    @Test
    fun anAnsweredStudyPracticeOpensOnItsReattemptPage() {
        SignedIn.student()
        val section = Screens.data["studyChapterSections"].asJsonArray[0].asJsonObject
        val practice = section["practices"].asJsonArray[0].asJsonObject
        val questions = Screens.data["practices"].asJsonArray.map { it.asJsonObject }.first { it["id"] == practice["id"] }["questions"]
            .asJsonArray.map { it.asJsonObject }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AnalyticsDispatcher.dispatch(Pair(host, CytaNoBundle(classId = "", moduleId = practice["id"].asString,
            courseName = practice["title"].asString, sectionId = section["id"].asString, sectionName = section["title"].asString,
            parentType = "galveVan", category = "Practice")))
        val next = Screens.waitFor { shadowOf(host).nextStartedActivity }
        val root = loaded(Screens.start(CytaNoActivity::class.java, next), questions.size).requireActivity().window.decorView
        // each question answered on its page, the pager turned to it
        val pager = generateSequence(pages(root)[0] as View) { it.parent as? View }.first { it is ViewPager } as ViewPager
        questions.forEachIndexed { i, q ->
            pager.currentItem = i
            Screens.idle()
            val page = pages(root).first { shadowOf(it).lastLoadDataWithBaseURL.data.contains(q["text"].asString) }
            (shadowOf(page).getJavascriptInterface("Android1") as CytaNoQuestionViewModel).onAnsweredCorrect(i, q["answer"].asString)
        }
        Screens.idle()
        val again = Screens.start(CytaNoActivity::class.java, next)
        val reattempt = Screens.waitFor { again.supportFragmentManager.fragments.filterIsInstance<ReattemptPracticeFragment>().firstOrNull()?.view }
        Screens.waitFor(again.window.decorView) { Screens.texts(reattempt).any { it.startsWith("All questions") } }
    }

    /** The study practice's drawer once its questions have loaded (its cards work only from then on). */
    private fun loaded(screen: CytaNoActivity, count: Int): PracticeRevampDrawerFragment {
        val drawer = Screens.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<PracticeRevampDrawerFragment>().firstOrNull()?.takeIf { it.view != null } }
        Screens.waitFor(screen.window.decorView) { Screens.texts(drawer.binding.secondaryList).size == 2 * count && pages(screen.window.decorView).isNotEmpty() }
        return drawer
    }

    private fun cards(drawer: PracticeRevampDrawerFragment) = Screens.texts(drawer.binding.card) + Screens.texts(drawer.binding.secondaryCard)

    private fun marks(screen: CytaNoActivity, total: Int): String {
        val analysis = { screen.supportFragmentManager.fragments.filterIsInstance<CytaNoAnalysisFragment>().firstOrNull()?.view }
        Screens.waitFor(screen.window.decorView) { analysis()?.let { "/$total" in Screens.texts(it) } == true }
        val texts = Screens.texts(analysis()!!)
        return texts[texts.indexOf("/$total") - 1]
    }

    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun above(a: View, b: View) = assertTrue("${Screens.texts(a)} over ${Screens.texts(b)}", box(a).bottom <= box(b).top)

    /** [b] on [a]'s row, after it. */
    private fun beside(a: View, b: View) = box(a).let { l -> box(b).let { r ->
        assertTrue("${Screens.texts(b)} beside ${Screens.texts(a)}", l.right <= r.left && r.top < l.bottom && l.top < r.bottom) } }

    private fun pages(v: View): List<WebView> =
        (if (v is WebView && shadowOf(v).getJavascriptInterface("Android1") != null) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { pages(v.getChildAt(it)) } else emptyList())
}

