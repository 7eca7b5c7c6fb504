/*
 * Sorts ascending by UIComponent weight; any item that is not a UIComponent makes the cast throw.
 */
package app.evmevio

import com.dornerio.tbapp.models.misc.UIComponent

class ComponentWeightComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as UIComponent).weight, (second as UIComponent).weight)
    }
}
