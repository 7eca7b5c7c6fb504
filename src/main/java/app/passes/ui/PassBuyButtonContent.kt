/*
 * Renders the pass buy button inside the layout scope held as scope, whose value it watches across
 * the pass. It records scope.k() and calls scope.m(). Unless it can skip, it takes a reference
 * from scope.q().a(), constrains it with ConstrainToParentEdges and gives PrimaryButton a label,
 * colour and click that depend on tbPass. Afterwards it compares scope.k() with the recorded value
 * and calls onChanged when they differ.
 */
package app.passes.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.PrimaryButton
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.resource_module.R
import n2.m_2
import s.l0_2
import s.y0_2
import s1.d_2

// Buy button
class PassBuyButtonContent(
    private val scope: m_2,
    private val flags: Int,
    private val onChanged: () -> Unit,
    private val tbPass: TBPass?,
    private val onClick: (TBPass) -> Unit
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if (changed and 0xb xor 0x2 != 0 || !composer.skipping) {
            // Captured before scope.m() so that the check after composition can tell whether this
            // pass changed the value.
            val previousEpoch = scope.k()
            scope.m()
            // Example: flags 0x100 shifts right by 3 to 0x20, masks with 0x70 to 0x20, and or-ing
            // in 8 gives 0x28.
            val scopeFlags = (flags shr 3 and 0x70) or 8
            val dirty =
                if (scopeFlags and 0xe == 0) scopeFlags or (if (composer.changed(scope)) 4 else 2)
                else scopeFlags
            if (dirty and 0x5b != 18 || !composer.skipping) {
                val buttonRef = scope.q().a()
                composer.startReplaceableGroup(663580958)
                // With no pass the label is empty; otherwise it is the localized buy string, a
                // space, then the title, so the title Gold gives the buy string followed by "
                // Gold".
                val text =
                    if (tbPass == null) ""
                    else "${d_2.b(R.string.buy, composer, 0)} " + tbPass.title
                composer.endReplaceableGroup()

                // Grey marks the button for a missing pass, and in that case the click handler
                // below does nothing either.
                val passButtonColor = if (tbPass == null) ThemeColors.defaultGrey300 else ThemeColors.green500

                val buttonModifier = y0_2.n(
                        y0_2.h(
                            scope.o(androidx.compose.ui.Modifier, buttonRef, ConstrainToParentEdges),
                            0.0f,
                            l2.h_2.m(40),
                            1,
                            null
                        ),
                        0.0f,
                        1,
                        null
                    )
                // PrimaryButton is a source composable: it runs as the compiled-form content it
                // stands for; the 24 x 8 text padding is its content padding, the text colour its
                // default white (GUESS).
                val button: @Composable () -> Unit = {
                    PrimaryButton(
                        text = text,
                        backgroundColor = passButtonColor,
                        textColor = Color.White,
                        modifier = buttonModifier,
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
                        onClick = {
                            if (tbPass != null) {
                                // Guarded because tbPass is nullable, so a click with no pass
                                // reaches neither onClick nor the view model.
                                onClick(tbPass)
                            }
                        }
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (button as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            // Notify when the layout scope's helpers changed during this pass
            if (scope.k() != previousEpoch) {
                onChanged()
            }
        } else {
            // Outer skip: when the masked changed flags match and the composer is skipping,
            // neither scope.m() nor onChanged runs.
            composer.skipToGroupEnd()
        }
    }
}
