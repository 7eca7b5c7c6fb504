package imagetarget

import android.view.View

/** A [DrawableTargetListener] that is associated with a view. */
interface ViewTarget<out T : View> : DrawableTargetListener {

    /** The view associated with this target. */
    val view: T
}
