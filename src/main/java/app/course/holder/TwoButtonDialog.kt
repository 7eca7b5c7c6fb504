/*
 * Builds and shows a two-button alert as soon as it is constructed. The message and both button
 * labels are filled in. Each button first calls the matching listener method, then dismisses the
 * dialog.
 */
package app.course.holder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.components.AlertDialogWrapper
import com.dornerio.tbapp.base_course.R

class TwoButtonDialog(
    context: Context,
    message: String,
    positiveMessage: String,
    negativeMessage: String,
    twoButtonDialogListener: TwoButtonDialogListener
) {
    /**
     * One of these is called on a button press, just before the dialog is dismissed.
     */
    interface TwoButtonDialogListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    init {
        val dialog = AlertDialogWrapper(context, 1, R.layout.two_button_alert_dialog)
        dialog.findViewById<TextView>(R.id.text_view_primary).text = message
        dialog.findViewById<Button>(R.id.button_yes).text = positiveMessage
        dialog.findViewById<Button>(R.id.button_yes).setOnClickListener { onPositiveClicked(twoButtonDialogListener, dialog, it) }
        dialog.findViewById<Button>(R.id.button_no).text = negativeMessage
        dialog.findViewById<Button>(R.id.button_no).setOnClickListener { onNegativeClicked(twoButtonDialogListener, dialog, it) }
        dialog.show()
    }

    /**
     * The listener runs first, while the dialog is still showing.
     */
    private fun onPositiveClicked(
        listener: TwoButtonDialogListener,
        dialog: AlertDialogWrapper,
        view: View
    ) {
        listener.onPositiveClick()
        dialog.dismiss()
    }

    private fun onNegativeClicked(
        listener: TwoButtonDialogListener,
        dialog: AlertDialogWrapper,
        view: View
    ) {
        listener.onNegativeClick()
        dialog.dismiss()
    }
}
