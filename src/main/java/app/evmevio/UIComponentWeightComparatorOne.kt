/*
 * Orders UI components by ascending weight, like the repo's nested comparators.
 */
package app.evmevio

import com.dornerio.tbapp.models.misc.UIComponent

class UIComponentWeightComparatorOne : Comparator<UIComponent> {
    override fun compare(a: UIComponent, b: UIComponent) = compareValues(a.weight, b.weight)
}
