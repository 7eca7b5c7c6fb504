/*
 * A single no-argument callback that implementers supply to react to a learning-pass click.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

interface SelvoLiaDashboardLearningPassListener {
    fun onLearningPassClickListener()
}
