package listeners

/** Told when the user touches a view that should collapse the app bar (a search field). */
fun interface AppBarExpandBehaviourInterface {
    fun onTouch()
}
