/*
 * Parses each model from a small JSON object with Gson, sorts an out-of-order list with the
 * comparator under test and compares the resulting ids.
 */
package app.dashboard

import com.dornerio.tbapp.models.dashboard.qab.QABDetails
import com.dornerio.tbapp.models.dashboard.userTargets.UserTargetDetails
import com.dornerio.tbapp.models.misc.UIComponent
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Home dashboard and goal landing: the order in which quick actions, components and targets are shown. */
class DashboardOrderingTest {
    private val gson = Gson()

    @Test
    fun quickActionsAreShownByAscendingOrder() {
        // Built as 3, 1, 2, so the input is not already in sorted order.
        val qab = listOf(3, 1, 2).map { gson.fromJson("""{"id":"q$it","title":"Q$it","order":$it}""", QABDetails::class.java) }
        assertEquals(listOf("q1", "q2", "q3"), qab.sortedWith(QabOrderComparator()).map { it.id })
    }

    @Test
    fun goalLandingComponentsAreShownByAscendingWeight() {
        val components = listOf("banner" to 20, "plans" to 5, "faq" to 90)
            .map { (id, w) -> gson.fromJson("""{"id":"$id","weight":$w}""", UIComponent::class.java) }
        assertEquals(listOf("plans", "banner", "faq"), components.sortedWith(UiWeightComparator()).map { it.id })
    }

    @Test
    fun suggestedTargetsPutTargetsNotYetEnrolledFirst() {
        val targets = listOf("a" to true, "b" to false, "c" to true, "d" to false)
            .map { (id, enrolled) -> gson.fromJson("""{"_id":"$id","isEnrolled":$enrolled}""", UserTargetDetails::class.java) }
        // Ties keep their input order under sortedWith, so a stays before c and b before d; the id
        // is read from the _id key.
        assertEquals(listOf("b", "d", "a", "c"), targets.sortedWith(EnrolledComparator()).map { it.id })
    }
}
