/*
 * Builds RecyclerView rows that host a Compose course card. create inflates the layout through
 * data binding and wraps it in a holder, and bind maps a Class into a GoalCourseModel. To do that,
 * bind totals three feature counts, picks the first language tag and derives badge details. The
 * card's click opens the course landing activity with the shared view model's goal id.
 */
package app.syrilin.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.goal.course.render
import app.databinding7.ComposeRootBinding
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.testbookSelect.response.FeaturesItem
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseCardBadgeDetails
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel
import com.dornerio.tbapp.tb_super.R
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity

class CourseCardViewHolder(
    private val binding: ComposeRootBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES: Int = R.layout.layout_super_landing_course_card

        /**
         * attachToParent is false because RecyclerView attaches the holder's view itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ) = DataBindingUtil.inflate<ComposeRootBinding>(
            inflater,
            layoutRes,
            viewGroup,
            false
        ).let {
            CourseCardViewHolder(it)
        }

        @get:LayoutRes
        val layoutRes: Int
            get() = LAYOUT_RES
    }

    fun bind(
        course: Class,
        clickListener: SyriLinSharedViewModel
    ) {
        var totalFeatureCount = 0
        // Null entries are dropped, and a null class info, feature block or list leaves
        // featureTypes null and the total at zero.
        val featureTypes: List<FeaturesItem>? = course.classInfo?.classFeature?.features?.filterNotNull()
        var featureCount: String = ""

        // Sum of live class, video and doubt class counts
        if (featureTypes != null) {
            for (featureItem: FeaturesItem in featureTypes) {
                // A null type becomes empty and matches none of the three names, and a null count
                // adds zero; for example, Live Class 10, Video 25 and Notes 4 gives 35.
                if ((featureItem.type ?: "") == "Live Class") {
                    totalFeatureCount += featureItem.count ?: 0
                }

                if ((featureItem.type ?: "") == "Video") {
                    totalFeatureCount += featureItem.count ?: 0
                }

                if ((featureItem.type ?: "") == "Doubt Class") {
                    totalFeatureCount += featureItem.count ?: 0
                }
            }
        }
        featureCount = totalFeatureCount.toString()
        // A missing coaching name is shown as an empty string.
        val coachingName:String = course.coachingName ?: ""

        var language : String? = ""
        // With no tags, language stays empty; otherwise it takes the first tag's title, which may
        // be null and then becomes empty through orEmpty below.
        if (!course.classProperties?.languagesTags.isNullOrEmpty()) {
            language = course.classProperties?.languagesTags?.firstOrNull()?.title
        }

        binding.apply {
            // setContent replaces whatever card this recycled holder showed before.
            composeView.setContent {
                AppTheme.ThemeContent {
                    val goalCourseModel = GoalCourseModel(
                        course.id,
                        course.titles.orEmpty(),
                        coachingName,
                        language.orEmpty(),
                        course.courseLogo,
                        featureCount,
                        clickListener.goalId
                    )
                    render(
                        goalCourseModel,
                        Modifier.padding(
                            start = 16.dp,
                            top = if(course.classProperties?.courseBadge == "none") 6.dp else 16.dp,
                            end = 16.dp
                        ),
                        clickListener.goalTitle,
                        badgeDetails = course.getCardBadgeDetails(course).let {
                            GoalCourseCardBadgeDetails(ribbonText = it?.courseCardTag.orEmpty(), bgColor = it?.backgroundColor)
                        },
                    ) {
                        // The context comes from itemView at click time, and a fixed source label
                        // is passed with the course and goal ids.
                        DalteViaActivity.launch(
                            ctx = itemView.context,
                            courseId = course.id,
                            goalId = clickListener.goalId,
                            from = "ZalteTia Landing Page"
                        )
                    }
                }
            }
        }

    }

}
