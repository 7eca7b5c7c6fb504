package app.talnevik.ui

import androidx.compose.ui.platform.w0_2
import i0.k2_2
import i0.p1_2
import kotlin.jvm.internal.Lambda
import n1.x_2
import s.b1_2
import s.l0_2
import s.y0_2
import unnamed.`r2$l`

/**
 * Medium variant: same as the small one, including the regular section header, with its own group
 * keys so items don't share slot state.
 */
class SectionItemSpacerMedium(
    private val isCompact: Boolean,
    private val value: Int
) : Lambda<Unit>(3), Function3<`r2$l`, i0.j, Int, Unit> {

    override fun invoke(itemScope: `r2$l`, composer: i0.j, changed: Int) {
        // The item is skipped only when nothing changed and skipping is allowed.
        if (((changed and 81) != 16) || !composer.j()) {
            if (!isCompact) {
                composer.w(1989740153)
                val spacerModifier = y0_2.o(
                    u0.g_2.W,
                    l2.h_2.m(48f)
                )
                b1_2.a(spacerModifier, composer, 6)
                composer.M()
            } else {
                // Compact spacing uses 24 instead of 48.
                composer.w(1989740248)
                val spacerModifier = y0_2.o(
                    u0.g_2.W,
                    l2.h_2.m(24f)
                )
                b1_2.a(spacerModifier, composer, 6)
                composer.M()
            }
            val modifier = l0_2.k(
                u0.g_2.W,
                l2.h_2.m(16f),
                0.0f,
                2,
                null
            )
            val pageNo = value
            composer.w(733328855)
            val measurePolicy = s.i_2.h(u0.a_2.a.o(), false, composer, 0)
            composer.w(-1323940314)
            val density = composer.D(w0_2.e())
            val directionLocal = composer.D(w0_2.k())
            val viewConfiguration = composer.D(w0_2.o())
            val nodeCompanion = p1.a_2.S
            val factory = nodeCompanion.a()
            val materializerModifier = x_2.b(modifier)
            // Guard against emitting a layout node into an unexpected applier.
            if (composer.l() !is i0.f_2) {
                i0.i_2.c()
            }
            composer.B()
            if (composer.f()) {
                composer.N(factory)
            } else {
                composer.p()
            }
            composer.C()
            val updater = k2_2.a(composer)
            k2_2.c(updater, measurePolicy, nodeCompanion.d())
            k2_2.c(updater, density, nodeCompanion.b())
            k2_2.c(updater, directionLocal, nodeCompanion.c())
            k2_2.c(updater, viewConfiguration, nodeCompanion.f())
            composer.c()
            materializerModifier.invoke(p1_2.a(p1_2.b(composer)), composer, 0)
            composer.w(2058660585)
            composer.w(-2137368960)
            val spacerScope = s.k.a
            ErrorMessageMapper.SectionHeader(pageNo, composer, 0)
            // Groups and the node are closed in reverse order of opening so the slot table stays
            // balanced.
            composer.M()
            composer.M()
            composer.r()
            composer.M()
            composer.M()
        } else {
            composer.F()
        }
    }
}
