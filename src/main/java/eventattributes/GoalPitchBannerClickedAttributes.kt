package eventattributes

/** A pitch banner click on a goal's subscription page, with the plan selected at that moment. */
class GoalPitchBannerClickedAttributes(
    val goalId: String,
    val goalName: String,
    val productId: String,
    val productName: String,
    val screen: String,
    val category: String,
    val price: String
)
