/*
 * When invoked as a plain function, submits a new card to the fragment's view model: the first
 * input with spaces stripped, the first two entries of cardParts (at least two must exist), the
 * fourth input, the fragment's partnerId or an empty string, and the given metadata.
 */
package com.dornerio.tbapp.allPayments.fragment

import com.dornerio.tbapp.models.payment.card.NewCardDetails
import com.dornerio.tbapp.models.payment.juspay.CardMetaResponse
import payment.databinding.FormInputBinding

class NewCardSubmitAction(
    private val fragment: NewCardFragment,
    private val binding: FormInputBinding,
    private val cardParts: List<String>,
    private val cardMetaDetails: CardMetaResponse.CardMetaDetails?,
) : () -> Unit {
    override fun invoke(): Unit {
        fragment.viewModel.startNewCardProcess(
            NewCardDetails(
                binding.firstInput.text.toString().replace(" ", ""),
                cardParts[0],
                cardParts[1],
                binding.fourthInput.text.toString()
            ),
            fragment.partnerId.orEmpty(),
            cardMetaDetails
        )
    }
}
