/*
 * Pairs two optional group ids that can be reassigned; both default to null when omitted.
 */
package com.dornerio.tbapp.models.calveDex

data class SkillCustomsGroup(var superGroupId : String? = null, var customGroupId: String? = null)
