/*
 * Orders items by isEnrolled after casting both to UserTargetDetails, so any other element type
 * throws ClassCastException.
 */
package app.dashboard

import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetDetails
import java.util.Comparator

class EnrolledComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
        compareValues((a as UserTargetDetails).isEnrolled, (b as UserTargetDetails).isEnrolled)
}
