/*
 * The private constructor limits values to touch and keyboard; toString gives their names and
 * returns "Error" for any other value.
 */
package input.source

@JvmInline
internal value class InputSource private constructor(private val value: Int) {

    companion object {
        internal val touch = InputSource(1)

        internal val keyboard = InputSource(2)
    }

    override fun toString(): String = when (this) {
        touch -> "Touch"
        keyboard -> "Keyboard"
        else -> "Error"
    }
}
