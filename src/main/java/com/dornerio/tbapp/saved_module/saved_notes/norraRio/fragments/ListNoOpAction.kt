package com.dornerio.tbapp.saved_module.saved_notes.norraRio.fragments

// Callback that does nothing.
internal object ListNoOpAction : () -> Unit {
    /**
     * Does nothing, so it can be passed where a callback is required.
     */
    override fun invoke() {
    }
}
