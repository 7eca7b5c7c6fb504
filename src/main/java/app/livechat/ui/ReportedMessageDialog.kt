/*
 * Shows a transparent-backed dialog built from a layout and keeps it in a companion-held
 * reference, so other code can close it through dismissDialog without holding it. Each
 * showReportedDialog call replaces the reference. A dismiss listener clears the reference only if
 * it still points at that same dialog.
 */
package app.livechat.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.livechat_module.R

class ReportedMessageDialog {

    companion object{

        /**
         * Shared by all callers. It holds the most recently shown dialog, or null after that
         * dialog is dismissed.
         */
        private var dialog: AlertDialog? = null

        fun setDialog(Dialog: AlertDialog?){
            dialog = Dialog
        }

        fun getDialog(): AlertDialog? {
            return dialog
        }

        fun dismissDialog() {
            getDialog()?.dismiss()
        }

        fun showReportedDialog(context: Activity) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            // The activity's content view is passed only so the layout gets parent layout params.
            // attachToRoot is false, so the view stays detached until the dialog shows it.
            val viewGroup = context.findViewById<ViewGroup>(android.R.id.content)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.live_chat_message_reported_dialog, viewGroup, false)
            builder.setView(dialogView)
            val created = builder.create()
            setDialog(created)
            created.setOnDismissListener {
                // The identity check stops the dismissal of an older dialog from clearing the
                // reference to a newer one shown since.
                if (getDialog() === created) setDialog(null)
            }
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            getDialog()?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            getDialog()?.show()

            val cancel = dialogView.findViewById<MaterialButton>(R.id.cancelBtn)
            // The button closes this dialog directly rather than whatever the shared reference
            // holds now.
            cancel.setOnDebouncedClickListener {
                created.dismiss()
            }

        }
    }
}
