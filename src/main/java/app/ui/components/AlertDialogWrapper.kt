package app.ui.components

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog showing [layoutRes]; callers look its views up and set the buttons themselves.
 * Style 1 shows it without a title bar.
 */
class AlertDialogWrapper(context: Context, style: Int, @LayoutRes layoutRes: Int) : Dialog(context) {
    init {
        if (style == 1) requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutRes)
    }
}
