/*
 * Describes one UI component with a weight and visibility flags. isDefault and showSelections
 * default to false when omitted.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep

@Keep
data class UIComponent(val id: String, val title: String, val component: String, val weight: Int, val isHidden: Boolean,
                       val isDefault: Boolean = false,
                       val showSelections: Boolean = false)
