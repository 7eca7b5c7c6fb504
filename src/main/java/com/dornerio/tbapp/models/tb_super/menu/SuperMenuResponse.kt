/*
 * Menu response carrying a success flag, curTime string and required menu data.
 */
package com.dornerio.tbapp.models.tb_super.menu

import androidx.annotation.Keep

@Keep
data class SuperMenuResponse(
    val success: Boolean = false,
    val curTime: String = "",
    val data: SuperMenuData
)
