/*
 * Shows a dialog with no title bar and a transparent window background, whose title, description
 * and two button labels come from a parcelable extras object. The layout is inflated, and its
 * texts and click handlers bound, in onCreate, so binding can be used only after the dialog has
 * been created. Tapping the negative text dismisses the dialog. The positive button calls
 * ConfirmListener.onPositiveClick and does not dismiss the dialog itself.
 */
package com.dornerio.tbapp.doubt.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.Keep
import app.doubt.databinding.AlertDialogBaseBinding
import kotlinx.parcelize.Parcelize

class CustomAlertDialog(
    context: Context,
    private val extras: CustomAlertDialogExtras,
    private val listener: ConfirmListener
) : Dialog(context) {
    lateinit var binding: AlertDialogBaseBinding
    lateinit var dialog: Dialog

    init {
        // Android accepts window features only before content is set, and content is set later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With the window's default background cleared, only the inflated layout's own background
        // shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = this
    }

    @Keep
    @Parcelize
    data class CustomAlertDialogExtras(
        var title : String = "",
        var description: String = "",
        var positiveButton: String = "",
        var negativeButton: String = ""
    ) : Parcelable

    private fun bindTexts() {
        binding.title.text = extras.title
        binding.description.text = extras.description
        binding.positiveButton.text = extras.positiveButton
        // The negativeButton label goes into the negativeText view, the same view that is wired to
        // dismiss.
        binding.negativeText.text = extras.negativeButton
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = AlertDialogBaseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindTexts()
        bindClickListeners()
    }
    private fun bindClickListeners() {
        binding.negativeText.setOnClickListener { onNegativeClick(this@CustomAlertDialog, it) }
        binding.positiveButton.setOnClickListener { onPositiveClick(this@CustomAlertDialog, it) }
    }
    companion object {
        private fun onNegativeClick(dialog: CustomAlertDialog, it: View) {
            // The dialog field points at this same instance, because init assigned it.
            dialog.dialog.dismiss()
        }

        private fun onPositiveClick(dialog: CustomAlertDialog, it: View) {
            // Only forwards the tap; the dialog stays open unless the listener closes it.
            dialog.listener.onPositiveClick()

        }
    }
    interface ConfirmListener {
        fun onPositiveClick()
    }
}
