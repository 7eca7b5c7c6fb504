/*
 * Mutable holder of bank account, UPI and card text fields, each starting as an empty string.
 */
package app.analytics

class BankAccountAttributes {
    var bankName: String = ""
    var accountNumber: String = ""
    var ifsc: String = ""
    var branchName: String = ""
    var holderName: String = ""
    var upiId: String = ""
    var cardNumber: String = ""
    var expiry: String = ""
}
