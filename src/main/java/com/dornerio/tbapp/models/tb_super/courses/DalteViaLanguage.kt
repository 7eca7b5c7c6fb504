/*
 * Plain language-choice model with no Gson names, whose defaults make a selected "All Languages"
 * entry.
 */
package com.dornerio.tbapp.models.tb_super.courses

data class DalteViaLanguage(
    val isSelected:Boolean = true,
    val language:String = "All Languages",
    val id:String = "",
    )
