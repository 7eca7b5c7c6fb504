/*
 * Mutable dashboard entry whose fields all default to false or empty strings.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class DashboardComponent(
    var enable: Boolean = false,
    var type: String = "",
    var title: String = "",
    var description: String = "",
    var link: String = ""
)
