/*
 * Holds three module registration identifiers, which are assigned after construction.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
class RegisterModuleParams {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moduleId: String
    lateinit var productId: String
    lateinit var sectionId: String
}
