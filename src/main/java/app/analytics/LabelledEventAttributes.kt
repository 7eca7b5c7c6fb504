/*
 * Mutable title, subtitle and description strings, all initialised empty.
 */
package app.analytics

class LabelledEventAttributes {
    var title: String = ""
    var subtitle: String = ""
    var description: String = ""
}
