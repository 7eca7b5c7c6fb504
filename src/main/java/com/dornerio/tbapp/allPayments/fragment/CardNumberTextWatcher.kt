/*
 * Formats card-number input as the user types and reacts to its length. onTextChanged records in
 * the shared isDeleting flag whether the edit removed characters, and afterTextChanged then reads
 * that flag. At each length listed in digitGroups, it appends separator when typing or drops the
 * last character when deleting. It then asks the fragment's view model for card details once there
 * are seven characters, or resets the fragment's card state, text colour and error when there are
 * fewer.
 */
package com.dornerio.tbapp.allPayments.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.resource_module.R
import java.util.concurrent.atomic.AtomicReference

class CardNumberTextWatcher(
    private val digitGroups: IntArray,
    private val isDeleting: AtomicReference<Boolean?>,
    private val editText: EditText,
    private val fragment: NewCardFragment,
    private val separator: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (digitGroups.contains(it.length)) {
                // A null flag counts as typing, not deleting.
                if (isDeleting.get() != true) {
                    editText.setText(it.toString() + separator)
                    editText.setSelection(editText.text.length)
                } else {
                    editText.setText(it.subSequence(0, it.length - 1).toString())
                    editText.setSelection(editText.text.length)
                }
            }
            // The first seven characters with spaces removed form the lookup key; with a
            // single-space separator after four digits, "4111 12" becomes "411112".
            if (it.length >= 7) {
                fragment.viewModel.loadCardDetails(
                    it.toString().substring(0, 7).replace(" ", "")
                )
            } else if (it.length < 7) {

                fragment.clearCardState()
                fragment.setInputTextColor(
                    fragment.binding.atmCardInclude.firstInput,
                    ContextCompat.getColor(fragment.requireContext(), R.color.white)
                )

                fragment.binding.atmCardInclude.firstLayout.error = ""
            }

            if (it.length == 0) {
                fragment.binding.atmCardInclude.firstLayout.error = ""
            } else if (it.length == 19) {
                val cardSaved = fragment.viewModel.cardMetaDetails?.id
                val currentCard = it.toString().substring(0, 7).replace(" ", "")
                if (currentCard == cardSaved) {
                    fragment.binding.atmCardInclude.firstLayout.error = ""
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs before afterTextChanged, so the flag is current when it is read there; before >
        // count means characters were removed, e.g. a backspace gives before 1 and count 0.
        isDeleting.set(before > count)
    }

}
