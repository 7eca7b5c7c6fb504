/*
 * Each test uses a Robolectric FragmentActivity as context, builds or inflates a binding, puts
 * texts through it and reads them back by view id name with Screens.text, so a binding field wired
 * to the wrong id fails.
 */
package app

import analytics2.TotalStudyHoursViewHolder
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.course.viewholder.TopRecruitersViewHolder
import app.databinding2.TopRecruiterBinding
import app.testseries.binding.ThanksBaseBinding
import com.dornerio.tbapp.Screens
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import dashboard.callbacks.ActionCallbacks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** What a holder writes through its binding shows in the views whose ids name it. */
@RunWith(RobolectricTestRunner::class)
class BindingTextsTest {

    /**
     * Runs after every test, failed ones included.
     */
    @After
    fun settle() = Screens.settle()

    /**
     * JUnit makes a new instance per test, so each test builds its own activity on first use.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    @Test
    fun aTopRecruiterShowsItsTitleAndDescriptionInTheirOwnViews() {
        // the views the binding looks up, under a root tagged as an inflated layout's
        val root = ConstraintLayout(host).apply { tag = "layout/top_recruiter_0" }
        // Ids are resolved from their names so they match what the binding's lookup finds.
        listOf("top_rec_tv", "descriptionTv").forEach { root.addView(TextView(host).apply { id = Screens.idOf(host, it) }) }
        root.addView(ImageView(host).apply { id = Screens.idOf(host, "top_recruiter_iv") })
        // The bound info holds a logo address, a title and a description; only the two texts are
        // checked.
        TopRecruitersViewHolder(TopRecruiterBinding(null, root)).bind(CalveDexTopRecruitersInfo("logo.png", "Top recruiters", "Banks and PSUs"))
        assertEquals(listOf("Top recruiters", "Banks and PSUs"), listOf("top_rec_tv", "descriptionTv").map { Screens.text(root, it) })
    }

    /**
     * The top axis label, 25, is the first multiple of five not below 23, and label_tv is expected
     * to stay blank.
     */
    @Test
    fun theStudyHoursGraphLabelsItsAxisInOrder() {
        val holder = TotalStudyHoursViewHolder.create(LayoutInflater.from(host), FrameLayout(host))
        val data = ClassAnalysisRankAndScoreData().apply { graphDataAvailable = true; maxWatchLogDuration = 23 }
        // The callbacks do nothing; the test only reads labels.
        holder.bind(data, object : ActionCallbacks {
            override fun onPrimaryAction() {}
            override fun onSecondaryAction() {}
        })
        // a longest day of 23 minutes splits into five steps of 5
        assertEquals(listOf("5", "10", "15", "20", "25", ""),
            listOf("one_tv", "two_tv", "three_tv", "four_tv", "five_tv", "label_tv").map { Screens.text(holder.itemView, it) })
    }

    @Test
    fun theThanksTextsShowInTheirOwnViews() {
        // With attachToParent false the binding's root is the inflated layout, not the
        // FrameLayout.
        val binding = DataBindingUtil.inflate<ThanksBaseBinding>(LayoutInflater.from(host), R.layout.scholarship_course_promotion_text_notwon, FrameLayout(host), false)
        // Texts go in through the binding's fields directly; no holder is involved.
        binding.titleText.text = "Thank you"
        binding.subtitleText.text = "Better luck next time"
        binding.continueText.text = "Continue"
        assertEquals(listOf("Thank you", "Better luck next time", "Continue"),
            listOf("thanks_title_tv", "thanks_subtitle_tv", "continue_tv").map { Screens.text(binding.root, it) })
    }
}
