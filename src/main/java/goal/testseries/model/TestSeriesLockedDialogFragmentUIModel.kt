package goal.testseries.model

import app.faculty.pitch.PurchaseState

/**
 * The goal a locked item belongs to: its id and title for the join pitch, and its purchase state
 * (with the cheapest subscription the join button shows).
 */
data class TestSeriesLockedDialogFragmentUIModel(
    val goalId: String,
    val goalTitle: String,
    val goalCheapestSubscription: PurchaseState? = null
)
