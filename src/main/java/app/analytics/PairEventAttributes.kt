/*
 * Mutable question and answer strings, both initialised to empty.
 */
package app.analytics

class PairEventAttributes {
    var question: String = ""
    var answer: String = ""
}
