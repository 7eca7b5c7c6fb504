/*
 * Shows a tip bubble styled from remote config above an anchor view, with a triangle pointing at
 * the anchor, and builds tracking names from how it was closed. show() styles the views,
 * configures the PopupWindow and sets arrow and content margins from the anchor's screen position,
 * then posts the actual display 800 ms later; cancelPendingShow drops that post. popupShown and
 * dismissedAtMillis, set when the window appears and when dismissPopup runs, are read by
 * buildTrackingName.
 */
package app.tips.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.prefs.AppPrefs
import support.AppUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AppRemoteConfig

class DashboardTipsPopup(private val context: Context) {
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val firebaseRemoteConfig = AppRemoteConfig.getInstance()
    private val screenWidth: Int = AppUtils.screenWidth(context)
    private val handler: Handler = Handler()
    private var popupShown = false
    private var dismissedAtMillis: Long = 0L
    private val layout: ConstraintLayout
    private val contentLayout: ConstraintLayout
    private val closeIcon: ImageView
    private val triangleIcon: ImageView
    private val titleText: TextView
    private val subtitleText: TextView
    private var popupType = TYPE_NONE

    init {
        val inflater = LayoutInflater.from(context)
        layout = inflater.inflate(R.layout.dashboard_tips_popup, null) as ConstraintLayout
        contentLayout = layout.findViewById(R.id.content_cl)
        closeIcon = layout.findViewById(R.id.cross_iv)
        triangleIcon = layout.findViewById(R.id.bottom_triangle_iv)
        titleText = layout.findViewById(R.id.title_tv)
        subtitleText = layout.findViewById(R.id.subtitle_tv)
    }

    /**
     * The anchor's left edge plus half its width, less 10 dp; a left of 100, a width of 80 and 10
     * dp of 30 px give 110.
     */
    private fun calculateArrowX(contentX: Int, anchor: View): Int {
        return contentX + anchor.width / 2 - AppUtils.dpToPx(context, 10f)
    }

    /**
     * Picks the content's left margin from which side of the screen centre the arrow falls on.
     * With width 1080, pad 30 and content width 600, overflow is 480: arrowX 700 gives 730, past
     * 570, so 450; arrowX 200 gives 30; a value within pad of the centre gives 240.
     */
    private fun calculateArrowMargin(arrowX: Int, contentWidth: Int): Int {
        val mid = screenWidth / 2
        val pad = AppUtils.dpToPx(context, 10f)
        val leftArrow = arrowX + pad
        val overflow = screenWidth - contentWidth
        return when {
            leftArrow > (mid + pad) -> overflow - pad
            leftArrow < (mid - pad) -> pad
            else -> overflow / 2
        }
    }

    /**
     * Measures the bubble at most screen-wide with free height; taking off 10 dp makes the
     * bubble's bottom sit 10 dp below the anchor's top once showAt subtracts this.
     */
    private fun measurePopupHeight(anchor: View): Int {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        layout.measure(widthSpec, heightSpec)
        return layout.measuredHeight - AppUtils.dpToPx(context, 10f)
    }

    /**
     * Returns the anchor's bounds in screen coordinates, or null for a null anchor or when
     * getLocationOnScreen throws NullPointerException; showAt then shows nothing.
     */
    private fun getAnchorRect(anchor: View?): Rect? {
        val location = IntArray(2)
        if (anchor == null) return null
        try {
            anchor.getLocationOnScreen(location)
        } catch (e: NullPointerException) {
            return null
        }

        return Rect().apply {
            left = location[0]
            top = location[1]
            right = left + anchor.width
            bottom = top + anchor.height
        }
    }

    private fun setArrowMargin(arrowX: Int) {
        val params = triangleIcon.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(arrowX, 0, 0, 0)
        triangleIcon.layoutParams = params
    }

    /**
     * If showAtLocation throws, the exception is dropped and neither the first-time preference nor
     * popupShown changes.
     */
    private fun showPopupDelayed(anchor: View, popup: DashboardTipsPopup, y: Int) {
        if (anchor.context != null) {
            try {
                popup.popupWindow.showAtLocation(anchor, Gravity.TOP, 0, y)
                AppPrefs.setFirstTimePopup(false)
                popup.popupShown = true
            } catch (e: Exception) { }
        }
    }

    private fun configurePopup() {
        popupWindow.apply {
            contentView = layout
            width = ViewGroup.LayoutParams.MATCH_PARENT
            animationStyle = com.dornerio.tbapp.resource_module.R.style.ScaleInOutTransition
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            // Every touch the window receives dismisses it and stamps the time; dismissPopup
            // returns false, so the touch is still handled as usual.
            setTouchInterceptor { _, _ ->
                dismissPopup()
            }
        }
    }

    private fun setContentMargin(arrowX: Int) {
        val params = contentLayout.layoutParams as ConstraintLayout.LayoutParams
        val margin = calculateArrowMargin(arrowX, contentLayout.layoutParams.width)
        params.setMargins(margin, 0, AppUtils.dpToPx(context, 15f), 0)
        contentLayout.layoutParams = params
    }

    private fun showAt(anchor: View) {
        val rect = getAnchorRect(anchor) ?: return
        var y = rect.top
        val arrowX = calculateArrowX(rect.left, anchor)
        setArrowMargin(arrowX)
        setContentMargin(arrowX)
        // place the popup above the anchor
        y -= measurePopupHeight(anchor)
        // y is computed now, so the popup appears where the anchor was 800 ms earlier even if it
        // has moved since.
        handler.postDelayed({ showPopupDelayed(anchor, this, y) }, SHOW_DELAY_MILLIS)
    }

    private fun applyStyle() {
        titleText.text = firebaseRemoteConfig.popupTitle
        subtitleText.text = firebaseRemoteConfig.popupSubtitle
        // Color.parseColor throws IllegalArgumentException for a remote color string it cannot
        // parse; SRC mode paints the background flat in that color.
        contentLayout.background.setColorFilter(
            Color.parseColor(firebaseRemoteConfig.popupColor),
            PorterDuff.Mode.SRC
        )
        triangleIcon.setColorFilter(
            Color.parseColor(firebaseRemoteConfig.popupColor),
            PorterDuff.Mode.SRC_IN
        )
        titleText.setTextColor(Color.parseColor(firebaseRemoteConfig.textColor))
        subtitleText.setTextColor(Color.parseColor(firebaseRemoteConfig.textColor))
        closeIcon.setColorFilter(Color.parseColor(firebaseRemoteConfig.textColor), PorterDuff.Mode.SRC_IN)
        closeIcon.setOnClickListener { popupWindow.dismiss() }
    }

    fun cancelPendingShow() {
        handler.removeCallbacksAndMessages(null)
    }

    fun dismissPopup(): Boolean {
        popupWindow.dismiss()
        dismissedAtMillis = System.currentTimeMillis()
        return false
    }

    fun show(anchorView: View) {
        applyStyle()
        configurePopup()
        showAt(anchorView)
    }

    /**
     * Returns clickedType alone when the extra is "close". Otherwise it joins "p-", then "op-" if
     * the popup was shown and dismissed under 300 ms ago or else "cl-", then clickedType, the type
     * and any extra; "tests" after 200 ms with type "none" and no extra gives "p-op-tests-none".
     * Clearing popupShown means only the first call after a show can give "op-".
     */
    fun buildTrackingName(clickedType: String): String {
        if (popupExtra == "close") {
            return clickedType
        }
        var trackingName = "p-"
        val currentTimeInMillis = System.currentTimeMillis()
        trackingName += if (popupShown && currentTimeInMillis - dismissedAtMillis < OPEN_CLICK_WINDOW_MILLIS) {
            "op-"
        } else {
            "cl-"
        }

        trackingName += "$clickedType-${getPopupType()}"
        if (!TextUtils.isEmpty(popupExtra)) {
            trackingName += "-$popupExtra"
        }
        popupShown = false

        return trackingName
    }

    val popupExtra: String
        get() = firebaseRemoteConfig.popUpExtra

    /**
     * Stores any non-null remote type, so a later null keeps the last one seen, starting from
     * "none".
     */
    fun getPopupType(): String {
        if (firebaseRemoteConfig.popUpType != null) {
            popupType = firebaseRemoteConfig.popUpType
        }
        return popupType
    }

    companion object {
        private const val TYPE_NONE = "none"
        private const val SHOW_DELAY_MILLIS = 800L
        private const val OPEN_CLICK_WINDOW_MILLIS = 300L
    }
}
