package helper

import app.lessons.skipped.StyleableResources

/**
 * The style and string keys of the lessons-explore list's styleable rows (header, section, target,
 * footer, CTA and banner); StyleableResources turns each key into its resource.
 */
object LessonStyleValues {
    fun headerText(): String = StyleableResources.LESSONS_HEADER_TEXT
    fun headerTextStyle(): String = StyleableResources.LESSONS_HEADER_STYLE
    fun completedButtonStyle(): String = StyleableResources.LESSONS_COMPLETED_CTA_STYLE
    fun pendingButtonStyle(): String = StyleableResources.LESSONS_PENDING_CTA_STYLE
    fun sectionText(): String = StyleableResources.LESSONS_SECTION_TEXT
    fun sectionTextStyle(): String = StyleableResources.LESSONS_SECTION_STYLE
    fun targetText(): String = StyleableResources.LESSONS_TARGET_TEXT
    fun targetTextStyle(): String = StyleableResources.LESSONS_TARGET_STYLE
    fun bannerStyle(): String = StyleableResources.LESSONS_BANNER_STYLE
    fun footerTextStyle(): String = StyleableResources.LESSONS_FOOTER_STYLE
}
