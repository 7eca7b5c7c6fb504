/*
 * Nullable title, progress level and description for one skill.
 */
package com.dornerio.tbapp.models.tests.analysis2.personality_skills

data class PersonalitySkillItem(
    var skillTitle: String?,
    var progress: String?,
    var skillDescription: String?
) {
    /**
     * Expected progress values; progress is a free String, so other values are not rejected.
     */
    companion object {
        const val PROGRESS_LOW = "Low"
        const val PROGRESS_MEDIUM = "Medium"
        const val PROGRESS_HIGH = "High"
    }
}
