package player.ui

/** What the player's interaction events name: the product the video belongs to and the video. */
data class VideoInteractionData(
    val productId: String,
    val productName: String,
    val productType: String,
    val videoId: String
)
