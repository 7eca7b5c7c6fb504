package com.dornerio.tbapp.qna_module.questionAnswersMcq

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MCQ page of a chapter (opened as its related-MCQ list opens it) shows the chapter's questions with their options, its course's chapters as related MCQs and its exam's free tests. */
@RunWith(RobolectricTestRunner::class)
class QuestionAnswersJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun aChaptersMcqPageShowsItsQuestionsAndOptions() {
        SignedIn.student()
        val course = Screens.data["practiceCourses"].asJsonArray[0].asJsonObject
        val chapter = course["chapters"].asJsonArray[0].asJsonObject
        val question = chapter["questions"].asJsonArray[0].asJsonObject
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        QuestionAnswersActivity.start(from, chapter["id"].asString, true)
        val page = Screens.start(QuestionAnswersActivity::class.java, shadowOf(from).nextStartedActivity)
        val root = page.window.decorView
        Screens.waitFor(root, frames = true) { "${chapter["title"].asString} Question" in Screens.texts(root) }
        Screens.waitFor(root, frames = true) { (listOf(question["text"].asString) + question["options"].asJsonArray.map { it.asString }).all { t -> pages(root).any { t in it } } }
        // the questions name their course's exam, so the page lists the course's chapters as related MCQs
        Screens.waitFor(root, frames = true) { Screens.texts(root).containsAll(course["chapters"].asJsonArray.map { it.asJsonObject["title"].asString }) }
        // and its exam's free tests: the tests, not quizzes, of the exam's series that need no purchase
        val free = Screens.data["testSeries"].asJsonArray.map { it.asJsonObject }.filter { course["target"] in it["targets"].asJsonArray }.flatMap { ts ->
            ts["tests"].asJsonArray.map { it.asJsonObject }.filter { it["isQuiz"]?.asBoolean != true && (it["isFree"].asBoolean || ts["isFree"].asBoolean) } }
        Screens.waitFor(root, frames = true) { free.isNotEmpty() && Screens.texts(root).containsAll(free.map { it["title"].asString }) }
    }

    /** What the page's web views show (the question and its options are drawn as HTML). */
    private fun pages(v: View): List<String> = when (v) {
        is WebView -> listOfNotNull(shadowOf(v).lastLoadDataWithBaseURL?.data ?: shadowOf(v).lastLoadData?.data)
        is ViewGroup -> (0 until v.childCount).flatMap { pages(v.getChildAt(it)) }
        else -> emptyList()
    }
}
