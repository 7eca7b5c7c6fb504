/*
 * Mutable record of a saved payment card in which all strings start empty; the number and expiry
 * are private, so only this class can read or change them.
 */
package app.analytics

class SavedCard {
    var cardSaved: Boolean = false
    var cardId: String = ""
    var cardName: String = ""
    private var cardNumber: String = ""
    private var cardExpiry: String = ""
    var cardType: String = ""
}
