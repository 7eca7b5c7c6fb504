package app.courses.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.prefs.ComponentStateRepo
import app.prefs.CouponCache
import app.helper.SubscriptionUtil
import com.dornerio.tbapp.models.tb_super.courses.DalteViaLanguage
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import goal.allcourses.model.GoalAllCoursesPageModel
import obredex.allcourses.GoalAllCoursesViewModel

/**
 * Composable function that renders the courses page with optional filtering and selection functionality.
 *
 * @param viewModel ViewModel responsible for managing the state of the page.
 * @param pageModel Model containing the data for the page.
 * @param goalId Unique identifier for the goal.
 * @param goalTitle Title of the goal.
 * @param parentFragmentManager Fragment manager used to handle fragments.
 * @param lightImage Image to display in light mode.
 * @param darkImage Image to display in dark mode.
 * @param selectedFilterKey Key of the selected filter.
 * @param selectedLanguage Language selected for the courses.
 * @param showTags (Optional) Set when the page sits in the landing page's pager: locks the tag
 * pager's swipe and opens the language sheet's variant "2". Defaults to false.
 * @param showPitch (Optional) Set for the user's primary goal: hides the pitch image and keeps the
 * tag header a plain list item instead of a sticky one. Defaults to false.
 *
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RenderAllCoursesPage(
    viewModel: GoalAllCoursesViewModel,
    pageModel: GoalAllCoursesPageModel,
    goalId: String,
    goalTitle: String,
    parentFragmentManager: FragmentManager,
    lightImage: String,
    darkImage: String,
    selectedFilterKey: String,
    selectedLanguage: DalteViaLanguage?,
    showTags: Boolean = false,
    showPitch: Boolean = false,
) {

    // The context is passed down so tag click handlers can record click events.
    val context = LocalContext.current
    // The value is read once inside remember, so this holds the view model's tab index state
    // object itself rather than a copy of its current number; writes to viewModel.tabIndex stay
    // visible here.
    val tabIndex = remember { mutableStateOf(viewModel.tabIndex).value }

    // Not remembered, so every recomposition builds a fresh state from pageModel.tagList; a null
    // tag list leaves the value null.
    val tagsState = mutableStateOf<List<TagStats>?>(pageModel.tagList?.map {
        TagStats(
        id = it.tagId,
        titles = it.tagName,
        isSelected = it.isSelected
    )
    }?.toMutableList())

    // Keyed on the tag list value, so whenever a new list is built the first tag, index 0, is
    // selected again.
    LaunchedEffect(tagsState.value) {
        tagsState.value?.let {
            viewModel.selectTag(0, it)
        }
    }

    // A language change resets the selected tab to the first one; it also runs once on first
    // composition.
    LaunchedEffect(selectedLanguage) {
        viewModel.tabIndex.value = 0
    }

    val cheapestSubscription = pageModel.cheapestSubscriptionOfGoal
    // These three values are remembered without keys, so they are read once per composition
    // lifetime and do not follow later changes to goalId.
    val componentState = remember {
        mutableStateOf(ComponentStateRepo.findComponentState("goalPageUrgencyStrip"))
    }

    val coupon = remember {
        mutableStateOf(CouponCache.getCouponForGoal(goalId))
    }

    val remainingTime = remember {
        // Worked out from the cached coupon at first composition; a later coupon change does not
        // recompute it unless this state is updated.
        mutableStateOf(SubscriptionUtil.getCouponRemainingMillis(coupon.value))
    }

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight().nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // lGoalTitle and lContentRV are the layout references handed to the content so its
        // children can be constrained to each other.
        val (lGoalTitle, lContentRV) = createRefs()
        val listState = rememberLazyListState()

        // Providing null turns off the overscroll effect for everything inside this content.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
            content = { ZalteTiaCouponContent(
                this,
                lGoalTitle,
                lContentRV,
                listState,
                pageModel,
                showPitch,
                lightImage,
                darkImage,
                viewModel,
                selectedLanguage,
                goalId,
                goalTitle,
                showTags,
                parentFragmentManager,
                tagsState,
                context,
                tabIndex,
                cheapestSubscription,
                componentState,
                coupon,
                remainingTime
            )() }
        )
    }
}
