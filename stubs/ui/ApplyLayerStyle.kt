// Stand-in for the renamed story SDK: its shared styling of a layer's view; none here, the view keeps its factory's settings.
package ui

import android.view.View

fun applyLayerStyle(view: View) {}
