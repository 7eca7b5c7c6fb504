/*
 * Builds the items of the course landing list from one UI state, adding each section only when its
 * part of that state is present. Sections appear in the order they are added: title, feedback
 * button, discount offer, educator card, then a header and one card per course. An educator click
 * stores that educator's id in a shared holder and opens the bottom sheet. A course click starts
 * DalteViaActivity for that course.
 */
package app.coupon.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.ui.fragments.courses.allCourses.GoalCourseModel
import com.dornerio.tbapp.tb_super.ui.course.courseLanding.DalteViaActivity
import app.coupon2.SuperDiscountOffer
import app.ui.compose.EducatorContent
import app.goal.course.render as GoalCourseCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.ui.typography.ThemeColors
import app.course.state.DalteViaVideoUiState
import app.garvinor.viewmodels.DalteViaVideoViewModel

/**
 * The item lambdas use these captured values: selectedEducatorId is written on an educator click,
 * and courseLongState is read when the offer composes.
 */
@OptIn(ExperimentalMaterialApi::class)
class CourseLandingContent(
    private val state: DalteViaVideoUiState,
    private val viewModel: DalteViaVideoViewModel,
    private val onButtonClick: (String?, Int) -> Unit,
    private val courseLongState: MutableState<Long>,
    private val onCouponApply: (String?, String?, String) -> Unit,
    private val goalId: String?,
    private val changed: Int,
    private val selectedEducatorId: MutableState<String?>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val context: Context
) : (LazyListScope) -> Unit {
    /**
     * Every section is optional, so with no title, the feedback flag off, and a null coupon,
     * educator and course list, no items are added at all.
     */
    override fun invoke(LazyColumn: LazyListScope) {
        state.entityInfo?.title?.let {
            LazyColumn.item(content = { TitleItemLambda(it)(this) })
        }

        if (state.showFeedbackComponent) {
            LazyColumn.item(content = { ButtonItemLambda(viewModel, onButtonClick, state)(this) })
        }

        // courseLongState.value is read inside the item, so the offer recomposes when that holder
        // changes; a claim goes through BuyCouponAction with this coupon.
        state.coupon?.let { coupon ->
            LazyColumn.item {
                SuperDiscountOffer(
                    userName = AppPrefs.getName(),
                    coins = courseLongState.value,
                    obreDexDiscountOfferCouponModel = coupon,
                    onClaimClick = BuyCouponAction(onCouponApply, coupon, state)
                )
            }
        }

        // The meet-teacher header and the educator card come as a pair, both only when an educator
        // profile exists.
        state.educatorProfile?.let { educator ->
            LazyColumn.item(content = SuperTeacherComposables.meetTeacherContent)
            LazyColumn.item {
                // The educator card in its compiled form: educator, subject, modifier, colour (packed),
                // tag handed back on a click, the click, then composer, changed and defaults.
                EducatorContent(
                    educator,
                    goalId,
                    Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    ),
                    ThemeColors.Lime300.value.toLong(),
                    "ZalteTia Free Lesson",
                    { educatorid, _ ->
                        selectedEducatorId.value = educatorid
                        // show() is a suspend call, so it runs in the given scope; the id is
                        // stored before the launch, so it is already set when the sheet begins to
                        // open.
                        scope.launch {
                            sheetState.show()
                        }
                    },
                    currentComposer,
                    0,
                    0
                )
            }
        }

        // A null course list adds nothing, but an empty one still adds the more-courses header
        // with no cards after it.
        state.courses?.let {
            LazyColumn.item(content = SuperTeacherComposables.moreCoursesContent)

            // Keying by course id keeps each item's state with its course as the list changes;
            // duplicate ids make the lazy list throw.
            LazyColumn.items(
                it,
                key = { course ->
                    course.id
                },
                contentType = { null }
            ) { course ->
                val data = GoalCourseModel(
                    course.id,
                    course.courseName,
                    course.coachingName,
                    "",
                    course.facultyName,
                    course.lessonsCount,
                    goalId ?: ""
                )
                // The model gets an empty fourth field, and an empty goal id when goalId is null;
                // source is empty when goal meta or its title is missing.
                GoalCourseCard(
                    course = data,
                    // Less top padding when the course has no ribbon above the card
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = if (course.goalCourseCardBadgeDetails.ribbonText == "") 6.dp else 16.dp
                    ),
                    source = state.goalMeta?.goalTitle ?: "",
                    badgeDetails = course.goalCourseCardBadgeDetails,
                    onClick = {
                        DalteViaActivity.launch(
                            context,
                            course.id,
                            goalId ?: "",
                            "FreeLessonVideoPage",
                            false
                        )
                    }
                )
            }
        }
    }
}
