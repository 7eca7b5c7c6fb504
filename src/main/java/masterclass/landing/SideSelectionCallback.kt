/*
 * Maps true to the LEFT option and false to RIGHT, then reports it.
 */
package masterclass.landing

class SideSelectionCallback(
    private val onSelected: (BottomSheetOption) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isLeft: Boolean) {
        onSelected(if (isLeft) BottomSheetOption.LEFT else BottomSheetOption.RIGHT)
    }
}
