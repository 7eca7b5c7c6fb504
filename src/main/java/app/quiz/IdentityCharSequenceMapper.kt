/*
 * Returns the given string unchanged, typed as a CharSequence.
 */
package app.quiz

internal object IdentityCharSequenceMapper : Function1<String, CharSequence> {
    override fun invoke(s: String): CharSequence {
        return s
    }
}
