/*
 * Lays out the payment summary: up to three text elements and a button, each bound to one of four
 * references taken from the scope, with constraint blocks chosen by isEmi. The EMI label appears
 * only when isEmi is set. The struck-through original amount appears only when amount exceeds
 * price. The main figure shows emiAmount or price. The button text depends on isEmi and isFree,
 * and its click reaches onClaim through a remembered DismissCallbackAction. The value scope.k()
 * returns at the start is checked again at the end, and onChanged fires when it differs.
 */
package app.checkout.ui

import a0.i1_2
import a0.j3_2
import androidx.compose.runtime.Composable
import app.auth.ui.ShapedIconButton
import app.ui.typography.ThemeColors
import app.ui.typography.getHeadlineMedium
import app.ui.typography.getLabelMedium
import app.ui.typography.getTitleSmall
import androidx.compose.runtime.Composer

internal class PaymentSummary(
    private val scope: n2.m_2,
    private val alignmentIndex: Int,
    private val onChanged: Function0<Unit>,
    private val isEmi: Boolean,
    private val amount: Long,
    private val price: Long,
    private val unusedInt: Int,
    private val emiAmount: Long,
    private val isFree: Boolean,
    private val onClaim: Function1<Any?, Unit>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when changed masked with 11 equals exactly 2 and the composer
        // reports skipping. The infix and and xor apply left to right, so changed 6 gives 6 and 11
        // = 2, then 2 xor 2 = 0, and the body is skipped.
        if ((changed and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read before any child is composed, so the check after the button can tell whether
            // composing the children changed what scope.k() returns.
            val helpersHashCode = scope.k()
            scope.m()
            val layoutScope = scope
            // The infix operators apply left to right: alignmentIndex is shifted right by 3,
            // masked with 112, then 8 is set. For alignmentIndex 128 that gives 16, then 24.
            val dirty = alignmentIndex shr 3 and 112 or 8
            val dirtyChanged = if ((dirty and 14) == 0) dirty or (if (composer.changed(layoutScope)) 4 else 2) else dirty
            if ((dirtyChanged and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The four references are taken once per composition, a to d. Each one is later
                // handed to layoutScope.o together with its own constraint block.
                val refs = layoutScope.q()
                val emiLabelRef = refs.a()
                val originalPriceRef = refs.b()
                val priceRef = refs.c()
                val buttonRef = refs.d()

                // This replaceable group wraps the optional EMI label, so the slots that follow
                // line up the same way whether isEmi is true or false.
                composer.startReplaceableGroup(2095602121)
                if (this.isEmi) {
                    // The label text comes from the pay_in_three_emis_of resource and is bound to
                    // emiLabelRef through TopConstraintBlock.
                    j3_2.c(
                        s1.d_2.b(com.dornerio.tbapp.resource_module.R.string.pay_in_three_emis_of, composer, 0),
                        layoutScope.o(androidx.compose.ui.Modifier, emiLabelRef, TopConstraintBlock),
                        z0.k0_2.c(4278762880L),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        getLabelMedium(),
                        composer,
                        384,
                        0,
                        32760
                    )
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(2095602595)
                // The original amount shows only when it is strictly greater than price; equal
                // values show nothing. With amount 1500 and price 999 the text is ₹1,500, but the
                // grouping separator follows the JVM default locale.
                if (this.amount > this.price) {
                    val formattedAmount = String.format("%,d", this.amount)
                    val amountText = "₹$formattedAmount"
                    val modifierCompanion = androidx.compose.ui.Modifier
                    val emiKey: Any? = this.isEmi
                    // The constraint block is remembered. It is rebuilt only when isEmi or
                    // priceRef changed since the last composition, or when the slot is still empty
                    // on first composition.
                    composer.startReplaceableGroup(511388516)
                    val invalid = composer.changed(emiKey) or composer.changed(priceRef)
                    var constraintBlock = composer.rememberedValue()
                    if (invalid || constraintBlock == Composer.Empty) {
                        constraintBlock = ConditionalConstraintBlock(this.isEmi, priceRef)
                        composer.updateRememberedValue(constraintBlock)
                    }
                    composer.endReplaceableGroup()
                    // Binds the struck-through amount to originalPriceRef. The cast is unchecked
                    // because rememberedValue returns Any?.
                    val amountModifier = layoutScope.o(
                        modifierCompanion,
                        originalPriceRef,
                        constraintBlock as (Any?) -> Unit
                    )
                    val amountColor = ThemeColors.resolvePressedColor(i1_2.a.a(composer, 8).colors, composer, 0)
                    // Original amount is shown struck through.
                    val amountStyle = getTitleSmall().copy(textDecoration = g2.h_2.b.b())
                    j3_2.c(
                        amountText,
                        amountModifier,
                        amountColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        g2.g_2.g(g2.g_2.b.f()),
                        0L,
                        0,
                        false,
                        1,
                        null,
                        amountStyle,
                        composer,
                        0,
                        3072,
                        24056
                    )
                }
                composer.endReplaceableGroup()

                val builder = StringBuilder().append('₹')
                // Uses emiAmount when isEmi is true and price otherwise. With isEmi and emiAmount
                // 333 the text is ₹333. Without EMI, a price of 12999 gives ₹12,999 under a
                // comma-grouping locale.
                val formattedPrice = String.format("%,d", if (this.isEmi) this.emiAmount else this.price)
                val priceText = builder.append(formattedPrice).toString()
                val modifierCompanion = androidx.compose.ui.Modifier
                val emiKey: Any? = this.isEmi
                // Keyed on isEmi and both neighbouring references because ChainConstraintBlock
                // takes all three. A change to any of them replaces the remembered block.
                composer.startReplaceableGroup(1618982084)
                val invalid = composer.changed(emiKey) or composer.changed(emiLabelRef) or composer.changed(originalPriceRef)
                var constraintBlock = composer.rememberedValue()
                if (invalid || constraintBlock == Composer.Empty) {
                    constraintBlock = ChainConstraintBlock(this.isEmi, emiLabelRef, originalPriceRef)
                    composer.updateRememberedValue(constraintBlock)
                }
                composer.endReplaceableGroup()
                val priceModifier = layoutScope.o(
                    modifierCompanion,
                    priceRef,
                    constraintBlock as (Any?) -> Unit
                )
                val priceColor = i1_2.a.a(composer, 8).i()
                val priceStyle = getHeadlineMedium()
                j3_2.c(
                    priceText,
                    priceModifier,
                    priceColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    g2.g_2.g(g2.g_2.b.f()),
                    0L,
                    0,
                    false,
                    1,
                    null,
                    priceStyle,
                    composer,
                    0,
                    3072,
                    24056
                )

                // The button text is pay_first_emi when isEmi is true. Otherwise it is
                // claim_for_free when isFree is true, and proceed_to_payment when not. isFree has
                // no effect in EMI mode.
                val buttonText: String
                if (!this.isEmi) {
                    composer.startReplaceableGroup(2095604492)
                    if (!this.isFree) {
                        composer.startReplaceableGroup(2095604640)
                        buttonText = s1.d_2.b(com.dornerio.tbapp.resource_module.R.string.proceed_to_payment, composer, 0)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(2095604570)
                        buttonText = s1.d_2.b(com.dornerio.tbapp.resource_module.R.string.claim_for_free, composer, 0)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.startReplaceableGroup(2095604447)
                    buttonText = s1.d_2.b(com.dornerio.tbapp.resource_module.R.string.pay_first_emi, composer, 0)
                }

                // Closes whichever outer group was opened, 2095604492 or 2095604447. The non-EMI
                // branch has already closed its inner group, so every start has exactly one end.
                composer.endReplaceableGroup()
                val buttonModifier = s.y0_2.h(
                    layoutScope.o(modifierCompanion, buttonRef, BaselineConstraintBlock),
                    0.0f,
                    l2.h_2.m(40f),
                    1,
                    null
                )
                val verticalPadding = l2.h_2.m(8f)
                // The first spacing value is 30 in EMI mode and 24 otherwise. The second is always
                // the 8 held in verticalPadding.
                val paddingModifier = s.l0_2.j(modifierCompanion, l2.h_2.m(if (this.isEmi) 30f else 24f), verticalPadding)
                // onClick is replaced only when onClaim changes, so the button keeps the same
                // callback object across recompositions with an unchanged onClaim.
                composer.startReplaceableGroup(1157296644)
                val claimChanged = composer.changed(this.onClaim)
                var onClick = composer.rememberedValue()
                if (claimChanged || onClick == Composer.Empty) {
                    onClick = DismissCallbackAction(this.onClaim)
                    composer.updateRememberedValue(onClick)
                }

                composer.endReplaceableGroup()

                // The button with its defaults (icon, colours, shape, elevation, padding, tint), run
                // through this composer.
                val button: @Composable () -> Unit = {
                    ShapedIconButton(buttonModifier, paddingModifier, buttonText, onClick = onClick as () -> Unit)
                }
                // The lambda is not stored; it is called at once with this composer and a changed
                // value of 0.
                @Suppress("UNCHECKED_CAST")
                (button as (Composer, Int) -> Unit)(composer, 0)
            }

            // Constraint helpers changed during composition; let the layout re-measure.
            if (scope.k() != helpersHashCode) {
                this.onChanged.invoke()
            }
        }
    }
}
