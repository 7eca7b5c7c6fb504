/*
 * Maps fixed string keys to compiled resource ids through two `when` expressions, one for
 * text-appearance styles and one for strings. A key must match one of the constants exactly, case
 * included. Any other value, including an empty string, makes the lookup throw
 * IllegalArgumentException instead of returning a default id. The lookup is a plain `when` with no
 * reflection, so a new style or string needs both a constant and a branch here.
 */
package app.lessons.skipped

import com.dornerio.tbapp.base_course.R

/**
 * Turns the style and string keys that a StyleableViewModel carries (styleId, stringId) into the
 * text-appearance and string resources the styleable rows apply.
 */
object StyleableResources {
    /**
     * The five string keys; each equals the name of the string resource it maps to, e.g.
     * "lessons_header_text" gives R.string.lessons_header_text.
     */
    const val LESSONS_HEADER_TEXT = "lessons_header_text"
    const val LESSONS_SECTION_TEXT = "lessons_section_text"
    const val LESSONS_TARGET_TEXT = "lessons_target_text"
    const val MASTERCLASS_POPUP_TITLE = "masterclass_popup_title"
    const val MASTERCLASS_POPUP_SUBTITLE = "masterclass_popup_subtitle"

    /**
     * The nine style keys, each named after its style resource; the footer, both CTA and the
     * banner keys have no matching string key, so passing them to getStringValue throws.
     */
    const val LESSONS_HEADER_STYLE = "lessons_header_text_appearance"
    const val LESSONS_SECTION_STYLE = "lessons_section_text_appearance"
    const val LESSONS_TARGET_STYLE = "lessons_target_text_appearance"
    const val LESSONS_FOOTER_STYLE = "lessons_footer_text_appearance"
    const val LESSONS_COMPLETED_CTA_STYLE = "lessons_completed_cta_text_appearance"
    const val LESSONS_PENDING_CTA_STYLE = "lessons_pending_cta_text_appearance"
    const val LESSONS_BANNER_STYLE = "lessons_banner_text_appearance"
    const val MASTERCLASS_POPUP_TITLE_STYLE = "masterclass_popup_title_text_appearance"
    const val MASTERCLASS_POPUP_SUBTITLE_STYLE = "masterclass_popup_subtitle_text_appearance"

    /** The text-appearance style of a style key. */
    fun getStyleValue(key: String): Int = when (key) {
        LESSONS_HEADER_STYLE -> R.style.lessons_header_text_appearance
        LESSONS_SECTION_STYLE -> R.style.lessons_section_text_appearance
        LESSONS_TARGET_STYLE -> R.style.lessons_target_text_appearance
        LESSONS_FOOTER_STYLE -> R.style.lessons_footer_text_appearance
        LESSONS_COMPLETED_CTA_STYLE -> R.style.lessons_completed_cta_text_appearance
        LESSONS_PENDING_CTA_STYLE -> R.style.lessons_pending_cta_text_appearance
        LESSONS_BANNER_STYLE -> R.style.lessons_banner_text_appearance
        MASTERCLASS_POPUP_TITLE_STYLE -> R.style.masterclass_popup_title_text_appearance
        MASTERCLASS_POPUP_SUBTITLE_STYLE -> R.style.masterclass_popup_subtitle_text_appearance
        else -> throw IllegalArgumentException("No style for key $key")
    }

    /** The string resource of a string key; its text may hold {count} and {name}. */
    fun getStringValue(key: String): Int = when (key) {
        LESSONS_HEADER_TEXT -> R.string.lessons_header_text
        LESSONS_SECTION_TEXT -> R.string.lessons_section_text
        LESSONS_TARGET_TEXT -> R.string.lessons_target_text
        MASTERCLASS_POPUP_TITLE -> R.string.masterclass_popup_title
        MASTERCLASS_POPUP_SUBTITLE -> R.string.masterclass_popup_subtitle
        else -> throw IllegalArgumentException("No string for key $key")
    }
}
