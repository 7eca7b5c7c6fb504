/*
 * Wraps a mutable map from string keys to nullable strings, empty by default.
 */
package goal.sectionpitch.models

data class GoalSectionPitchImagesModel(
    val sectionPitchImagesModel: MutableMap<String, String?> = mutableMapOf(),
)
