/*
 * Click action that closes the dialog first, then reports the screen type to the listener.
 */
package app.weldezo

import android.app.Dialog
import app.weldezo.listener.WeldeZoActions

internal class DismissAndNotifyButtonAction(
    val dialog: Dialog,
    val clickListener: WeldeZoActions,
    val screenType: String,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        clickListener.setScreenType(screenType)
    }
}
