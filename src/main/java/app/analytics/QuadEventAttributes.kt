/*
 * Mutable plan, region, level and grade strings, all starting empty.
 */
package app.analytics

class QuadEventAttributes {
    var plan: String = ""
    var region: String = ""
    var level: String = ""
    var grade: String = ""
}
