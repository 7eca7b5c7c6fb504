package com.dornerio.tbapp.android.ui.activities.testpromotion

import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.SignedIn
import com.dornerio.tbapp.android.ui.activities.recommendation.RecommendationActivity
import com.dornerio.tbapp.android.ui.activities.testSeries.TestSeriesActivity
import com.dornerio.tbapp.models.SectionTitle2Clicked
import com.dornerio.tbapp.models.testpromotion.TestPromoStartParams
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import de.greenrobot.event.EventBus
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A section's "view all" on the result card opens what the stand-in recommends after the test: the paid course of its goal. */
@RunWith(RobolectricTestRunner::class)
class RecommendationJobTest {

    @After
    fun settle() = Screens.settle()

    @Test
    fun resultCardOpensTheRecommendedCourses() {
        val series = Screens.data["testSeries"].asJsonArray[0].asJsonObject
        val test = series["tests"].asJsonArray[0].asJsonObject
        val course = Screens.data["courses"].asJsonArray.map { it.asJsonObject }
            .first { !it["isFree"].asBoolean && it["goal"].asString == series["goal"].asString }
        SignedIn.student()
        val host = Screens.start(TestSeriesActivity::class.java, android.content.Intent())
        TestPromotionActivity.start(host, TestPromoStartParams(test["id"].asString, -1, true, Date(), "TEST",
            testName = test["title"].asString, isLiveModule = false, shouldShowFeedback = true, showTestTarget = true))
        val result = Screens.start(TestPromotionActivity::class.java, shadowOf(host).nextStartedActivity)

        // the section title's "view all", as its holder posts it (SectionTitleViewHolder.onCtaClick)
        val section = SectionTitleViewType2(null, null, 0, SectionTitleViewType2.SOURCE_APP_STRINGS)
            .apply { type = SectionTitleViewType2.TYPE_LIVE_COACHING }
        EventBus.getDefault().post(SectionTitle2Clicked(section))
        val next = Screens.waitFor { shadowOf(result).nextStartedActivity }
        assertEquals(RecommendationActivity::class.java.name, next.component!!.className)

        val page = Screens.start(RecommendationActivity::class.java, next).window.decorView
        Screens.waitFor(page) { course["title"].asString in Screens.texts(Screens.recyclers(page).single()) }
        assertTrue(Screens.texts(page).toString(), "Special offer" in Screens.texts(page))   // the bar's title, not the resource's name
        // the title stands clear of the back arrow's picture, in a bar over the list (it ran into the arrow)
        val (back, title) = listOf("toolbar_navigation_iv", "toolbar_title_tv").map { page.findViewById<android.view.View>(Screens.idOf(page.context, it)) }
        val at = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) } }
        val arrowEnd = at(back)[0] + (back.width + ((back as android.widget.ImageView).drawable?.intrinsicWidth ?: 0)) / 2
        assertTrue("${at(title)[0]} $arrowEnd", at(title)[0] - arrowEnd >= 8 * page.resources.displayMetrics.density)
        assertTrue(at(title)[1] + title.height <= at(Screens.recyclers(page).single())[1])
        // each course reads as a card across the list, its name over its live classes
        val list = Screens.recyclers(page).single()
        val name = Screens.withText(list, course["title"].asString)!!
        val card = generateSequence(name as android.view.View) { it.parent as? android.view.View }.first { it is com.google.android.material.card.MaterialCardView }
        assertTrue("${card.width} ${list.width}", card.width > list.width * 3 / 4 && Screens.text(card, "label_text").endsWith("Live class"))
    }
}
