package peltedor.data

import com.fentavio.peltedor.StoryGroup

/** A loaded story group as the SDK's loader hands it on: the group the listener is told about. */
class PeltedorGroupItem(
    val storyGroup: StoryGroup,
    /** What a layer's relative asset paths (a video thumbnail's path) are appended to. */
    val baseUrl: String = "",
)
