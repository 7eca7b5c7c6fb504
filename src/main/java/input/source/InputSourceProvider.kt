package input.source

/**
 * Gives the input source currently in use (touch or keyboard); InputSourceHolder keeps it in
 * Compose state.
 */
internal interface InputSourceProvider {
    val value: InputSource
}
