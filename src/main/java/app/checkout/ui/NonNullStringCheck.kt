package app.checkout.ui

/**
 * String callback that only accepts a non-null value and otherwise does nothing.
 */
internal object NonNullStringCheck : (String) -> Unit {
    /**
     * The parameter is non-nullable, so callers must pass a String; it is ignored.
     */
    override fun invoke(s: String) {
        // no-op
    }
}
