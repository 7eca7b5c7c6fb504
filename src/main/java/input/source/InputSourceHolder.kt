/*
 * Keeps the current input source in Compose mutable state, so composables that read value
 * recompose after setSource replaces it.
 */
package input.source

import androidx.compose.runtime.mutableStateOf

internal class InputSourceHolder(
    source: InputSource,
    private val onChange: (InputSource) -> Boolean,
) : InputSourceProvider {

    private val state = mutableStateOf(source)

    override val value: InputSource
        get() = state.value

    fun setSource(source: InputSource) {
        state.value = source
    }
}
