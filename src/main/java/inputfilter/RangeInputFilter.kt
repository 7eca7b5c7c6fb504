/*
 * Rejects an edit to a text field unless the text it would produce parses as a Float between the
 * two bounds; Android keeps an edit when filter returns null.
 */
package inputfilter

import android.text.InputFilter
import android.text.Spanned

class RangeInputFilter(private var minValue: Float, private var maxValue: Float) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // This rebuilds the would-be text from the kept prefix, the inserted source and the
            // kept suffix. Text that does not parse, including a field emptied by deleting
            // everything, throws and is rejected.
            val input = (dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length)).toFloat()
            if (isInRange(minValue, maxValue, input))
                return null
        } catch (nfe: NumberFormatException) {
        }
        return ""
    }

    // The bounds may be given in either order.
    private fun isInRange(a: Float, b: Float, c: Float): Boolean {
        return if (b > a) c in a..b else c in b..a
    }
}
