/*
 * Describes a title by resource id or text, plus a description resource id; ids default to 0, text
 * to empty, group to null.
 */
package com.dornerio.tbapp.models.calveDex

data class SkillLandingScreenTitle(var titleRes: Int = 0,
                                   var titleText : String ="",
                                   var descriptionRes: Int = 0,
                                   val skillCustomsGroup: SkillCustomsGroup? = null)
