/*
 * Carries an entity ID plus live-class and downloaded-video flags.
 */
package app.prinovex.model

data class PrinoVexExtras(
    val entityId: String,
    val isLiveClass: Boolean?,
    val forDownloadedVideo: Boolean,
)
