/*
 * Builds a GoalSubscriptionViewModel for one goal when invoked, reading the source tag from the
 * pass bottom sheet at that moment.
 */
package com.dornerio.tbapp.android.tbpass.tbPassBottomSheet

import app.goalpage.GoalSubscriptionViewModel

class PassDataFactory(
    private val goalId: String,
    private val sheet: TBPassBottomSheet
) :
    Function0<GoalSubscriptionViewModel> {

    override fun invoke(): GoalSubscriptionViewModel {
        // A null sourceTag becomes an empty string, and the sort order is always Sorted.
        return GoalSubscriptionViewModel(
            goalId,
            sheet.sourceTag ?: "",
            GoalSubscriptionViewModel.SortOrder.Sorted
        )

    }

}
