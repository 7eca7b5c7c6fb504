package eventattributes

/** The values of a click on a course's free demo: category, action, label, where it came from and its name. */
class DemoClickAttributes {
    var category: String = ""
    var action: String = ""
    var label: String = ""
    var source: String = ""
    var name: String = ""
}
