/*
 * Plain string keys for stored section and module ids, content type labels, a bundle key and a
 * bottom-sheet tag.
 */
package app.core

internal object ModuleConstants {
    var lastSectionIdKey = "last_section_id"
    var lastModuleIdKey = "last_module_id"
    var nextSectionIdKey = "next_section_id"
    var firstSectionIdKey = "first_section_id"

    val liveClassType = "Live Class"
    val doubtClassType = "Doubt Class"
    val videoType = "Video"
    val testType = "Test"
    val notesType = "Notes"
    val quizType = "Quiz"

    val bundleKey = "bundle"
    val testPassBottomSheetTag = "TestPassBottomSheet"
}
