package masterclass.landing

/** The landing's date switcher choices: a day back, a day forward, or the calendar. */
enum class BottomSheetOption {
    LEFT,
    RIGHT,
    CALENDAR,
}
