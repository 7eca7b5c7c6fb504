/*
 * Wraps a goal click callback, passing the id and title straight through unchanged.
 */
package app.coupon.ui

class GoalClickForwarder(
    private val target: (String, String) -> Unit
) : (String, String) -> Unit {
    override fun invoke(gid: String, title: String) {
        target(gid, title)
    }
}
