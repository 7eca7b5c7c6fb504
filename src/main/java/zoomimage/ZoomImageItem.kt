package zoomimage

/** One image of a question's content, by address. */
data class ZoomImageItem(val url: String)
