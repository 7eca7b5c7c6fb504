/*
 * Provides six composable lambda instances whose bodies emit no UI. Each lambdaN field is built
 * once, when the object initializes, by passing a distinct integer key, a false tracked flag and
 * the matching ComposableLambdaN singleton to composableLambdaInstance. Invoking any of them with
 * a Composer and a change mask does at most one thing: it ends the current group early when the
 * composer allows skipping.
 */
package app.masterclass.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

object DashboardComposables {
    /**
     * The cast lets callers invoke the field as a plain (Composer, Int) function, and it stays the
     * same instance for as long as the object lives.
     */
    val lambda1 = composableLambdaInstance(
        -384653902,
        false,
        ComposableLambda1,
    ) as (Composer, Int) -> Unit

    val lambda2 = composableLambdaInstance(
        -840313239,
        false,
        ComposableLambda2,
    ) as (Composer, Int) -> Unit

    val lambda3 = composableLambdaInstance(
        -782330966,
        false,
        ComposableLambda3,
    ) as (Composer, Int) -> Unit

    val lambda4 = composableLambdaInstance(
        -724348693,
        false,
        ComposableLambda4,
    ) as (Composer, Int) -> Unit

    val lambda5 = composableLambdaInstance(
        1333943612,
        false,
        ComposableLambda5,
    ) as (Composer, Int) -> Unit

    val lambda6 = composableLambdaInstance(
        508733734,
        false,
        ComposableLambda6,
    ) as (Composer, Int) -> Unit

    // Composable content without a body: it only skips its group when nothing changed.
    object ComposableLambda1 : Lambda<Unit>(2),
        (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            // Masking with 0xb keeps only some flag bits, and the group is skipped only when the
            // result is exactly 2 and the composer is skipping. For example, changed = 2 and
            // changed = 6 both give 2 and may skip, while changed = 3 gives 3 and falls through,
            // which still emits nothing.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object ComposableLambda2 : Lambda<Unit>(2),
        (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object ComposableLambda3 : Lambda<Unit>(2),
        (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object ComposableLambda4 : Lambda<Unit>(2),
        (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object ComposableLambda5 : Lambda<Unit>(2),
        (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

    object ComposableLambda6 : Lambda<Unit>(2),
        (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }
}
