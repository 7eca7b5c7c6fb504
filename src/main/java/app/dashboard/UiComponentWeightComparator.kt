/*
 * Sorts items ascending by UIComponent.weight; an item of any other type makes the cast throw.
 */
package app.dashboard

import com.dornerio.tbapp.models.misc.UIComponent

class UiComponentWeightComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues((o1 as UIComponent).weight, (o2 as UIComponent).weight)
}
