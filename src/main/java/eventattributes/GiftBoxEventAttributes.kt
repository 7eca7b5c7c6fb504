package eventattributes

/**
 * One gift-box event's values: the product it promotes, the campaign (id and type), the screen, the
 * status ("viewed", "closed", "clicked"), whether it was a win, and the user.
 */
class GiftBoxEventAttributes(
    val product: String,
    val campaignId: String?,
    val campaignType: String?,
    val screen: String,
    val status: String,
    val isWin: Boolean,
    val userId: String?
)
