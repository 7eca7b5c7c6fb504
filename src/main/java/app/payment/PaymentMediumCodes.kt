/*
 * Maps a payment medium to an integer code. Wallets with the thumb layout, and any type that is
 * neither wallet nor netbanking, give 4; other wallets give 7, and netbanking gives 3.
 */
package app.payment

import com.dornerio.tbapp.models.payment.PaymentMedium

class PaymentMediumCodes {

    companion object {
        fun getPaymentMediumCode(medium: PaymentMedium): Int {
            return if (medium.paymentUiType == "wallet") {
                when (medium.uiLayout) {
                    "thumb" -> 4
                    else -> 7
                }
            } else if (medium.paymentUiType == "netbanking") {
                3
            } else {
                4
            }
        }
    }
}
