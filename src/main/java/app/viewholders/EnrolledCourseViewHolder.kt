/*
 * Shows one enrolled course as a card in a RecyclerView and opens that course when the card is
 * tapped. The Factory inflates the data-bound card layout; bind then wires the click, fills title,
 * language, instructor, progress and logo, toggles the language line for mini courses and draws
 * the badge ribbon in a Compose view. A tap builds a SelvoLiaBundle from the course, may send
 * analytics events, and starts SelvoLiaActivity with it. Every view that a branch can hide is set
 * both ways on each bind, so a recycled holder shows only the current course's state.
 */
package app.viewholders

import app.analytics.ProductPageState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.NumberFormatUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.SelvoLiaBundle
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoaching
import com.dornerio.tbapp.ui.R
import app.analytics.SkillExploreActivityAttributes
import app.analytics.events.AddCourseTrackEvent
import app.layouts.CourseCardBindingBase
import app.course.listener.ModuleClickListener
import app.forms.LiveRibbon
import app.analytics.events4.SkillExploreActivityEvent
import app.ui.typography.AppTheme
import com.dornerio.tbapp.android.selvoLia.SelvoLiaActivity

class EnrolledCourseViewHolder(private val binding: CourseCardBindingBase) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        @LayoutRes
        private val layoutRes = R.layout.item_enrolled_courses

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): EnrolledCourseViewHolder {
            // attachToParent is false because RecyclerView adds the item view to its parent
            // itself.
            val binding: CourseCardBindingBase = DataBindingUtil.inflate(
                inflater, getLayoutRes(), viewGroup, false
            )
            return EnrolledCourseViewHolder(
                binding
            )
        }

        @LayoutRes
        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    fun bind(
        classes: LiveCoaching,
        clickListener: ModuleClickListener,
        dalteVia: Boolean?,
    ) {
        // The listener is set again on each bind so the lambda captures this course and its flags
        // rather than the ones the holder showed before it was recycled.
        bindClickListener(classes, dalteVia, classes.isForSkillMiniCourses)
        bindDetails(classes)
        // Language info is hidden for mini courses and shown otherwise; setting both cases matters
        // because a recycled holder may come from the other kind of course.
        if (classes.isForSkillMiniCourses) {
            binding.languageInfoTv.setVisibility(View.GONE)
        } else {
            binding.languageInfoTv.setVisibility(View.VISIBLE)
        }

        bindBadge(classes)

    }

    private fun bindClickListener(
        classes: LiveCoaching,
        dalteVia: Boolean?,
        miniCourse: Boolean
    ) {
        binding.root.setOnClickListener {
            onCourseClicked(classes, dalteVia, this, miniCourse)
        }
    }

    /**
     * Builds the bundle that opens the course. The course dashboard tracking event fires only when
     * dalteVia is non-null, while the mini course event depends only on miniCourse.
     */
    private fun onCourseClicked(
        classes: LiveCoaching,
        dalteVia: Boolean?,
        enrolledCourseViewHolder: EnrolledCourseViewHolder,
        miniCourse: Boolean
    ) {

        val courseBundle = SelvoLiaBundle(classes.id, classes.titles)
        // When present, the flag is copied into the bundle and an AddCourseTrackEvent is sent with
        // the course's goal id and goal title, the current screen name and a fixed product type.
        if (dalteVia != null) {
            courseBundle.isDalteVia = dalteVia
            //EnrollCourses-GoToCourseDashboard
            val productPageState = ProductPageState()
            productPageState.productId = classes.goalId
            productPageState.productType = "EnrollCourses-GoToCourseDashboard"
            val currentScreen = AnalyticsRouter.getCurrentScreenName()

            productPageState.screen = currentScreen
            productPageState.productName = classes.goalTitle
            val event = AddCourseTrackEvent(productPageState)
            AnalyticsRouter.trackEvent(event, enrolledCourseViewHolder.binding.root.context)
        }
        courseBundle.isFree = classes.isFree
        courseBundle.goalId = classes.goalId
        courseBundle.goalTitle = classes.goalTitle
        // The activity is started before the mini course event is tracked, and both happen on the
        // same tap whichever way the dalteVia branch went.
        SelvoLiaActivity.launcher.start(enrolledCourseViewHolder.itemView.context, courseBundle)
        if (miniCourse) {
            val analyticsEvent = SkillExploreActivityAttributes()
            analyticsEvent.clickText = "EnrolledMiniCourseClicked"
            analyticsEvent.category = "MiniCourses"
            analyticsEvent.screen = "MiniCourses"
            AnalyticsRouter.trackEvent(
                SkillExploreActivityEvent(analyticsEvent),
                enrolledCourseViewHolder.itemView.context
            )
        }
    }

    private fun bindBadge(classes: LiveCoaching) {
        val ribbonText: String
        val ribbonColor: String
        var isLive = false
        // The ribbon is shown only for a non-empty badge other than "none"; a badge of "liveBatch"
        // gets fixed text, a colour resource id as its colour string and the live flag, and any
        // other badge takes tag and background colour from courseCardBadgeDetails, falling back to
        // empty strings when those details are null.
        if (classes.courseBadge != "none" && classes.courseBadge.isNotEmpty()) {
            binding.composeView.visibility = View.VISIBLE
            if (classes.courseBadge == "liveBatch") {
                ribbonText =  "Live Classes"
                ribbonColor = com.dornerio.tbapp.resource_module.R.color.red60.toString()
                isLive = true
            } else {
                ribbonText = classes.courseCardBadgeDetails?.courseCardTag ?: ""
                ribbonColor = classes.courseCardBadgeDetails?.backgroundColor ?: ""
            }
            // setContent replaces the composition from any earlier bind, so the ribbon reflects
            // the current course.
            binding.composeView.setContent {
                AppTheme {
                    LiveRibbon(
                        modifier = Modifier.wrapContentSize(),
                        text = ribbonText,
                        colorPrimary = ribbonColor,
                        isLiveBatch = isLive,
                    )
                }
            }
        } else {
            binding.composeView.visibility = View.GONE
        }

    }

    /**
     * With no logo any pending load is cancelled and the image view is cleared, so a recycled
     * holder does not keep an earlier course's logo.
     */
    private fun bindLogo(classes: LiveCoaching) {
       val courseLogo = classes.courseLogo
       if (courseLogo != null) {
           // The logo address passes through ensureHttpsUrl before it is loaded into the logo
           // view.
           val url = UiUtils.ensureHttpsUrl(courseLogo)
           val logoView = binding.courseLogo
           UiUtils.loadImage(itemView.context, logoView, url, null)
       } else {
           Glide.with(binding.courseLogo).clear(binding.courseLogo)
       }
    }

    private fun bindDetails(classes: LiveCoaching) {
        binding.courseTitleTv.text = classes.titles
        binding.languageInfoTv.text = classes.languageInfo
        binding.teacherNameTv.text = classes.instructor
        bindProgress(classes)
        bindLogo(classes)
    }

    private fun bindProgress(classes: LiveCoaching) {
        // Progress is shown only when totalModules is known, and modulesCompleted falls back to 0.
        // For example 3 of 4 modules gives (3.0 / 4) * 100 = 75.0 for the percentage text, while
        // the bar gets max 4 and progress 3, so it counts modules rather than percent.
        if (classes.courseProgress?.totalModules != null) {
            val completedModules: Int = classes.courseProgress?.modulesCompleted ?: 0
            val totalModules: Int = classes.courseProgress?.totalModules!!
            val progress = (completedModules.toDouble() / totalModules) * 100
            binding.percentTv.text = NumberFormatUtils.formatDecimal(progress) + "%"
            binding.progressBar.max = classes.courseProgress?.totalModules!!
            binding.progressBar.progress = classes.courseProgress?.modulesCompleted ?: 0
            binding.percentTv.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            // These views are hidden here and shown again in the branch above when progress data
            // is present.
            binding.percentTv.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }
}
