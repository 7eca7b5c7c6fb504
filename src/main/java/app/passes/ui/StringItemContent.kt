package app.passes.ui

import app.pass.ui.PassPageUi
import unnamed.`r2$l`

// String content item
internal class StringItemContent(
    private val text: String
) : (`r2$l`, i0.j, Int) -> Unit {
    override fun invoke(itemScope: `r2$l`, composer: i0.j, layout: Int) {
        if (layout and 0x51 != 16 || !composer.j()) {
            // The given text is handed over as-is; an empty string still renders the row.
            PassPageUi.trustedByStudents(
                text,
                composer,
                0
            )
        } else {
            composer.F()
        }
    }
}
