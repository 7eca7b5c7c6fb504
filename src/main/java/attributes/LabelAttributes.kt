package attributes

/** The one label that a named goal-page event carries (e.g. the goal's title). */
class LabelAttributes {
    var label: String = ""
}
