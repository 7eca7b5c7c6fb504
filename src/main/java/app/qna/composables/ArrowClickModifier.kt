package app.qna.composables

import android.content.Context

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

import r.m_2

import r.n

/**
 * Modifier factory for the arrow icon; it matches ClickableModifier apart from the click action.
 */
class ArrowClickModifier(
    private val test: TestSeriesSectionTest,
    private val context: Context,
) : Function3<u0.g_2, i0.j, Int, u0.g_2> {
    fun composeModifier(
        modifier: u0.g_2,
        composer: i0.j,
        flags: Int,
    ): u0.g_2 {
        // The group starts and ends must stay balanced; each w call here has a matching M call
        // below.
        composer.w(-1745605152)
        composer.w(-492369756)
        var interactionSource = composer.x()
        // The interaction source is created once and kept by the composer, so the same source is
        // reused on every recomposition.
        if (interactionSource === i0.j.a.a()) {
            interactionSource = m_2.a()
            composer.q(interactionSource)
        }
        composer.M()
        val modifier2 = p.n.c(
            modifier,
            interactionSource as n,
            null,
            false,
            null,
            null,
            ArrowNavigationAction(test, context),
            28,
            null,
        )
        composer.M()
        return modifier2
    }

    override fun invoke(modifier: u0.g_2, composer: i0.j, flags: Int) = composeModifier(modifier, composer, flags)
}
