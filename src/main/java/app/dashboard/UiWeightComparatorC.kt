/*
 * Sorts ascending by UIComponent weight; comparing any non-UIComponent element throws
 * ClassCastException.
 */
package app.dashboard

import com.dornerio.tbapp.models.misc.UIComponent
import java.util.Comparator

class UiWeightComparatorC<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareValues((a as UIComponent).weight, (b as UIComponent).weight)
}
