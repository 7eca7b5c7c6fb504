/*
 * Wraps a coordinates callback as a function object: invoke and onLayoutCoordinates both pass the
 * LayoutCoordinates unchanged to onCoordinates.
 */
package masterclass.landing

import androidx.compose.ui.layout.LayoutCoordinates

internal class CoordinatesListener(
    private val onCoordinates: (LayoutCoordinates) -> Unit
) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) = onLayoutCoordinates(layoutCoordinates)
    fun onLayoutCoordinates(layoutCoordinates: LayoutCoordinates) = onCoordinates(layoutCoordinates)
}
