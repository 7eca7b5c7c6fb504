/*
 * Four page strings; `for` needs backticks because it is a Kotlin keyword.
 */
package com.dornerio.tbapp.models.tb_super

data class PageInfo(
    val id: String,
    val type: String,
    val `for`: String,
    val component: String
)
