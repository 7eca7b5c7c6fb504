/*
 * Moves a cursor through a fixed text to the next or previous segment boundary, skipping a whole
 * group when the adjacent type is a group type.
 */
package app.text2

import java.util.Locale

class TextBoundaryFinder(
    locale: Locale,
    text: CharSequence,
) {

    private val segmenter = TextSegmenter(text, 0, text.length, locale)

    fun nextBoundary(offset: Int): Int {
        val type = segmenter.typeAfter(offset)
        val newCursor = if (segmenter.isGroupTypeAfter(type)) segmenter.groupBoundaryAfter(offset) else segmenter.boundaryAfter(offset)
        // A result of -1 means no boundary was found, so the cursor stays at the given offset.
        return if (newCursor != -1) newCursor else offset
    }

    fun previousBoundary(offset: Int): Int {
        val type = segmenter.typeBefore(offset)
        val newCursor = if (segmenter.isGroupTypeBefore(type)) segmenter.groupBoundaryBefore(offset) else segmenter.boundaryBefore(offset)
        return if (newCursor != -1) newCursor else offset
    }
}
