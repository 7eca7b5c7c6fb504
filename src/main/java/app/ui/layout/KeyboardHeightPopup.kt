/*
 * Measures the soft keyboard's height with a zero-width, full-height popup laid over the activity.
 * The popup resizes with the keyboard, and on each global layout of its view the screen height is
 * compared with the bottom of the visible frame, and the difference goes to the listener. Callers
 * chain setListener and show, and call dismissPopup when done.
 */
package app.ui.layout

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams
import android.widget.PopupWindow

class KeyboardHeightPopup(private val activity: Activity) : PopupWindow(activity),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val anchorView: View = View(activity)
    private var listener: KeyboardHeightListener? = null

    init {
        contentView = anchorView
        with(anchorView.viewTreeObserver) {
            addOnGlobalLayoutListener(this@KeyboardHeightPopup)
        }

        // ColorDrawable(0) is fully transparent, so the popup draws nothing over the activity.
        setBackgroundDrawable(ColorDrawable(0))

        width = 0
        height = LayoutParams.MATCH_PARENT
        // Adjust-resize makes the popup's window shrink when the keyboard opens, which moves the
        // visible frame bottom that onGlobalLayout reads.
        softInputMode = LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun show(): KeyboardHeightPopup {
        activity.window?.decorView?.let { decorView ->
            decorView.post {
                showAtAnchor(this, decorView)
            }
        }
        return this
    }

    private fun showAtAnchor(popup: KeyboardHeightPopup, it: View) {
        if (!activity.isDestroyed) {
            popup.showAtLocation(it, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    fun setListener(listener: KeyboardHeightListener): KeyboardHeightPopup {
        this.listener = listener
        return this
    }

    fun dismissPopup() {
        listener = null
        dismiss()
    }

    // Height of display cutouts touching the top edge of the screen
    private fun getCutoutHeight(): Int {
        var h = 0

        try {
            val rootWindow = activity.window?.decorView
            // rootWindowInsets needs API 23 and displayCutout API 28, so on older versions the
            // result is 0.
            if (SDK_INT >= Build.VERSION_CODES.M && rootWindow != null) {
                val insets = rootWindow.rootWindowInsets
                if (SDK_INT >= Build.VERSION_CODES.P && insets != null) {
                    val cutout = insets.displayCutout

                    if (cutout != null) {
                        // Only cutouts starting at the top edge count; two such rects 80 pixels
                        // tall add up to 160.
                        cutout.boundingRects.forEach { r ->
                            if (r.top == 0)
                                h += r.bottom - r.top
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        return h
    }

    override fun onGlobalLayout() {
        val screenSize = Point()
        activity.windowManager?.defaultDisplay?.getSize(screenSize)

        val rect = Rect()
        anchorView.getWindowVisibleDisplayFrame(rect)

        // For example, a 2000-pixel screen, an 80-pixel cutout and a visible bottom at 1280 give
        // 800.
        val keyboardHeight = screenSize.y + getCutoutHeight() - rect.bottom
        listener?.onHeightChanged(keyboardHeight)
    }

    interface KeyboardHeightListener {
        fun onHeightChanged(height: Int)
    }
}
