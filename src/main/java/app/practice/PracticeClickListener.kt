package app.practice

/** Told when the user taps a pro practice card that needs a pass to open; referrer names the card. */
interface PracticeClickListener {
    fun onPracticeClicked(referrer: String)
}
