/*
 * Turns gestures on one news card into actions. A confirmed single tap calls the callbacks'
 * onDismiss, and a double tap toggles the bookmark through the adapter. A long press triggers the
 * first ClickableLinkSpan under the finger. A leftward horizontal fling calls onClose when the
 * callbacks object is a NewsCardsFragment. Each instance is bound to one view, item and position.
 */
package app.zaldazo

import android.text.Spanned
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.news.data.NewsCardsAdapter
import app.news.data.WordLookupCallbacks
import com.dornerio.tbapp.ca_module.R
import com.dornerio.tbapp.ca_module.model.QuestionCard
import com.dornerio.tbapp.ca_module.views.NewsCardsFragment

class NewsCardGestureListener(
    private val adapter: NewsCardsAdapter,
    private val view: View,
    private val item: Any,
    private val position: Int,
    private val listener: WordLookupCallbacks
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Fling thresholds: over 100 px of horizontal travel and over 100 px per second of horizontal
     * velocity, in GestureDetector's units.
     */
    private val minDistance = 100
    private val minVelocity = 100

    /**
     * Returning true consumes ACTION_DOWN, so the view keeps receiving the rest of the gesture
     * that the other callbacks depend on.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    /**
     * Fires only once a double tap is ruled out, so a double tap never also dismisses.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        this@NewsCardGestureListener.listener.onDismiss()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        this@NewsCardGestureListener.adapter.toggleBookmark(
            this@NewsCardGestureListener.view, this@NewsCardGestureListener.item,
            this@NewsCardGestureListener.position, true
        )
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        // Long presses on QuestionCard items do nothing.
        if (this@NewsCardGestureListener.item is QuestionCard)
            return

        // map the touch point to a character offset in the card text
        var x = e.x.toInt()
        var y = e.y.toInt()
        val textView = this@NewsCardGestureListener.view.findViewById<TextView>(R.id.news_card_text)
        // Strip padding and add scroll to turn view coordinates into layout coordinates, e.g.
        // touch x 150 with 16 left padding and scrollX 0 gives layout x 134.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop
        x += textView.scrollX
        y += textView.scrollY
        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // Requires the card text to be Spanned; otherwise this cast throws ClassCastException.
        val spannable = textView.text as Spanned
        // The zero-width range at off returns the spans covering that character; only the first
        // one is triggered.
        val link = spannable.getSpans(off, off, ClickableLinkSpan::class.java)
        if (link.isNotEmpty()) {
            link[0].onLinkClick(textView)
        }
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        try {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // Only mostly-horizontal flings count, e.g. diffX -150, diffY 40 and velocityX -800
            // pass every check and, being leftward, reach onClose.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > minDistance && Math.abs(velocityX) > minVelocity) {
                    if (diffX < 0) {
                        if (this@NewsCardGestureListener.listener is NewsCardsFragment)
                            this@NewsCardGestureListener.listener.onClose()
                    }
                    // Any qualifying horizontal fling is consumed, including rightward ones that
                    // do nothing.
                    return true
                }
            }
        } catch (exception: Exception) {
            // Exceptions are printed and the fling is reported as unhandled.
            exception.printStackTrace()
        }
        return false
    }
}
