/*
 * Display values for one goal card; its description, title and icon may be null, and sale defaults
 * off.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

data class GoalCardProperties(
    val title:String,
    val primaryTitle:String,
    val icon: String,
    val isComboGoal: Boolean,
    val cardDescription : String?,
    val cardTitle: String?,
    val cardIcon: CardIcon?,
    val isSaleOn: Boolean = false
)
