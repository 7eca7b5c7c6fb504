package masterclass.landing

import n1.r_2

/**
 * Forwards each layout coordinates update unchanged to the supplied listener.
 */
internal class CoordinatesListener(
    private val onCoordinates: (r_2) -> Unit
) : (r_2) -> Unit {
    override fun invoke(layoutCoordinates: r_2) = onLayoutCoordinates(layoutCoordinates)
    fun onLayoutCoordinates(layoutCoordinates: r_2) = onCoordinates(layoutCoordinates)
}
