// Stand-in for the renamed story SDK: its shared styling of the layers' scroll views; none here, the view keeps its factory's settings.
package scrollstyle

import android.widget.ScrollView

object ScrollViewStyler {
    fun applyStyle(view: ScrollView) {}
}
