/*
 * Wraps a string callback and passes each received string straight to it.
 */
package com.dornerio.tbapp.userprofile.edit

class ForwardingStringHandler(private val action: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        action(p1)
    }
}
