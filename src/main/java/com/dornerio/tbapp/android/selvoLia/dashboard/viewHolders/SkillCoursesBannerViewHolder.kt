/*
 * Binds a skill-course banner image. For a clickable test banner with a test id, it also adds a
 * tap that either shows AlmostThereDialogFragment with the required percentage or starts a test
 * attempt marked as coming from "Live Courses". Every other banner is made non-clickable.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ImageOnlyBinding2
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import com.dornerio.tbapp.android.selvoLia.skillCourse.AlmostThereDialogFragment
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import imageloading.ImageLoader

class SkillCoursesBannerViewHolder(
    val context: Context,
    val binding: ImageOnlyBinding2
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        skillCoursesBanner: SkillCoursesBanner,
        childFragmentManager: FragmentManager?
    ) {
        // An empty URL skips loading and clears any previous image of a recycled view.
        if (skillCoursesBanner.bannerUrl.isNotEmpty()) ImageLoader.loadUrlDirect(
            itemView.context,
            ImageLoader.withScheme(skillCoursesBanner.bannerUrl),
            binding.imageView
        ) else binding.imageView.setImageDrawable(null)

        // A tap does anything only when all three conditions hold at bind time.
        if (skillCoursesBanner.isTestBanner && skillCoursesBanner.tId != null && skillCoursesBanner.isClickable) {
            binding.imageView.setOnClickListener {

                // When shouldShowPopUp is set, a null reqPercentage makes the tap do nothing. A
                // non-null value requires a non-null childFragmentManager, because it is asserted
                // with !!.
                if (skillCoursesBanner.shouldShowPopUp) {
                    if (skillCoursesBanner.reqPercentage != null) {
                        val dialogFragment = AlmostThereDialogFragment.newInstance(skillCoursesBanner.reqPercentage!!)
                        dialogFragment.show(
                            childFragmentManager!!,
                            "AlmostThereDialogFragment"
                        )
                    }
                } else {
                    // tId is read again at tap time, and a null value at that moment skips the
                    // launch.
                    skillCoursesBanner.tId?.let {
                        val params = TestAttemptStartParams(it,
                            fromScreen = "Live Courses"

                        )
                        TestAttemptLauncher.startTestAttempt(context, params)
                    }
                }

            }
        } else {
            // setOnClickListener marks the view clickable even when passed null, so isClickable is
            // set to false after it. This stops a recycled banner from reacting to taps.
            binding.imageView.setOnClickListener(null)
            binding.imageView.isClickable = false
        }
    }
}
