/*
 * Callback through which a grid card reports the tapped group.
 */
package app.testseries.ui

import com.dornerio.tbapp.models.onboarding.StateSupergroup

interface GroupClickListener {
    fun onGroupClicked(superGroup: StateSupergroup.SuperGroup)
}
