/*
 * Holds a serializable video layer, with its box, rotation and optional video and thumbnail
 * sources given as a URL or a local path, and maps it to a Vod story component keyed by the layer
 * item's id.
 */
package peltedor.data

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fentavio.peltedor.data.PeltedorVodLayer")
internal data class PeltedorVodLayer(
    @SerialName("x")
    val x: Float,
    @SerialName("y")
    val y: Float,
    @SerialName("w")
    val w: Float,
    @SerialName("h")
    val h: Float,
    @SerialName("video_url")
    var videoUrl: String? = null,
    @SerialName("video_path")
    var videoPath: String? = null,
    @SerialName("thumbnail_url")
    var thumbnailUrl: String? = null,
    @SerialName("thumbnail_path")
    var thumbnailPath: String? = null,
    @SerialName("rotation")
    val rotation: Float = 0f
) : PeltedorLayer() {

    // Defaults follow whichever source field is set, preferring the URL.
    val videoSource : VideoSourceType = if(videoUrl != null) VideoSourceType.VideoUrl else if (videoPath != null) VideoSourceType.VideoPath else VideoSourceType.VideoUrl
    /**
     * Like videoSource, this picks URL when set, else path when set, else URL; with only
     * thumbnailPath set it is ThumbnailPath. Both are fixed at construction, so later assigning
     * the var fields leaves them unchanged.
     */
    val thumbnailSource : ThumbnailSourceType = if (thumbnailUrl != null) ThumbnailSourceType.ThumbnailUrl else if (thumbnailPath != null) ThumbnailSourceType.ThumbnailPath else ThumbnailSourceType.ThumbnailUrl

    @SerialName("com.fentavio.peltedor.data.PeltedorVodLayer.VideoSourceType")
    enum class VideoSourceType {
        VideoUrl, VideoPath
    }

    @SerialName("com.fentavio.peltedor.data.PeltedorVodLayer.ThumbnailSourceType")
    enum class ThumbnailSourceType {
        ThumbnailUrl, ThumbnailPath
    }

    /**
     * Only the item's id and the Vod type reach the component; position, size, rotation and
     * sources are not passed here.
     */
    override fun toStoryComponent(peltedorLayerItem: PeltedorLayerItem): StoryComponent {
        return StoryComponent(
            id = peltedorLayerItem.id,
            type = StoryComponentType.Vod,
        )
    }
}
