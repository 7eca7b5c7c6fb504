/*
 * Assembles a goal's all-courses page model in one suspend call: the cheapest subscription card,
 * light and dark pitch images and a selectable tag list. The calls run in sequence, with the
 * urgency-strip state steering the subscription request, and any exception becomes
 * RequestResult.Error rather than escaping.
 */
package goal.courses.usecase

import app.educator.usecase.CheapestSubscriptionUseCase
import app.goal.usecases.GetGoalSectionPitchImageUseCase
import app.prefs.ComponentStateRepo
import app.evmevio.GoalSubscriptionPageRepo
import com.dornerio.tbapp.network.RequestResult
import goal.allcourses.model.GoalAllCoursesPageModel
import allcourses.GoalAllCoursesRepositoryImpl
import goal.sectionpitch.models.TagStatsModel

class GetAllCoursesUseCase(
    private val goalAllCoursesRepositoryImpl: GoalAllCoursesRepositoryImpl,
    private val goalSubscriptionPageRepo: GoalSubscriptionPageRepo,
) {
    suspend operator fun invoke(
        goalId: String,
        languageId: String,
    ): RequestResult<GoalAllCoursesPageModel> = try {
        var updatedGoalAllCoursesPageModel = GoalAllCoursesPageModel()
        RequestResult.Loading<GoalAllCoursesPageModel>(updatedGoalAllCoursesPageModel)

        // subscription card
        val isUrgencyStrip = ComponentStateRepo
            .findComponentState("goalPageUrgencyStrip")?.isVisible ?: false

        // A visible urgency strip requests tab selection with prices shown; an absent component
        // state counts as hidden, so prices are hidden.
        val subscriptionCardModel = CheapestSubscriptionUseCase(goalSubscriptionPageRepo)
            .getCheapestSubscription(
                goalId = goalId, isTabSelection = isUrgencyStrip, hidePrice = !isUrgencyStrip
            )

        val pitchImagesMap = GetGoalSectionPitchImageUseCase(goalSubscriptionPageRepo)
            .fetchPitchImages(goalId)?.sectionPitchImagesModel
        // A missing map or key leaves these null, and orEmpty below turns them into empty strings.
        val pitchTypeCourseLight = pitchImagesMap?.get("courses_light")
        val pitchTypeCourseDark = pitchImagesMap?.get("courses_dark")

        val fetchedTags = goalAllCoursesRepositoryImpl.getAllTagsForClasses(goalId, languageId)
        // A null title or id throws here, and the catch turns that into an Error result.
        val tags = fetchedTags?.classes?.map { tag ->
            TagStatsModel(
                tagName = tag.titles!!, tagId = tag.id!!, isSelected = false
            )
        }?.toMutableList()
        // A null tag list skips both steps and tagList stays null; otherwise [Maths, Physics]
        // becomes [All Courses (empty id, selected), Maths, Physics].
        tags?.add(0, TagStatsModel("All Courses", "", false))
        tags?.firstOrNull()?.let { tag ->
            tags[0] = tag.copy(isSelected = true)
        }

        RequestResult.Success(
            updatedGoalAllCoursesPageModel.copy(
                cheapestSubscriptionOfGoal = subscriptionCardModel,
                pitchImageDark = pitchTypeCourseDark.orEmpty(),
                pitchImageLight = pitchTypeCourseLight.orEmpty(),
                tagList = tags
            ),
        )
    } catch (exception: Exception) {
        RequestResult.Error(exception)
    }

}
