/*
 * Two signal types: one carries an OngoingQuestion, the other nothing.
 */
package com.dornerio.tbapp.models.liveClassPolling

class PrinoVexReminder {
    class ShowPrinoVex(val ongoingQuestion: OngoingQuestion)
    class HidePrinoVexReminder
}
