package app.goals

/** The list adapters' item callback of courselist, under the name some adapters use. */
typealias GoalDiffCallback = courselist.DiffCallback
