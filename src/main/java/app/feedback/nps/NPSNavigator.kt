/*
 * Navigation contract for starting an NPS survey and dismissing one by type.
 */
package app.feedback.nps

import com.dornerio.tbapp.models.nps.NPSStartParams

interface NPSNavigator {
    fun startNps(params: NPSStartParams)
    fun dismissNps(type: String)
}
