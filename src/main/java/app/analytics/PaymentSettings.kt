/*
 * Holds mutable payment configuration; strings start empty and enabled stays false until set.
 */
package app.analytics

class PaymentSettings {
    var merchantId: String = ""
    var bankName: String = ""
    var iban: String = ""
    var swiftCode: String = ""
    var accountHolder: String = ""
    var currency: String = ""
    var enabled: Boolean = false
}
