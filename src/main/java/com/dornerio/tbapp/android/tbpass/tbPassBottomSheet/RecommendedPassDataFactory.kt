package com.dornerio.tbapp.android.tbpass.tbPassBottomSheet

import app.goalpage.GoalSubscriptionViewModel

class RecommendedPassDataFactory(
    private val goalId: String,
    private val only: TBPassBottomSheetRecommendedOnly
) :
    Function0<GoalSubscriptionViewModel> {

    /**
     * Same as PassDataFactory but reads passSource from the recommended-only sheet; null becomes an
     * empty string and order is always Sorted.
     */
    override fun invoke(): GoalSubscriptionViewModel {
        return GoalSubscriptionViewModel(
            goalId,
            only.passSource ?: "",
            GoalSubscriptionViewModel.SortOrder.Sorted
        )

    }

}
