package app.practice

/** Told when the user taps a pro practice card that needs a pass to open. */
interface PracticeClickListener {
    fun onProCardClick()
}
