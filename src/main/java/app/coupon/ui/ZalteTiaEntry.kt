package app.coupon.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import app.garvinor.viewmodels.DalteViaVideoViewModel
import educator.profile.EducatorProfileViewModel

/**
 * The course video screen's content: the portrait video page of the entity, with the promoted
 * entity as its course and the dark mode of the system theme.
 */
@Composable
fun ZalteTiaEntry(
    viewModel: DalteViaVideoViewModel,
    educatorProfileViewModel: EducatorProfileViewModel,
    goalId: String?,
    parentId: String,
    entityId: String,
    promoEntityId: String?,
    fragmentManager: FragmentManager,
    parentType: String,
    onClickWatchIntro: (String) -> Unit,
    onGive: (String?, Int) -> Unit,
    onGoalSelected: (String, String) -> Unit,
    onCouponGoalSelected: (String?, String?, String) -> Unit
) {
    DalteViaVideoPagePortrait(
        viewModel = viewModel,
        educatorProfileViewModel = educatorProfileViewModel,
        subscribedGoalId = goalId,
        parentId = parentId,
        entityId = entityId,
        courseId = promoEntityId,
        parentType = parentType,
        fragmentManager = fragmentManager,
        isDarkMode = isSystemInDarkTheme(),
        onClickWatchIntro = onClickWatchIntro,
        onRateClick = onGive,
        onBuyClick = onGoalSelected,
        onBuyClickWithCoupon = onCouponGoalSelected
    )
}
