/*
 * Wraps one mutable list whose items may be of any type.
 */
package com.dornerio.tbapp.models.courseVideo

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ModuleEntityUIComponents(val itemList: ArrayList<Any>)
