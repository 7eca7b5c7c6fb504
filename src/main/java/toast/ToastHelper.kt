/*
 * Shows a custom toast inflated from BaseCustomToastBinding with text and an optional icon. One
 * Toast is reused per helper, so a new call replaces the previous message, and the close icon
 * cancels the toast.
 */
package toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import app.classes.bindings.BaseCustomToastBinding

class ToastHelper {
    /**
     * Created on the first showToast call and kept afterwards, so later calls reuse the Context
     * given on that first call.
     */
    private var toast : Toast? = null

    fun showToast(context: Context, text: String, @DrawableRes optIcon: Int? = null) {
        val toastView = BaseCustomToastBinding.inflate(LayoutInflater.from(context))
        toastView.tvText.text = text
        optIcon?.let { toastView.ivImg.setImageResource(it) }
        // On reuse, the old message is cancelled before the new view is set and shown.
        if (toast == null)
            toast = Toast(context)
        else
            toast?.cancel()
        try {
            toast?.apply {
                // The y offset of 170 is in pixels above the bottom edge, since Toast.setGravity
                // takes pixel offsets.
                this.setGravity(Gravity.BOTTOM, 0, 170)
                this.duration = Toast.LENGTH_SHORT
                this.view = toastView.root
                this.show()
            }
            toastView.ivClose.setOnClickListener { v->
                cancelToast(v)
            }
        }
        catch (e : NullPointerException){

        }
    }

    private fun cancelToast(view : View){
        toast?.cancel()
    }
}
