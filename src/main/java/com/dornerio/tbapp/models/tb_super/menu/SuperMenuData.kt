/*
 * Wraps a menu list of strings, which stays null unless set.
 */
package com.dornerio.tbapp.models.tb_super.menu

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SuperMenuData(
    var menu: ArrayList<String>? = null
)
