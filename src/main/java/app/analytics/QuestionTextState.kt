/*
 * Mutable question screen text and icon URL, each an empty string until assigned.
 */
package app.analytics

class QuestionTextState {
    var titleText: String = ""
    var subtitleText: String = ""
    var bodyText: String = ""
    var footerText: String = ""
    var buttonText: String = ""
    var iconUrl: String = ""
}
