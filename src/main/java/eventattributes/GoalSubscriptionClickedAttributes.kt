package eventattributes

/** A plan chosen on a goal's subscription page: the goal, the plans shown and the click source. */
class GoalSubscriptionClickedAttributes {
    var goalId: String = ""
    var goalName: String = ""
    var productIds: String = ""
    var productNames: String = ""
    var screen: String = ""
    var category: String = ""
    var price: String = ""
    var clickedComponent: String = ""
}
