/*
 * Holds twelve lazy-list item bodies as singleton objects with the (LazyItemScope, Composer?, Int)
 * shape. Each body is wrapped once through composableLambdaInstance into a mutable field and read
 * back through a matching getter. Nine bodies pass a fixed height modifier of 12, 16, 17 or 22 dp
 * to b1_2.a. Two bodies build an InfoRow heading in ThemeColors.blue500 from a string resource,
 * then make a 12.dp height call. The last body runs emptyItem. Every body first tests its changed
 * mask and the composer's skipping flag, and every path needs a non-null composer.
 */
package app.passes.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.InfoRow
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.resource_module.R
import kotlin.jvm.internal.Lambda
import s.b1_2
import s1.d_2

// Shared lazy list item contents; each item skips its body when the composer reports nothing changed.
object ItemComposables {
    /**
     * Each field is filled once, when ItemComposables is first initialised.
     * composableLambdaInstance wraps the matching singleton body with a fixed integer key and
     * false as its tracked flag, and the result is cast back to the three-argument function type.
     * This field wraps SpacerItem16A.
     */
    @JvmField
    var spacer16ALambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(941772925, false, SpacerItem16A) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem16B, whose body matches SpacerItem16A's; its own key makes it a separate
     * wrapper instance.
     */
    @JvmField
    var spacer16BLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(806763458, false, SpacerItem16B) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem16C, a third body with the same 16.dp height.
     */
    @JvmField
    var spacer16CLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(1595068075, false, SpacerItem16C) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps EmptyItem, the only body that calls emptyItem instead of passing a height.
     */
    @JvmField
    var emptyContentLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(-1259603679, false, EmptyItem) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem17, the only body that uses 17.dp.
     */
    @JvmField
    var spacer17Lambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(-565271235, false, SpacerItem17) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem16D, the fourth 16.dp body.
     */
    @JvmField
    var spacer16DLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(-887084286, false, SpacerItem16D) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem12A; 12.dp is also the height that both heading bodies use after their row.
     */
    @JvmField
    var spacer12ALambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(345118244, false, SpacerItem12A) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem22A, one of the two 22.dp bodies.
     */
    @JvmField
    var spacer22ALambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(1376464556, false, SpacerItem22A) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem12B, the second standalone 12.dp body.
     */
    @JvmField
    var spacer12BLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(836965339, false, SpacerItem12B) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps SpacerItem22B, the second 22.dp body.
     */
    @JvmField
    var spacer22BLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(1156124996, false, SpacerItem22B) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps TitleComparisonItem, whose heading text comes from R.string.title_plan_comparison.
     */
    @JvmField
    var titleComparisonLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(-319177922, false, TitleComparisonItem) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Wraps FaqFullFormItem, whose heading text comes from R.string.faq_full_form.
     */
    @JvmField
    var faqFullFormLambda: Function3<LazyItemScope, Composer?, Int, Unit> =
        composableLambdaInstance(-291086003, false, FaqFullFormItem) as Function3<LazyItemScope, Composer?, Int, Unit>

    /**
     * Each getter returns whatever its field holds at call time, so a later reassignment of the
     * var field is seen by later callers, and no new wrapper is built per call.
     */
    fun getSpacer16A(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer16ALambda

    fun getSpacer22B(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer22BLambda

    fun getTitleComparison(): Function3<LazyItemScope, Composer?, Int, Unit> = titleComparisonLambda

    fun getFaqFullForm(): Function3<LazyItemScope, Composer?, Int, Unit> = faqFullFormLambda

    fun getSpacer16B(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer16BLambda

    fun getSpacer16C(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer16CLambda

    /**
     * The body behind this getter adds no height modifier; its only output is the Spacer in
     * emptyItem.
     */
    fun getEmptyContent(): Function3<LazyItemScope, Composer?, Int, Unit> = emptyContentLambda

    fun getSpacer17(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer17Lambda

    fun getSpacer16D(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer16DLambda

    fun getSpacer12A(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer12ALambda

    fun getSpacer22A(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer22ALambda

    fun getSpacer12B(): Function3<LazyItemScope, Composer?, Int, Unit> = spacer12BLambda

    /**
     * As an object, this body has no state, so one instance serves every list that reads
     * spacer16ALambda.
     */
    object SpacerItem16A : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            // 0x51 keeps bits 0, 4 and 6 of changed, and the test holds only when bit 4 alone of
            // those is set. For example, changed = 16 gives 16 and may skip, while 17 gives 17 and
            // 80 gives 80, so both of those run the body. Even when the mask matches, skipping
            // happens only if composer.skipping is true. Because of composer!!, a null composer
            // throws on either path.
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                // The composer!! in the condition smart-casts composer to non-null, so no second
                // !! is needed here.
                composer.skipToGroupEnd()
            } else {
                // Passes a 16.dp height modifier and the mask 6 to b1_2.a. The other height bodies
                // differ from this one only in the dp value.
                b1_2.a(
                    Modifier.height(
                        16.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 16.dp height.
     */
    object SpacerItem16B : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        16.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 16.dp height.
     */
    object SpacerItem16C : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        16.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Runs emptyItem through a cast to the two-argument form; the other bodies without a heading
     * go through b1_2.a instead.
     */
    object EmptyItem : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The 0 mask tells emptyItem that no inputs are known to be stable, so it decides
                // for itself whether to skip.
                // emptyItem is a source composable: it runs as the compiled-form content it stands for.
                val empty: @Composable () -> Unit = { emptyItem() }
                @Suppress("UNCHECKED_CAST")
                (empty as (Composer, Int) -> Unit)(composer!!, 0)
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, but with 17.dp in place of 16.dp.
     */
    object SpacerItem17 : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        17.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 16.dp height.
     */
    object SpacerItem16D : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        16.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 12.dp height.
     */
    object SpacerItem12A : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        12.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 22.dp height.
     */
    object SpacerItem22A : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        22.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 12.dp height.
     */
    object SpacerItem12B : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        12.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Same steps as SpacerItem16A, with a 22.dp height.
     */
    object SpacerItem22B : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                b1_2.a(
                    Modifier.height(
                        22.dp
                    ), composer!!, 6
                )
            }
        }
    }

    /**
     * Heading body: it takes a label, runs an InfoRow with it, then makes a 12.dp height call, all
     * in this order on each run that is not skipped.
     */
    object TitleComparisonItem : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The trailing 54 is the default mask for InfoRow's optional parameters, so the
                // explicit null and zero arguments are placeholders for omitted values. Changing
                // which arguments are given means changing 54 to match, or a passed value may be
                // ignored.
                // InfoRow is a source composable: it runs as the compiled-form content it stands for,
                // with its default modifier and paddings.
                val label = d_2.b(R.string.title_plan_comparison, composer!!, 0)
                // row captures the label value, so d_2.b is called once per run of this body,
                // before the lambda exists, and not inside it.
                val row: @Composable () -> Unit = {
                    InfoRow(text = label, textColor = ThemeColors.blue500)
                }
                // The row runs before the b1_2.a call below, so in emission order the heading
                // comes first and the 12.dp height follows it.
                @Suppress("UNCHECKED_CAST")
                (row as (Composer, Int) -> Unit)(composer, 0)
                // composer needs no !! here, because the composer!! in the label line has already
                // smart-cast it to non-null for the rest of the block.
                b1_2.a(
                    Modifier.height(
                        12.dp
                    ), composer, 6
                )
            }
        }
    }

    object FaqFullFormItem : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
            if ((changed and 0x51) == 16 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // This block matches TitleComparisonItem except for the string resource. Change
                // both together so the two section headings keep the same colour, spacing and
                // default mask.
                // InfoRow is a source composable: it runs as the compiled-form content it stands for,
                // with its default modifier and paddings.
                val label = d_2.b(R.string.faq_full_form, composer!!, 0)
                // As in TitleComparisonItem, row closes over the label value, so the InfoRow text
                // is fixed when this lambda is built.
                val row: @Composable () -> Unit = {
                    InfoRow(text = label, textColor = ThemeColors.blue500)
                }
                // The heading is emitted before the 12.dp call below; swapping the two would put
                // the gap above the heading.
                @Suppress("UNCHECKED_CAST")
                (row as (Composer, Int) -> Unit)(composer, 0)
                // The same 12.dp height and mask 6 as in TitleComparisonItem; composer is already
                // non-null here through the smart cast from the label line.
                b1_2.a(
                    Modifier.height(
                        12.dp
                    ), composer, 6
                )
            }
        }
    }
}

/** The content of an empty list item: it draws nothing and takes no space. */
@Composable
internal fun emptyItem() {
    // The bare Modifier companion sets no size, so Spacer takes zero width and height unless its
    // parent fixes its constraints.
    Spacer(Modifier)
}
