package educator.ui

import app.ui.components.SectionComposables
import unnamed.`r2$l`

object SectionTitles {

    /**
     * Row content for a list item; the composer argument carries change and skip flags, masked
     * with 0x51 to decide whether this call can be skipped.
     */
    val superTeachersTitle: (`r2$l`, androidx.compose.runtime.Composer, Int) -> Unit =
            p0.c_2.c(-2103241860, false) { `$this$item`: `r2$l`, it: androidx.compose.runtime.Composer, `$composer`: Int ->
                // Nothing to redraw when the inputs are unchanged and the composer may skip
                if ((`$composer` and 0x51) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                    SectionComposables.InfoRow("Super Teachers", null, 0.0f, 0L, 0.0f, 0.0f, it, 6, 62)
                }
            } as (`r2$l`, androidx.compose.runtime.Composer, Int) -> Unit

    /**
     * Same layout as the title above, differing only in the text and the group key passed first.
     */
    val studentReviewsTitle: (`r2$l`, androidx.compose.runtime.Composer, Int) -> Unit =
            p0.c_2.c(640474102, false) { `$this$item`: `r2$l`, it: androidx.compose.runtime.Composer, `$composer`: Int ->
                if ((`$composer` and 0x51) == 16 && it.skipping) {
                    it.skipToGroupEnd()
                } else {
                    SectionComposables.InfoRow("Student Reviews", null, 0.0f, 0L, 0.0f, 0.0f, it, 6, 62)
                }
            } as (`r2$l`, androidx.compose.runtime.Composer, Int) -> Unit

}
