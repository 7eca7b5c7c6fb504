package listeners

/** Told when the user touches a view inside a bottom sheet that should then expand fully. */
fun interface BottomSheetExpandedBehaviourListener {
    fun onExpanded()
}
