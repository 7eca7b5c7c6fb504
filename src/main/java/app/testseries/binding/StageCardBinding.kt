package app.testseries.binding

/** The holders' name for the item_attempt_more_full_test binding. */
typealias StageCardBinding = ActiveLiveClassViewHolder
