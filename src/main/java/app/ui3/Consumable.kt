/*
 * Lets an object report whether it has already been consumed.
 */
package app.ui3

interface Consumable {
    fun isConsumed(): Boolean
}
