/*
 * Reports the CALENDAR bottom sheet option to the wrapped callback when invoked.
 */
package masterclass.landing

class CalendarSelectAction(
    private val onSelected: (BottomSheetOption) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSelected(BottomSheetOption.CALENDAR)
    }
}
