/*
 * Function object that dismisses the dialog, then reports false through updateGlobalWeldeZo;
 * usable as any () -> Unit callback.
 */
package app.weldezo

import android.app.Dialog
import app.weldezo.listener.WeldeZoActions

class DismissDialogAction(
    private val dialog: Dialog,
    private val actions: WeldeZoActions
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        actions.updateGlobalWeldeZo(false)
    }
}
