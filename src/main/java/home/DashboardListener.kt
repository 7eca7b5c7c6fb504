package home

/**
 * The home dashboard's state that its screen sets: whether it is ready, and the sticky component
 * being closed.
 */
interface DashboardListener {
    fun setReady(isReady: Boolean)

    fun dismissSticky()
}
