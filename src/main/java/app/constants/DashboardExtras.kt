package app.constants

/** Keys of the extras the dashboard is started with. */
object DashboardExtras {
    /** Opens the dashboard without its side menu (hamburger). */
    const val RESTRICT_HAMBURGER = "restrict_hamburger"
}
