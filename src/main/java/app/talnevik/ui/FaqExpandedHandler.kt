/*
 * Writes the index it is called with into the state that FaqItemContent reads as the open row's
 * index.
 */
package app.talnevik.ui

import kotlin.jvm.internal.Lambda

class FaqExpandedHandler(
    private val expandedIndex: androidx.compose.runtime.MutableState<Int>
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(index: Int) {
        updateExpandedIndex(index)
    }

    private fun updateExpandedIndex(index: Int) {
        expandedIndex.value = index
    }
}
