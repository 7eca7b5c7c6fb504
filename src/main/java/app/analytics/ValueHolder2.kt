/*
 * A single mutable String holder, so several places holding one instance see each change to value.
 */
package app.analytics

class ValueHolder2 {
    var value:String=""
}
