/*
 * Three heading texts plus showEntirePrice, a mutable flag defaulting to false.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class GoalMetaProperties(
    val title: String,
    val heading: String,
    val subHeading: String,
    var showEntirePrice: Boolean = false
)
