/*
 * Holds five composable lambda instances that draw nothing; each body only checks whether its
 * group can be skipped. They are created once as object properties, so every caller shares the
 * same instance, and each one uses its own fixed key.
 */
package app.qna.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object PdfComposables {
   /**
    * The result is cast to the two-argument function type so it can be called directly with a
    * Composer and the changed flags.
    */
   val contentOne: (Composer, Int) -> Unit = composableLambdaInstance(
        -1080249254,
        false,
        { composer: Composer, changed: Int ->
            // Empty content: only skips its group when nothing changed
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                // Reached only when the changed bits masked with 0b1011 equal 0b10 and the
                // composer is skipping: changed 0b10 skips, while changed 0b11 masks to 0b11 and
                // falls through.
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit

   val contentTwo: (Composer, Int) -> Unit = composableLambdaInstance(
        438225418,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit

   val    contentThree: (Composer, Int) -> Unit = composableLambdaInstance(
        1261161537,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit

   val  contentFour: (Composer, Int) -> Unit = composableLambdaInstance(
        2079056898,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit

   val contentFive: (Composer, Int) -> Unit = composableLambdaInstance(
        -327710060,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 0b10 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    ) as (Composer, Int) -> Unit

}
