package imagetarget

import android.graphics.drawable.Drawable

/** Receives the drawable updates of an image request. */
interface DrawableTargetListener {

    /** Called when the request has been started. */
    fun onStart(placeholder: Drawable?) {}

    /** Called when the request has failed. */
    fun onError(error: Drawable?) {}

    /** Called when the request has completed successfully. */
    fun onSuccess(result: Drawable) {}
}
