package zoomimage

/** Shows the image at a position of the zoom screen's strip in its large preview. */
interface ZoomImageLoader {
    fun loadImage(position: Int)
}
