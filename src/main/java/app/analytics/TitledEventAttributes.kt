/*
 * Mutable title and subtitle strings, both initialised empty.
 */
package app.analytics

class TitledEventAttributes {
    var title: String = ""
    var subtitle: String = ""
}
