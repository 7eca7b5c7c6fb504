/*
 * Holds a module type, module id and course id, each empty by default.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class ModuleStateHandlingActivityParams {
    var moduleType = ""
    var moduleId = ""
    var courseId = ""
}
