// Stand-in for the renamed story SDK: its shared styling of a layer's multi-line text; none here, the view keeps its factory's settings.
package util

import android.widget.TextView

fun styleMultilineText(textView: TextView) {}
