package app.goalstatus

/**
 * List item for the goal status card in the pass bottom sheet; the card takes no item data.
 */
class GoalStatusItem
