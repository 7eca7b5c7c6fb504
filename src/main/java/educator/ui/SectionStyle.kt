/*
 * Two singleton section styles; only ExpandedStyle gets rounded corners and the join header.
 */
package educator.ui

sealed class SectionStyle {
    object ExpandedStyle : SectionStyle()

    object CompactStyle : SectionStyle()
}
