package app.text2

import java.text.BreakIterator
import java.util.Locale

/**
 * Word boundaries of [text] between [start] and [end] for [locale] (java.text.BreakIterator), with
 * runs of punctuation treated as one group: TextBoundaryFinder moves over a whole run at once.
 * A boundary that doesn't exist is -1 (BreakIterator.DONE).
 */
class TextSegmenter(
    private val text: CharSequence,
    private val start: Int,
    private val end: Int,
    locale: Locale,
) {
    private val iterator: BreakIterator = BreakIterator.getWordInstance(locale).apply {
        setText(this@TextSegmenter.text.subSequence(start, end).toString())
    }

    /** The Character type of the code point at [offset], or -1 at the end. */
    fun typeAfter(offset: Int): Int =
        if (offset in start until end) Character.getType(Character.codePointAt(text, offset)) else -1

    /** The Character type of the code point before [offset], or -1 at the start. */
    fun typeBefore(offset: Int): Int =
        if (offset in start + 1..end) Character.getType(Character.codePointBefore(text, offset)) else -1

    fun isGroupTypeAfter(type: Int): Boolean = isPunctuation(type)

    fun isGroupTypeBefore(type: Int): Boolean = isPunctuation(type)

    /** The end of the punctuation run that starts at [offset]. */
    fun groupBoundaryAfter(offset: Int): Int {
        var i = offset
        while (i < end && isPunctuation(typeAfter(i))) i += Character.charCount(Character.codePointAt(text, i))
        return i
    }

    /** The start of the punctuation run that ends at [offset]. */
    fun groupBoundaryBefore(offset: Int): Int {
        var i = offset
        while (i > start && isPunctuation(typeBefore(i))) i -= Character.charCount(Character.codePointBefore(text, i))
        return i
    }

    fun boundaryAfter(offset: Int): Int = shift(iterator.following((offset - start).coerceIn(0, end - start)))

    fun boundaryBefore(offset: Int): Int = shift(iterator.preceding((offset - start).coerceIn(0, end - start)))

    private fun shift(boundary: Int): Int = if (boundary == BreakIterator.DONE) BreakIterator.DONE else boundary + start

    private fun isPunctuation(type: Int): Boolean = when (type) {
        Character.CONNECTOR_PUNCTUATION.toInt(), Character.DASH_PUNCTUATION.toInt(), Character.START_PUNCTUATION.toInt(),
        Character.END_PUNCTUATION.toInt(), Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
        Character.FINAL_QUOTE_PUNCTUATION.toInt(), Character.OTHER_PUNCTUATION.toInt() -> true
        else -> false
    }
}
