/*
 * Lowercase string constants for the possible states of a live class stream.
 */
package com.dornerio.tbapp.models.liveVideo

class ClassStreamStatus {
    companion object {
        const val CREATED = "created"
        const val BROADCASTING = "broadcasting"
        const val BROKEN = "broken"
        const val RECORDING = "recording"
        const val FINISHED = "finished"
    }
}
