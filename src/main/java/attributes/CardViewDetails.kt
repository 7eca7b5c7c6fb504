package attributes

/** A current-affairs card the user looked at: its section, language, title and date. */
class CardViewDetails {
    var section: String = ""
    var language: String = ""
    var title: String = ""
    var date: String = ""
}
