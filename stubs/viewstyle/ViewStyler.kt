// Stand-in for the renamed story SDK: its shared styling of the layers' text views; none here, the view keeps its factory's settings.
package viewstyle

import android.widget.TextView

object ViewStyler {
    fun applyStyle(view: TextView) {}
}
