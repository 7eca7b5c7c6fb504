/*
 * Accepts a string and does nothing, serving as a no-op string handler.
 */
package app.goalpage

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
