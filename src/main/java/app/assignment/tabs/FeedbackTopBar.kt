/*
 * Builds a top bar. TopBar records which inputs changed, skips when none did, and otherwise hands
 * a title slot and a navigation slot to a0.c_2.b. The title slot draws text only for a non-null
 * title, and the navigation slot pairs a remembered onBack callback with BackIconSlot's arrow
 * icon.
 */
package app.assignment.tabs

import a0.d1_2
import a0.j3_2
import app.ui.typography.bodySmall
import androidx.compose.runtime.Composer
import z0.i0_2

fun TopBar(
    title: String?,
    onBack: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartable = composer.startRestartGroup(1526541383)
    val titleDefault = defaults and 1
    var titleValue: String?
    // Records in the dirty bits whether the title and the back callback changed
    if (titleDefault != 0) {
        // Bit 1 of defaults marks an omitted title, which is set to null before drawing. The value
        // 6 masks to 2 in the skip test, so it reads as unchanged.
        dirty = changed or 6
        titleValue = title
    } else if ((changed and 0xe) == 0) {
        titleValue = title
        // The composer is asked only when the caller left the title bits at 0; 4 means changed and
        // 2 means unchanged.
        dirty = (if (restartable.changed(title)) 4 else 2) or changed
    } else {
        titleValue = title
    }
    if ((defaults and 2) != 0) {
        // A defaulted onBack gets 0x30, which masks to 16, the unchanged value.
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartable.changed(onBack)) 32 else 16)
    }
    // Skips only when the masked bits equal 2 for the title plus 16 for onBack. The restart call
    // sets bit 0, which makes the result odd, so that call never skips.
    if ((dirty and 0x5b) == 18 && restartable.skipping) {
        restartable.skipToGroupEnd()
    } else {
        if (titleDefault != 0) {
            titleValue = null
        }
        val shownTitle = titleValue
        val titleSlot = p0.c_2.b(restartable, 714402059, true) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (shownTitle != null) {
                j3_2.c(
                    shownTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    bodySmall,
                    composer,
                    0,
                    0,
                    32766
                )
            }
        }
        val navigationSlot = p0.c_2.b(restartable, -2133984371, true) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val backAction = onBack
                // Keeps the same click callback while onBack is unchanged
                composer.startReplaceableGroup(1157296644)
                val backChanged = composer.changed(backAction)
                var onClick = composer.rememberedValue()
                // Makes a new lambda on first use, when the slot holds Composer.Empty, or when
                // onBack differs from the stored one.
                if (backChanged || onClick == Composer.Empty) {
                    onClick = { backAction() }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                d1_2.a(onClick as () -> Unit, null, false, null, BackIconSlot.backIconContent, composer, 24576, 14)
            }
        }
        val colors = i0_2.b
        a0.c_2.b(
            titleSlot as (Composer, Int) -> Unit,
            null,
            navigationSlot as (Composer, Int) -> Unit,
            null,
            colors.a(),
            colors.h(),
            l2.h_2.m(10),
            restartable,
            1794438,
            10
        )
    }
    // Null means no restart is needed; otherwise TopBar reruns with the same arguments.
    val scope = restartable.endRestartGroup()
    if (scope != null) {
        val restartTitle = titleValue
        scope.updateScope { restartComposer: Composer, _: Int ->
            TopBar(restartTitle, onBack, restartComposer, changed or 1, defaults)
        }
    }
}
