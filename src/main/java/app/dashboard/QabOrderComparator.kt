/*
 * Sorts items ascending by QABDetails.order; an item of any other type makes the cast throw.
 */
package app.dashboard

import com.dornerio.tbapp.models.dashboard.qab.QABDetails

class QabOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues((o1 as QABDetails).order, (o2 as QABDetails).order)
}
