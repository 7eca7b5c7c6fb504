/*
 * Callback that reports a tapped section with its bundle and list position.
 */
package app.purchase

import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle

interface SelvoLiaSectionListener {

    fun onSectionClicked(
        sectionBundle: SelvoLiaSectionBundle,
        position: Int,
    )
}
