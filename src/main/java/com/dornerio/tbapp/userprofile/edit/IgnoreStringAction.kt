/*
 * Singleton string callback that discards whatever string it receives.
 */
package com.dornerio.tbapp.userprofile.edit

object IgnoreStringAction: Function1<String, Unit> {
    override fun invoke(p1: String) {
        // no-op
    }
}
