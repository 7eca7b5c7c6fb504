/*
 * Shows a text tooltip at an anchor view's screen position and hides it after a delay posted on
 * the anchor. show records the anchor, formats the text and builds the hide task before calling
 * toggle, which needs those fields to schedule the auto-hide.
 */
package app.tooltip

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.paging.TextFormatter

class TooltipController(
    private val context: Context,
    private val tooltipLayout: LinearLayout,
    private val textViewId: Int
) {
    private var textView: TextView? = null
    private var hideTask: Runnable? = null
    private var anchorView: View? = null

    private fun hideTooltip() {
        tooltipLayout.visibility = View.GONE
    }

    fun show(anchor: View, text: String, duration: Long) {
        hideTask?.let { anchorView?.removeCallbacks(it) }
        // A tooltip still up for another anchor is hidden first, so the toggle below shows it for
        // this one; the same anchor toggles it off.
        if (anchorView != null && anchorView !== anchor) hideTooltip()
        anchorView = anchor
        // x and y get the anchor's screen coordinates, so the tooltip lands on the anchor only
        // when its parent starts at the screen origin.
        val location=IntArray(2)
        anchor.getLocationOnScreen(location)

        textView = tooltipLayout.findViewById(textViewId)
        textView?.text = TextFormatter.formatText(text)

        // Positioning
        tooltipLayout.x = location[0].toFloat()
        tooltipLayout.y = location[1].toFloat()
        hideTask = Runnable {
            hideTooltip()
        }
        toggle(duration)
    }
    /**
     * A visible tooltip becomes INVISIBLE and its pending hide is cancelled; otherwise it is
     * shown, then hidden as GONE after Duration milliseconds.
     */
    fun toggle(Duration:Long) {
        if (tooltipLayout.visibility == View.VISIBLE) {
            tooltipLayout.visibility = View.INVISIBLE
            hideTask?.let {

                anchorView?.handler?.removeCallbacks(it)
            }
        } else {
            tooltipLayout.visibility = View.VISIBLE
            anchorView?.postDelayed(hideTask, Duration)
        }
    }

}
