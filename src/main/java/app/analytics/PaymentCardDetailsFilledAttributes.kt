/*
 * Immutable value holding card type, bank and brand, each empty by default.
 */
package app.analytics

data class PaymentCardDetailsFilledAttributes(
        val ppCardType: String = "",
        val ppCardBank: String = "",
        val ppCardBrand: String = ""
)
