/*
 * Produces the modifier attached to the start label of a test summary. invoke delegates to
 * composeModifier, which reuses a remembered MutableInteractionSource. It passes that source, the
 * incoming modifier and a TestNavigationAction built from the same test and context to p.n.c.
 * Apart from that action class, the steps match ArrowClickModifier.
 */
package app.qna.composables

import android.content.Context

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

import r.m_2

import androidx.compose.foundation.interaction.MutableInteractionSource

class ClickableModifier(
    private val test: TestSeriesSectionTest,
    private val context: Context,
) : Function3<androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, androidx.compose.ui.Modifier> {
    fun composeModifier(
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        flags: Int,
    ): androidx.compose.ui.Modifier {
        composer.startReplaceableGroup(-1745605152)
        composer.startReplaceableGroup(-492369756)
        // The source is created and stored only while the slot is still empty, so every
        // recomposition after the first reads back the same instance.
        var interactionSource = composer.rememberedValue()
        if (interactionSource === androidx.compose.runtime.Composer.Empty) {
            interactionSource = m_2.a()
            composer.updateRememberedValue(interactionSource)
        }
        composer.endReplaceableGroup()
        val modifier2 = p.n.c(
            modifier,
            interactionSource as MutableInteractionSource,
            null,
            false,
            null,
            null,
            TestNavigationAction(test, context),
            28,
            null,
        )
        composer.endReplaceableGroup()
        return modifier2
    }

    override fun invoke(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, flags: Int) = composeModifier(modifier, composer, flags)
}
