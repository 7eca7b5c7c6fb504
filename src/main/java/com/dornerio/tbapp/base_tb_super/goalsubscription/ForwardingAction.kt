/*
 * Wraps a no-argument action so that invoking this object simply runs it.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

internal class ForwardingAction(
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
