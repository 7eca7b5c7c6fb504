/*
 * Returns the given string unchanged, typed as a CharSequence.
 */
package app.quiz

internal object IdentityCharSequenceMapperIt : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
