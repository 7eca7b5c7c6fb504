/*
 * Stateless action that does nothing, shared as one instance.
 */
package masterclass.onboarding

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
