/*
 * Holds a frame's size and position as two pairs of floats, with named accessors for each
 * component.
 */
package app.layer.actions

/**
 * As a data class, two frames are equal when both pairs match.
 */
internal data class SafeFrame(
    val size: Pair<Float, Float>,
    val position: Pair<Float, Float>
) {

    /**
     * The first element of size is the width, and the second is the height.
     */
    val sizeWidth: Float
        get() = size.first

    val sizeHeight: Float
        get() = size.second

    /**
     * The first element of position is x, and the second is y.
     */
    val positionX: Float
        get() = position.first

    val positionY: Float
        get() = position.second
}
