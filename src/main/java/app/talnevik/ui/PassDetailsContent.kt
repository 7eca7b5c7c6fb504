package app.talnevik.ui

import app.passes.TalneVikViewModel
import com.dornerio.tbapp.models.pageScreen.PassesPageData
import com.dornerio.tbapp.models.passes.TBPass
import kotlin.jvm.internal.Lambda
import s.b1_2
import s.y0_2
import unnamed.`r2$l`

/**
 * Lazy-list item that renders the pass page without its tab row and, unless hideDivider is set, a
 * 122-tall spacer below it.
 */
class PassDetailsContent(
    private val viewModel: TalneVikViewModel,
    private val data: PassesPageData,
    private val pageId: String,
    private val hideDivider: Boolean,
    private val onPageSelected: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onPassClick: (TBPass) -> Unit,
    private val source: String,
    private val extraFlags: Int
) : Lambda<Unit>(3), Function3<`r2$l`, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(itemScope: `r2$l`, composer: androidx.compose.runtime.Composer, changed: Int) {
        if (((changed and 81) != 16) || !composer.skipping) {
            // Bit 0x40 is always set in the changed mask for the page call, on top of PAGE_SIZE.
            val mask = TalneVikViewModel.PAGE_SIZE or 0x40
            val flags = extraFlags
            // Each slice of extraFlags is shifted into the slot of the matching parameter in the
            // page's changed mask; adding or moving a parameter requires redoing these shifts and
            // masks.
            TalneVikScreen.TalneVikPage(
                viewModel = viewModel,
                data = data,
                pageId = pageId,
                showTabRow = false,
                hideDivider = hideDivider,
                onPageSelected = onPageSelected,
                onRetry = onRetry,
                onPassClick = onPassClick,
                source = source,
                composer = composer,
                changed = mask or ((flags shr 6) and 0xe) or ((flags shr 9) and 0x380) or (0xe000 and flags) or (0x70000 and (flags shr 6)) or (0x380000 and (flags shr 6)) or (0x1c00000 and (flags shr 6)) or ((flags shl 24) and 0xe000000),
                paneFlags = 8
            )
            // The bottom spacer is drawn only when the divider is shown.
            if (!hideDivider) {
                b1_2.a(
                    y0_2.o(
                        androidx.compose.ui.Modifier,
                        l2.h_2.m(122f)
                    ),
                    composer,
                    6
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
