/*
 * Builds a SuperSelvoLiaViewModel over a SuperSelvoLiaRepo made from the fragment's resources.
 */
package com.dornerio.tbapp.tb_super.postPurchase.course

import app.evmevio.SuperSelvoLiaRepo
import app.decoration2.SuperSelvoLiaViewModel

internal class CourseUiFactory(
    private val fragment: SuperSelvoLiaFragment
) : () -> SuperSelvoLiaViewModel {

    override fun invoke(): SuperSelvoLiaViewModel {
        // Throws if the fragment is not attached to a context.
        val resources = fragment.resources
        val repo = SuperSelvoLiaRepo(resources)
        return SuperSelvoLiaViewModel(repo)
    }
}
