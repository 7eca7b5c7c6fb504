package com.dornerio.study_module.ui.landingScreen

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.galvevan.search.ChapterRepository
import com.dornerio.study_module.ui.chapterScreen.ChapterActivity
import com.dornerio.study_module.ui.subjectScreen.SubjectActivity
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.bundle.SubjectPageBundle
import com.dornerio.tbapp.models.galveVan.request.SectionRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Study tab: the practice link lists the subjects and the study groups; a tapped subject opens its page, which lists its chapters; a tapped chapter opens its page, which shows its sections' practices and PDF notes, and its lessons a swipe away. */
@RunWith(RobolectricTestRunner::class)
class StudyTabJobTest {

    @After
    fun close() = Screens.settle()

    @Test
    fun aSubjectOfTheStudyTabOpensItsPage() {
        SignedIn.student()
        val chapters = Screens.data["studyChapters"].asJsonArray.map { it.asJsonObject }
        val subjects = chapters.map { it["subject"].asString }.distinct()
        val group = Screens.data["superGroups"].asJsonArray[0].asJsonObject["title"].asString
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as the test hub's quick-access bar opens it (TestSeriesExploreFragment, "practice")
        GalveVanActivity.start(host)
        val page = Screens.start(GalveVanActivity::class.java, shadowOf(host).nextStartedActivity)
        val root = page.window.decorView
        Screens.waitFor(root) { Screens.texts(root).containsAll(subjects + group) }

        // a tap on a subject's card opens its page
        val subject = chapters[0]
        val card = Screens.recyclers(root).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .last { Screens.texts(it) == listOf(subject["subject"].asString) }
        // the subject's tile: its name under its icon, inside the tile (the name stood at the tile's edge, the icon 0 px tall)
        Screens.layOut(root)
        val (icon, name) = listOf("iconIv", "titleTv").map { card.findViewById<View>(Screens.idOf(page, it)) }
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertTrue(icon.isShown && icon.height > 0 && at(icon)[1] + icon.height <= at(name)[1] && at(name)[0] > at(card)[0])
        card.performClick()
        val next = Screens.waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(SubjectActivity::class.java.name, next.component!!.className)
        assertEquals(subject["subjectId"].asString, next.getParcelableExtra<SubjectPageBundle>("pageBundle")!!.subjectId)

        // the subject's page lists its chapters
        val subjectPage = Screens.start(SubjectActivity::class.java, next)
        val subjectRoot = subjectPage.window.decorView
        val own = chapters.filter { it["subjectId"] == subject["subjectId"] }.map { it["title"].asString }
        Screens.waitFor(subjectRoot) { Screens.texts(subjectRoot).containsAll(own) }
        // one view a place: the subject's title above its Get pro button, its chapters below both
        val title = subjectPage.findViewById<View>(Screens.idOf(subjectPage, "pageTitleTv"))
        val pro = subjectPage.findViewById<View>(Screens.idOf(subjectPage, "composeView"))
        val first = Screens.withText(subjectRoot, own[0])!!
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("${top(title)} ${top(pro)} ${top(first)}", top(title) + title.height <= top(pro) && top(pro) + pro.height <= top(first))
        // the bar over the header draws its back arrow at the start and its search at the end (both were empty images)
        val (back, search) = listOf("toolbarNavigationIv", "searchIv").map { subjectPage.findViewById<android.widget.ImageView>(Screens.idOf(subjectPage, it)) }
        val left = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertTrue(listOf(back, search).all { it.isShown && it.drawable != null && top(it) + it.height <= top(title) } && left(back) + back.width <= left(search))
        // a chapter's card reads its name, then its count of questions under it; the header's counts show no empty
        // separators: each shown divider stands beside a shown count
        val count = Screens.withText(subjectRoot, "${chapters[0]["questionCount"].asInt} Practice question")!!
        assertTrue(top(first) + first.height <= top(count))
        Screens.waitFor(subjectRoot) { Screens.text(subjectRoot, "enrolledStudentsTv").isNotEmpty() }
        val header = listOf("lessonsCompletedTv", "subTitleDividerView", "practiceQuestionTv", "subTitleDividerView2", "drariRoTv")
            .map { subjectPage.findViewById<View>(Screens.idOf(subjectPage, it)) }
        assertTrue(header.filterIndexed { i, v -> i % 2 == 0 && v.isShown }.all { (it as android.widget.TextView).text.isNotEmpty() }
                && header.filterIndexed { i, v -> i % 2 == 1 && v.isShown }.all { header[header.indexOf(it) - 1].isShown && header[header.indexOf(it) + 1].isShown })

        // a tap on a chapter's card opens the chapter's page
        Screens.recyclers(subjectRoot).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { it.hasOnClickListeners() && own[0] in Screens.texts(it) }.performClick()
        val chapter = Screens.waitFor { shadowOf(subjectPage).nextStartedActivity }
        assertEquals(ChapterActivity::class.java.name, chapter.component!!.className)
        assertEquals(chapters[0]["id"].asString, chapter.getParcelableExtra<ChapterPageBundle>("pageBundle")!!.chapterId)

        // the chapter's page shows its sections' practices and PDF notes
        val sections = Screens.data["studyChapterSections"].asJsonArray.map { it.asJsonObject }.filter { it["chapterId"] == chapters[0]["id"] }
        val shown = sections.flatMap { s -> listOf(s["title"]) + (s["practices"].asJsonArray + s["notes"].asJsonArray).map { (it.asJsonObject["title"] ?: it.asJsonObject["name"]) } }
        val chapterPage = Screens.start(ChapterActivity::class.java, chapter)
        val chapterRoot = chapterPage.window.decorView
        Screens.waitFor(chapterRoot) { Screens.texts(chapterRoot).containsAll(shown.map { it.asString } + chapters[0]["title"].asString) }
        // its title bar reads what the chapter's page sets, without the app's name
        val bar = Screens.texts(chapterPage.findViewById<android.view.View>(Screens.idOf(chapterPage, "toolbar_actionbar"))).filter { it.isNotBlank() }
        assertTrue(bar.toString(), bar.isNotEmpty() && chapterPage.applicationInfo.loadLabel(chapterPage.packageManager).toString() !in bar)

        // a swipe to the first page shows the sections' lessons
        chapterPage.findViewById<ViewPager2>(Screens.idOf(chapterPage, "chapterVp")).currentItem = 0
        val lessons = sections.flatMap { s -> s["lessons"].asJsonArray.map { it.asJsonObject["name"].asString } }
        Screens.waitFor(chapterRoot) { Screens.texts(chapterRoot).containsAll(lessons) }
    }

    @Test
    fun aChaptersLessonsLoadedAgainKeepOneTopicASection() {
        SignedIn.student()
        val chapter = Screens.data["studyChapters"].asJsonArray[0].asJsonObject
        val sections = Screens.data["studyChapterSections"].asJsonArray.map { it.asJsonObject }
            .filter { it["chapterId"] == chapter["id"] && it["lessons"].asJsonArray.size() > 0 }.map { it["title"].asString }
        // the chapter page's lessons tab loads its sections, then loads them again (its retry, or its view made anew)
        val repo = ChapterRepository(RuntimeEnvironment.getApplication().resources)
        val request = SectionRequest(chapter["subjectId"].asString, chapter["id"].asString)
        runBlocking { repeat(2) { repo.getChapterPageLessonsTabData(request, "") } }
        assertEquals(sections, repo.getSectionTopics().map { it.name })
    }
}
