/*
 * Singleton no-argument callback that does nothing when invoked, usable as a placeholder.
 */
package com.dornerio.tbapp.userprofile.edit

object EmptyAction: Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
