/*
 * Builds the popup's content anew on each show: the inflated layout gets 12 dp of padding, then an
 * image only when img is not blank, then title and subtitle rows only when present and not blank,
 * all on white. The PopupWindow drops down under the anchor and the popup registers itself on the
 * owner's lifecycle; any dismissal unregisters it, and the owner's destroy dismisses it.
 */
package com.dornerio.tbapp.allPayments.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.paging.ImageLoader
import com.dornerio.tbapp.models.payment.PaymentUiInfo
import com.dornerio.tbapp.payment.R

/**
 * Small popup under an info icon showing a payment option's image, title and subtitle. It is
 * dismissed when touched outside or when [owner] is destroyed.
 */
class PaymentInfoPopUp(
    private val context: Context,
    private val owner: Lifecycle,
    private val info: PaymentUiInfo
) : DefaultLifecycleObserver {

    private var popupWindow: PopupWindow? = null

    fun show(anchor: View) {
        val content = LayoutInflater.from(context)
            .inflate(R.layout.payment_info_popup, null, false) as LinearLayout
        // 12 dp in pixels, truncated: at density 2.0 this is 24 px.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        content.setPadding(padding, padding, padding, padding)
        if (info.img.isNotBlank()) {
            val image = ImageView(context)
            content.addView(image)
            ImageLoader.loadImage(image, info.img)
        }
        info.title?.takeIf { it.isNotBlank() }?.let { content.addView(TextView(context).apply { text = it }) }
        info.subtitle?.takeIf { it.isNotBlank() }?.let { content.addView(TextView(context).apply { text = it }) }
        content.setBackgroundColor(android.graphics.Color.WHITE)

        popupWindow = PopupWindow(
            content,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            // Half the padding, so 24 px of padding gives 12 px of elevation.
            elevation = padding / 2f
            // Runs on every dismissal, by outside touch or by onDestroy, so a closed popup stops
            // observing the owner.
            setOnDismissListener { owner.removeObserver(this@PaymentInfoPopUp) }
            showAsDropDown(anchor)
        }
        owner.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        popupWindow?.dismiss()
    }
}
