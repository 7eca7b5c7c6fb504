/*
 * Names live panel states by Android string resource ids from the resource module's R.string.
 */
package com.dornerio.tbapp.models.livePanel.model

import com.dornerio.tbapp.resource_module.R

object LiveStatusConstants {

    val VIEW_RESULT = R.string.view_results
    val REGISTER = R.string.register
    val REGISTERED = R.string.registered
    val START = R.string.start_now
    val CHECK = R.string.check_status
    val TIMEOVER = R.string.time_over
}
