/*
 * Adapts a claim callback into a plain function value.
 */
package app.pass.offer

internal class ClaimClickAdapter(private val onClaim: () -> Unit) : () -> Unit {
    override fun invoke() = onClaim()
}
