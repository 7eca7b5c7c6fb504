package com.dornerio.tbapp.models.params

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle

/**
 * Mutable holder whose module starts as a freshly constructed SelvoLiaModuleBundle.
 */
class AssignmentModuleParams {
    var module: SelvoLiaModuleBundle = SelvoLiaModuleBundle()
}
