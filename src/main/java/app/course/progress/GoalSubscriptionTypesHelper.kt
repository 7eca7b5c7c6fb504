package app.course.progress

/** The goal and subscription helpers of GoalPassUtils, under the name some screens import. */
typealias GoalSubscriptionTypesHelper = GoalPassUtils
