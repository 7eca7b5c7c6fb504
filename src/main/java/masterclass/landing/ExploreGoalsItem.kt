/*
 * Renders the explore-goals banner as one lazy-list item. It builds a modifier chain from Modifier
 * through l0_2, y0_2 and p.g_2 calls, with a two-colour list chosen by AppTheme.isDarkTheme. It
 * then calls ExploreGoalsBanner.exploreGoalsBanner with goalTitle, the explore_all_goals string
 * and onExploreClick. The theme and the string are read through the composer on every non-skipped
 * composition, so both are fetched again each time the item renders.
 */
package masterclass.landing

import com.dornerio.tbapp.resource_module.R
import app.ui.typography.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import l2.h_2
import s.l0_2
import s.y0_2
import s1.d_2
import theme.AppColors
import androidx.compose.ui.Modifier
import z0.i0_2
import z0.x_2

internal class ExploreGoalsItem(
    private val goalTitle: String,
    private val onExploreClick: Function0<Unit>,
    private val changed: Int
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        renderExploreGoalsButton(item, composer, changedFlags)
    }

    fun renderExploreGoalsButton(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        // The body is skipped only when the flags masked with 81 equal 16 and the composer is
        // skipping; any other combination renders the banner.
        if ((changedFlags and 81) != 16 || !composer.skipping) {
            // Gradient background whose colours depend on the theme
            val m2 = l0_2.m(
                p.g_2.b(
                    y0_2.D(
                        y0_2.n(l0_2.m(Modifier, 0.0f, 0.0f, 0.0f, h_2.m(16f), 7, null), 0.0f, 1, null),
                        null,
                        false,
                        3,
                        null
                    ),
                    x_2.a_2.m(
                        x_2.b,
                        if (AppTheme.isDarkTheme(composer, 0)) {
                            // Each branch builds the same two-entry shape: the theme colour passed
                            // through i0_2.n and i0_2.j, then the same colour through i0_2.j
                            // alone. Only the source colour differs between dark and light.
                            listOf(
                                i0_2.j(i0_2.n(AppColors.gradientColorDark(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)),
                                i0_2.j(AppColors.gradientColorDark())
                            )
                        } else {
                            listOf(
                                i0_2.j(i0_2.n(AppColors.gradientColorLight(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)),
                                i0_2.j(AppColors.gradientColorLight())
                            )
                        },
                        0.0f,
                        0.0f,
                        0,
                        14,
                        null
                    ),
                    null,
                    0.0f,
                    6,
                    null
                ), 0.0f, h_2.m(32f), 0.0f, h_2.m(6f), 5, null
            )
            // The flags argument shifts changed right by 3 and keeps masks 896 and 3670016. For
            // example, changed = 7168 shifts to 896, which keeps 896 under the first mask and 0
            // under the second, so 896 is passed.
            ExploreGoalsBanner.exploreGoalsBanner(
                m2,
                null,
                goalTitle,
                null,
                d_2.b(R.string.explore_all_goals, composer, 0),
                false,
                onExploreClick,
                composer,
                (changed shr 3 and 896) or (changed shr 3 and 3670016),
                42
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
