/*
 * Wraps one string value and, unlike its neighbours, carries no SerializedName annotation.
 */
package com.dornerio.tbapp.models.course.cytaNoInfo

data class Lang(
    val value: String
)
