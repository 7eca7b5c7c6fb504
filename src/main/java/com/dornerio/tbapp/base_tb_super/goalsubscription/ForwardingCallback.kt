/*
 * A function object that runs the wrapped callback each time it is invoked.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

internal class ForwardingCallback(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
