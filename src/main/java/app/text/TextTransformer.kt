/*
 * Passes text through each function in the set in turn, feeding each output to the next.
 */
package app.text

object TextTransformer {
    private val transforms = mutableSetOf<(CharSequence) -> CharSequence>(
    )

    fun apply(text: CharSequence): CharSequence {
        var result = text
        transforms.forEach { transform ->
            result = transform(result)
        }

        return result
    }
}
