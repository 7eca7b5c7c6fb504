/*
 * Ignores its input and always returns null.
 */
package lorsarix

object NoKeyProvider : Function1<Any?, Nothing?> {

    override fun invoke(input: Any?): Nothing? {
        return null
    }
}
