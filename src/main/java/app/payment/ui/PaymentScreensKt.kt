/*
 * Builds the payment status screens from direct Compose Composer calls. SubscriptionScreen reads
 * viewModel.screenState() and routes on it. In Processing it shows PaymentLoadingScreen while
 * viewModel.subscriptions() is empty, and otherwise calls onSubscriptionLoaded. In Failed it hands
 * off to SubscriptionContent, which lays out a failure header, the first subscription in
 * GoalSubscriptionCard, and retry and back-to-home actions wired to the callbacks. Each composable
 * function opens a restart group, decides from its change bits whether it can skip, and registers
 * an updateScope lambda that re-invokes it with bit 0 of changed set. Every start call must be
 * closed by its matching end call, in reverse order, for the composer's group table to stay
 * consistent.
 */
package app.payment.ui

import a0.i1_2
import a0.j3_2
import androidx.compose.ui.platform.w0_2
import app.ui.typography.AppTheme as Appearance
import com.airbnb.lottie.LottieComposition
import com.dornerio.tbapp.models.tb_super.PlansKnowMoreDTO
import com.dornerio.tbapp.ui.R
import goalcard.GoalSubscriptionCard
import androidx.compose.runtime.Composer
import i0.k2_2
import i0.p1_2
import androidx.compose.runtime.MutableState
import i0.x1_2
import l2.h_2
import n1.x_2
import androidx.constraintlayout.compose.DesignInfoProvider
import n2.j0_2
import n2.m_2
import n5.e_2
import n5.f_2
import n5.i_2
import n5.k
import n5.o_2
import p.a0_2
import p.n
import payment.PaymentViewModel
import s.b1_2
import s.l0_2
import s.y0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import theme.AppColors
import theme.AppTypography
import androidx.compose.ui.Modifier
import z0.i0_2

/**
 * Unwraps the state returned by o_2.r into its nullable LottieComposition, so callers pass a
 * possibly absent composition straight through.
 */
private fun compositionOf(state: i_2): LottieComposition? = state.value

/**
 * Reads the current Float held by the progress state built in PaymentLoadingAnimation.
 */
private fun progressOf(state: f_2): Float = state.value

/**
 * Bit 0 of defaults marks the modifier argument as omitted. Three bits of changed per parameter
 * carry the caller's knowledge of whether modifier changed, starting at bit 1.
 */
fun PaymentLoadingAnimation(
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // dirty starts as the caller's bits and gains this function's own comparison result only when
    // the caller left the modifier slot undecided.
    var dirty = changed
    // The group key identifies this call site in the slot table; endRestartGroup below must close
    // it on every path.
    val restartComposer = composer.startRestartGroup(-1361033724)
    // Nonzero only when the caller did not supply a modifier.
    val modifierDefault = defaults and 1
    var effectiveModifier = modifier
    // With the default bit set, the modifier slot is forced to "static/same" (6), so the caller's
    // value is ignored and Modifier.W is used below.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 14) == 0) {
        // The caller's modifier bits (mask 14) are zero, so the composer compares the value
        // itself: 4 marks it changed and 2 marks it the same. For example, changed = 0 with an
        // equal modifier gives dirty = 2.
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    }

    // Mask 11 keeps bit 0 (forced recompose), bit 1 (same) and bit 3 (high changed bit). With
    // dirty = 2, the result is 2 and the body is skipped if the composer allows it. With dirty = 4
    // or with bit 0 set, it runs.
    if ((dirty and 11) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The default is resolved inside the non-skipping branch, so effectiveModifier differs
        // from the argument only when the body actually runs.
        if (modifierDefault != 0) {
            effectiveModifier = Modifier
        }
        // The raw resource id goes through k.d_2.b and then k.d_2.a to form the spec handed to
        // o_2.r.
        val spec = k.d_2.a(k.d_2.b(R.raw.super_deeplink_payment_loading))
        // o_2.r is given the composer, so its returned state is held in this group's slots across
        // recompositions rather than rebuilt.
        val composition = o_2.r(spec, null, null, null, null, null, restartComposer, 0, 62)
        // Progress is driven from the composition read through compositionOf. That composition may
        // be null, and n5.a_2.c receives it as is.
        val progressState = n5.a_2.c(
            compositionOf(composition),
            false,
            false,
            null,
            0.0f,
            Int.MAX_VALUE,
            null,
            restartComposer,
            196616,
            94
        )
        // Receives the composition and the current progress value, so each progress change read
        // here recomposes this call. Its modifier is effectiveModifier extended by y0_2.w with
        // 274f.
        e_2.a(
            compositionOf(composition),
            progressOf(progressState),
            y0_2.w(effectiveModifier, h_2.m(274f)),
            false,
            false,
            false,
            null,
            u0.a_2.a.e(),
            null,
            restartComposer,
            12582920,
            376
        )
    }
    // The composer returns null when the group recorded no recompose scope, and in that case no
    // restart lambda is registered.
    val composerScope = restartComposer.endRestartGroup()
    if (composerScope != null) {
        // The restart lambda ORs bit 0 into changed, so the re-invoked call never takes the skip
        // path. It reuses defaults, so an omitted modifier stays omitted.
        composerScope.updateScope { nextComposer: Composer, _: Int ->
            PaymentLoadingAnimation(effectiveModifier, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Routes on viewModel.screenState(). The five parameters after viewModel each take three change
 * bits, so onBackToHome's slot starts at bit 13.
 */
fun SubscriptionScreen(
    viewModel: PaymentViewModel,
    onKnowMorePlanClick: (PlansKnowMoreDTO) -> Unit,
    onSubscriptionLoaded: () -> Unit,
    onRetry: () -> Unit,
    onBackToHome: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Opened before dirty is computed, because restartComposer.changed calls must run inside this
    // function's group.
    val restartComposer = composer.startRestartGroup(1202569468)

    // Change-tracking bits for each parameter, three per parameter.
    var dirty = changed
    // Each block compares one parameter only when the caller's bits for it (masks 14, 112, 896,
    // 7168, 57344) are zero, ORing in the changed or same value at that slot.
    if ((changed and 14) == 0) {
        dirty = (if (restartComposer.changed(viewModel)) 4 else 2) or changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (restartComposer.changed(onKnowMorePlanClick)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (restartComposer.changed(onSubscriptionLoaded)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or (if (restartComposer.changed(onRetry)) 2048 else 1024)
    }
    if ((changed and 57344) == 0) {
        dirty = dirty or (if (restartComposer.changed(onBackToHome)) 16384 else 8192)
    }

    // 46811 selects bit 0 plus bits 1 and 3 of each three-bit slot, and 9362 is
    // 2+16+128+1024+8192, the same value for all five parameters. The body is skipped only when
    // every parameter is unchanged, no recompose was forced, and the composer is skipping.
    if ((dirty and 46811) == 9362 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Each branch sits in its own replaceable group with a distinct key, so switching state
        // replaces the previous branch's slots instead of misaligning them.
        when (viewModel.screenState()) {
            PaymentViewModel.ScreenState.Processing -> {
                restartComposer.startReplaceableGroup(-1316454629)
                // The loading screen is shown only while the list is empty. A non-empty list
                // triggers the callback instead and emits nothing.
                if (viewModel.subscriptions().isEmpty()) {
                    PaymentLoadingScreen(restartComposer, 0)
                } else {
                    // Runs directly during composition, so it is invoked on every composition of
                    // this branch while subscriptions are present and the state stays Processing.
                    onSubscriptionLoaded()
                }
                restartComposer.endReplaceableGroup()
            }
            // Reaching this branch does not check that subscriptions() is non-empty, yet
            // SubscriptionContent indexes element 0.
            PaymentViewModel.ScreenState.Failed -> {
                restartComposer.startReplaceableGroup(-1316454349)
                // SubscriptionContent has no onSubscriptionLoaded parameter, so the later slots
                // move down by three bits. For example, onRetry's changed value 2048 becomes 256,
                // which is what SubscriptionContent writes for a changed onRetry.
                val shiftedDirty = dirty shr 3
                // viewModel and onKnowMorePlanClick keep their slots (masks 14 and 112). onRetry
                // and onBackToHome come from the shifted bits (896 and 7168), and
                // onSubscriptionLoaded's bits are dropped.
                SubscriptionContent(
                    viewModel,
                    onKnowMorePlanClick,
                    onRetry,
                    onBackToHome,
                    restartComposer,
                    PaymentViewModel.stability or (dirty and 14) or (dirty and 112) or
                        (shiftedDirty and 896) or (shiftedDirty and 7168)
                )
                restartComposer.endReplaceableGroup()
            }
            else -> {
                // An empty group keeps the slot layout consistent for states other than Processing
                // and Failed.
                restartComposer.startReplaceableGroup(-1316454204)
                restartComposer.endReplaceableGroup()
            }
        }
    }
    val composerScope = restartComposer.endRestartGroup()
    if (composerScope != null) {
        // Forces recomposition through bit 0 while passing the original changed bits for the other
        // parameters.
        composerScope.updateScope { nextComposer: Composer, _: Int ->
            SubscriptionScreen(
                viewModel,
                onKnowMorePlanClick,
                onSubscriptionLoaded,
                onRetry,
                onBackToHome,
                nextComposer,
                changed or 1
            )
        }
    }
}

/**
 * Takes no parameters, so only the caller's changed value decides skipping: any nonzero value,
 * including the forced bit 0 from the restart lambda, makes it run.
 */
fun PaymentLoadingScreen(composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1205969863)
    if (changed == 0 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // contentModifier adds 16f through l0_2.k on top of this modifier and is the one attached
        // to the emitted node.
        val modifier = y0_2.l(Modifier, 0.0f, 1, null)
        val contentModifier = l0_2.k(modifier, h_2.m(16f), 0.0f, 2, null)
        // The two groups opened here wrap the node emission and are closed after endNode at the
        // end of this branch.
        restartComposer.startReplaceableGroup(-483455358)
        val measurePolicy = s.o_2.a(s.c_2.a.h(), u0.a_2.a.k(), restartComposer, 0)
        restartComposer.startReplaceableGroup(-1323940314)
        // These reads of composition locals are stored on the new node below, so the node picks up
        // changes in them on recomposition.
        val density = restartComposer.consume(w0_2.e())
        val layoutDirection = restartComposer.consume(w0_2.k())
        val viewConfiguration = restartComposer.consume(w0_2.o())
        val applierCompanion = p1.a_2.S
        val constructor = applierCompanion.a()
        val modifierChain = x_2.b(contentModifier)
        if (restartComposer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        // On first composition (inserting) a fresh node is created from constructor. Otherwise the
        // existing node at this position is reused.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        // Reusing stays disabled while the node's properties are written and is re-enabled right
        // after.
        restartComposer.disableReusing()
        // measurePolicy and the three consumed values are each written through k2_2.c, paired with
        // the matching member of applierCompanion.
        val contentComposer = k2_2.a(restartComposer)
        k2_2.c(contentComposer, measurePolicy, applierCompanion.d())
        k2_2.c(contentComposer, density, applierCompanion.b())
        k2_2.c(contentComposer, layoutDirection, applierCompanion.c())
        k2_2.c(contentComposer, viewConfiguration, applierCompanion.f())
        restartComposer.enableReusing()
        // The modifier chain built from contentModifier is applied to the node before its children
        // are composed.
        modifierChain.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0)
        // Groups for the node's children, closed in reverse order before endNode.
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-1163856341)
        // The child calls run in source order: 88f via b1_2.a, the animation, 42f, the heading,
        // 12f and 48f, then the body message.
        b1_2.a(y0_2.o(Modifier, h_2.m(88f)), restartComposer, 6)
        // Passes 6 so the modifier slot reads as unchanged and a recomposition of this screen can
        // skip the animation. defaults = 0 means Modifier is taken as given.
        PaymentLoadingAnimation(Modifier, restartComposer, 6, 0)
        b1_2.a(y0_2.o(Modifier, h_2.m(42f)), restartComposer, 6)
        // The heading uses AppTypography.titleStyle(), and its modifier comes from y0_2.n applied
        // to Modifier.
        j3_2.c(
            "Loading Payment Details",
            y0_2.n(Modifier, 0.0f, 1, null),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            g2.g_2.g(g2.g_2.b.a()),
            0L,
            0,
            false,
            0,
            null,
            AppTypography.titleStyle(),
            restartComposer,
            54,
            0,
            32252
        )
        b1_2.a(y0_2.o(Modifier, h_2.m(12f)), restartComposer, 6)
        b1_2.a(y0_2.o(Modifier, h_2.m(48f)), restartComposer, 6)
        // The explanatory message uses the same argument layout as the heading but with
        // AppTypography.bodyStyle().
        j3_2.c(
            "Please wait while we fetch your transaction details and process your payment.",
            y0_2.n(Modifier, 0.0f, 1, null),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            g2.g_2.g(g2.g_2.b.a()),
            0L,
            0,
            false,
            0,
            null,
            AppTypography.bodyStyle(),
            restartComposer,
            54,
            0,
            32252
        )
        // Closes the two child groups, then the node, then the two outer groups, mirroring the
        // order they were opened. Dropping or reordering any of these calls unbalances the
        // composer's groups.
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
    }
    // Same restart registration as the other functions, with bit 0 forcing the re-invoked call to
    // run.
    val composerScope = restartComposer.endRestartGroup()
    if (composerScope != null) {
        composerScope.updateScope { nextComposer: Composer, _: Int ->
            PaymentLoadingScreen(nextComposer, changed or 1)
        }
    }
}

/**
 * Parameter slots run viewModel, onKnowMorePlanClick, onRetry, onBackToHome, with three bits each
 * starting at bit 1. These match the shifted bits SubscriptionScreen passes in.
 */
fun SubscriptionContent(
    viewModel: PaymentViewModel,
    onKnowMorePlanClick: (PlansKnowMoreDTO) -> Unit,
    onRetry: () -> Unit,
    onBackToHome: () -> Unit,
    composer: Composer,
    changed: Int
) {
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-2071629868)
    // Each parameter is compared by the composer only when the caller left its slot undecided,
    // using 4, 32, 256 or 2048 for changed and 2, 16, 128 or 1024 for same.
    if ((changed and 14) == 0) {
        dirty = (if (restartComposer.changed(viewModel)) 4 else 2) or changed
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (restartComposer.changed(onKnowMorePlanClick)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (restartComposer.changed(onRetry)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or (if (restartComposer.changed(onBackToHome)) 2048 else 1024)
    }

    // 5851 keeps bit 0 plus bits 1 and 3 of each of the four slots, and 1170 is 2+16+128+1024,
    // meaning all four unchanged. Any changed parameter or the forced bit makes the body run.
    if ((dirty and 5851) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The outer modifier is built from AppColors.scrim() with 0.7f passed through i0_2.n,
        // wrapped by p.g_2.d and then y0_2.l.
        val outerModifier = y0_2.l(
            p.g_2.d(
                Modifier,
                i0_2.n(
                    AppColors.scrim(),
                    0.7f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                    null
                ),
                null,
                2,
                null
            ),
            0.0f,
            1,
            null
        )
        // Opens the outer node's groups. They are closed by the five calls after n2.k.a returns,
        // not inside the card lambda.
        restartComposer.startReplaceableGroup(733328855)
        // The measure policy is created from u0.a_2.a.o() and false.
        val boxMeasure = s.i_2.h(u0.a_2.a.o(), false, restartComposer, 0)
        restartComposer.startReplaceableGroup(-1323940314)
        val density = restartComposer.consume(w0_2.e())
        val layoutDirection = restartComposer.consume(w0_2.k())
        val viewConfiguration = restartComposer.consume(w0_2.o())
        val applierCompanion = p1.a_2.S
        val constructor = applierCompanion.a()
        val modifierChain = x_2.b(outerModifier)
        if (restartComposer.applier !is androidx.compose.runtime.Applier) {
            i0.i_2.c()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        restartComposer.disableReusing()
        val boxComposer = k2_2.a(restartComposer)
        k2_2.c(boxComposer, boxMeasure, applierCompanion.d())
        k2_2.c(boxComposer, density, applierCompanion.b())
        k2_2.c(boxComposer, layoutDirection, applierCompanion.c())
        k2_2.c(boxComposer, viewConfiguration, applierCompanion.f())
        restartComposer.enableReusing()
        modifierChain.invoke(p1_2.a(p1_2.b(restartComposer)), restartComposer, 0)
        // The card call below is the only child composed inside these two groups.
        restartComposer.startReplaceableGroup(2058660585)
        restartComposer.startReplaceableGroup(-2137368960)
        // boxScope.c is used below to position the card within this outer node.
        val boxScope = s.k.a
        // The color list depends on Appearance.isDarkTheme. The light theme uses two fixed colors,
        // and the dark theme uses gradientDark twice with 0.0f and 0.24f passed through i0_2.n.
        val gradientBrush = z0.x_2.a_2.g(
            z0.x_2.b,
            if (!Appearance.isDarkTheme(restartComposer, 0)) {
                listOf(i0_2.j(AppColors.gradientStartLight()), i0_2.j(AppColors.gradientEndLight()))
            } else {
                listOf(
                    i0_2.j(i0_2.n(AppColors.gradientDark(), 0.0f, 0.0f, 0.0f, 0.0f, 14, null)),
                    i0_2.j(i0_2.n(AppColors.gradientDark(), 0.24f, 0.0f, 0.0f, 0.0f, 14, null))
                )
            },
            0L,
            0L,
            0,
            14,
            null
        )
        // The 14f radius is shared by the card shape here and the header's top corners inside the
        // card.
        val cardCornerRadius = h_2.m(14f)
        // The card modifier combines positioning from boxScope.c, 18f through l0_2.i, a color
        // taken from i1_2.a.a(restartComposer, 8).c(), and the rounded shape.
        val cardModifier = p.g_2.c(
            l0_2.i(
                boxScope.c(
                    y0_2.D(
                        Modifier,
                        null,
                        false,
                        3,
                        null
                    ),
                    u0.a_2.a.b()
                ),
                h_2.m(18f)
            ),
            i1_2.a.a(restartComposer, 8).c(),
            x.g_2.c(cardCornerRadius)
        )
        // The card is a ConstraintLayout; its content runs in the layout's own scope, and the action for
        // changed helpers is the effect runner that the content calls.
        n2.k.a(cardModifier, 257, { visibilityState, effectRunner ->
        val cardContent: (Composer, Int) -> Unit = { innerComposer, innerChanged ->
            if (((innerChanged and 11) xor 2) == 0 && innerComposer.skipping) {
                innerComposer.skipToGroupEnd()
            } else {
                // The value of visibilityState.k() is captured before the content composes and
                // compared again at the end. This lets the content detect a change caused by its
                // own composition.
                val selectedKnowMorePlan = visibilityState.k()
                visibilityState.m()
                val modifierHost = visibilityState
                // This expression evaluates to 8, since (0 shr 3) and 112 is 0, and 0 or 8 is 8.
                val modifierMask = 0 shr 3 and 112 or 8
                // Because 8 and 14 is nonzero, the changed check on modifierHost is not made. 8
                // and 91 is 8, never 18, so this inner skip is never taken.
                if (((if ((modifierMask and 14) == 0) modifierMask or (if (innerComposer.changed(modifierHost)) 4 else 2) else modifierMask) and 91) == 18 &&
                    innerComposer.skipping
                ) {
                    innerComposer.skipToGroupEnd()
                } else {
                    // The three values from q() serve as keys for the three sections below, in
                    // order: header with a(), card with b(), footer with c().
                    val colors = modifierHost.q()
                    val startColor = colors.a()
                    val endColor = colors.b()
                    val borderColor = colors.c()
                    // The header's modifier is passed through modifierHost.o with startColor and
                    // an empty lambda.
                    val scrollableModifier = modifierHost.o(y0_2.D(Modifier, null, false, 3, null), startColor) { }
                    val cornerRadius = 14f
                    // The header column is drawn with gradientBrush and a shape rounded only on
                    // the top two corners. The 0.0f arguments leave the bottom corners square.
                    val titleModifier = p.g_2.b(
                        scrollableModifier,
                        gradientBrush,
                        x.g_2.e(h_2.m(cornerRadius), h_2.m(cornerRadius), 0.0f, 0.0f, 12, null),
                        0.0f,
                        4,
                        null
                    )
                    val columnAlignment = u0.a_2.a.g()
                    // The header column's node uses the same create-or-reuse protocol as the outer
                    // node, closed after its children.
                    innerComposer.startReplaceableGroup(-483455358)
                    val columnArrangement = s.c_2.a
                    val columnMeasure = s.o_2.a(columnArrangement.h(), columnAlignment, innerComposer, 48)
                    innerComposer.startReplaceableGroup(-1323940314)
                    val columnDensity = innerComposer.consume(w0_2.e())
                    val columnLayoutDirection = innerComposer.consume(w0_2.k())
                    val columnViewConfiguration = innerComposer.consume(w0_2.o())
                    val columnApplierCompanion = p1.a_2.S
                    val columnConstructor = columnApplierCompanion.a()
                    val columnModifierChain = x_2.b(titleModifier)
                    if (innerComposer.applier !is androidx.compose.runtime.Applier) {
                        i0.i_2.c()
                    }
                    innerComposer.startReusableNode()
                    if (innerComposer.inserting) {
                        innerComposer.createNode(columnConstructor)
                    } else {
                        innerComposer.useNode()
                    }
                    innerComposer.disableReusing()
                    val columnComposer = k2_2.a(innerComposer)
                    k2_2.c(columnComposer, columnMeasure, columnApplierCompanion.d())
                    k2_2.c(columnComposer, columnDensity, columnApplierCompanion.b())
                    k2_2.c(columnComposer, columnLayoutDirection, columnApplierCompanion.c())
                    k2_2.c(columnComposer, columnViewConfiguration, columnApplierCompanion.f())
                    innerComposer.enableReusing()
                    columnModifierChain.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0)
                    innerComposer.startReplaceableGroup(2058660585)
                    innerComposer.startReplaceableGroup(-1163856341)
                    // The header's children run in order: 24f, the error drawable with description
                    // "payment error" at 112f by 73f, 24f, the "Payment Failed" title, and 68f.
                    b1_2.a(y0_2.o(Modifier, h_2.m(24f)), innerComposer, 6)
                    a0_2.a(
                        s1.c_2.c(R.drawable.ic_payment_error, innerComposer, 0),
                        "payment error",
                        y0_2.x(Modifier, h_2.m(112f), h_2.m(73f)),
                        null,
                        null,
                        0.0f,
                        null,
                        innerComposer,
                        440,
                        120
                    )
                    b1_2.a(y0_2.o(Modifier, h_2.m(24f)), innerComposer, 6)
                    // The title's color comes from i1_2.a.a(innerComposer, 8).i(), and its style
                    // is AppTypography.headingStyle().
                    val failedTitleStyle = AppTypography.headingStyle()
                    j3_2.c(
                        "Payment Failed",
                        null,
                        i1_2.a.a(innerComposer, 8).i(),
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
                        failedTitleStyle,
                        innerComposer,
                        6,
                        0,
                        32762
                    )
                    b1_2.a(y0_2.o(Modifier, h_2.m(68f)), innerComposer, 6)
                    // Closes the header's child groups, its node, and its outer groups in reverse
                    // order.
                    innerComposer.endReplaceableGroup()
                    innerComposer.endReplaceableGroup()
                    innerComposer.endNode()
                    innerComposer.endReplaceableGroup()
                    innerComposer.endReplaceableGroup()
                    val cardHeightModifier = y0_2.o(Modifier, h_2.m(115f))
                    // The lambda is remembered and is recreated only when startColor changes or
                    // the slot still holds Composer.Empty on first composition.
                    innerComposer.startReplaceableGroup(1157296644)
                    val headerRefChanged = innerComposer.changed(startColor)
                    var cardConstraints = innerComposer.rememberedValue()
                    if (headerRefChanged || cardConstraints == Composer.Empty) {
                        cardConstraints = { _: Any? -> }
                        innerComposer.updateRememberedValue(cardConstraints)
                    }
                    innerComposer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val cardBoxModifier = modifierHost.o(cardHeightModifier, endColor, cardConstraints as (Any?) -> Unit)
                    // The card section gets its own node, which the next five end calls close
                    // after GoalSubscriptionCard.
                    innerComposer.startReplaceableGroup(733328855)
                    val cardBoxMeasure = s.i_2.h(u0.a_2.a.o(), false, innerComposer, 0)
                    innerComposer.startReplaceableGroup(-1323940314)
                    val cardBoxDensity = innerComposer.consume(w0_2.e())
                    val cardBoxLayoutDirection = innerComposer.consume(w0_2.k())
                    val cardBoxViewConfiguration = innerComposer.consume(w0_2.o())
                    val cardBoxConstructor = columnApplierCompanion.a()
                    val cardBoxModifierChain = x_2.b(cardBoxModifier)
                    if (innerComposer.applier !is androidx.compose.runtime.Applier) {
                        i0.i_2.c()
                    }
                    innerComposer.startReusableNode()
                    if (innerComposer.inserting) {
                        innerComposer.createNode(cardBoxConstructor)
                    } else {
                        innerComposer.useNode()
                    }
                    innerComposer.disableReusing()
                    val cardBoxComposer = k2_2.a(innerComposer)
                    k2_2.c(cardBoxComposer, cardBoxMeasure, columnApplierCompanion.d())
                    k2_2.c(cardBoxComposer, cardBoxDensity, columnApplierCompanion.b())
                    k2_2.c(cardBoxComposer, cardBoxLayoutDirection, columnApplierCompanion.c())
                    k2_2.c(cardBoxComposer, cardBoxViewConfiguration, columnApplierCompanion.f())
                    innerComposer.enableReusing()
                    cardBoxModifierChain.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0)
                    innerComposer.startReplaceableGroup(2058660585)
                    innerComposer.startReplaceableGroup(-2137368960)
                    // Reads element 0 of viewModel.subscriptions(). On an empty list this indexing
                    // throws, so the content relies on at least one subscription being present.
                    // The click wrapper is recreated on each composition and forwards the selected
                    // plan to onKnowMorePlanClick.
                    GoalSubscriptionCard(
                        viewModel.subscriptions()[0],
                        true,
                        true,
                        false,
                        viewModel.cardState(),
                        { plan: PlansKnowMoreDTO -> onKnowMorePlanClick(plan) },
                        {},
                        innerComposer,
                        1576376,
                        0
                    )
                    innerComposer.endReplaceableGroup()
                    innerComposer.endReplaceableGroup()
                    innerComposer.endNode()
                    innerComposer.endReplaceableGroup()
                    innerComposer.endReplaceableGroup()
                    // The footer's remembered lambda is keyed on endColor, just as the card's is
                    // keyed on startColor.
                    innerComposer.startReplaceableGroup(1157296644)
                    val cardRefChanged = innerComposer.changed(endColor)
                    var footerConstraints = innerComposer.rememberedValue()
                    if (cardRefChanged || footerConstraints == Composer.Empty) {
                        footerConstraints = { _: Any? -> }
                        innerComposer.updateRememberedValue(footerConstraints)
                    }
                    innerComposer.endReplaceableGroup()
                    @Suppress("UNCHECKED_CAST")
                    val footerModifier = modifierHost.o(Modifier, borderColor, footerConstraints as (Any?) -> Unit)
                    val footerPaddedModifier = l0_2.k(footerModifier, h_2.m(16f), 0.0f, 2, null)
                    val footerAlignment = u0.a_2.a.g()
                    innerComposer.startReplaceableGroup(-483455358)
                    val footerMeasure = s.o_2.a(columnArrangement.h(), footerAlignment, innerComposer, 48)
                    innerComposer.startReplaceableGroup(-1323940314)
                    val footerDensity = innerComposer.consume(w0_2.e())
                    val footerLayoutDirection = innerComposer.consume(w0_2.k())
                    val footerViewConfiguration = innerComposer.consume(w0_2.o())
                    val footerConstructor = columnApplierCompanion.a()
                    val footerModifierChain = x_2.b(footerPaddedModifier)
                    if (innerComposer.applier !is androidx.compose.runtime.Applier) {
                        i0.i_2.c()
                    }
                    innerComposer.startReusableNode()
                    if (innerComposer.inserting) {
                        innerComposer.createNode(footerConstructor)
                    } else {
                        innerComposer.useNode()
                    }
                    innerComposer.disableReusing()
                    val footerComposer = k2_2.a(innerComposer)
                    k2_2.c(footerComposer, footerMeasure, columnApplierCompanion.d())
                    k2_2.c(footerComposer, footerDensity, columnApplierCompanion.b())
                    k2_2.c(footerComposer, footerLayoutDirection, columnApplierCompanion.c())
                    k2_2.c(footerComposer, footerViewConfiguration, columnApplierCompanion.f())
                    innerComposer.enableReusing()
                    footerModifierChain.invoke(p1_2.a(p1_2.b(innerComposer)), innerComposer, 0)
                    innerComposer.startReplaceableGroup(2058660585)
                    innerComposer.startReplaceableGroup(-1163856341)
                    // The message takes its color from AppColors.secondaryTextColor, which is
                    // computed from the value returned by i1_2.a.a.
                    val messageStyle = AppTypography.bodyStyle()
                    val messageColor = AppColors.secondaryTextColor(i1_2.a.a(innerComposer, 8), innerComposer, 0)
                    j3_2.c(
                        "This Payment for this subscription could not be completed. Please retry the payment.",
                        null,
                        messageColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        g2.g_2.g(g2.g_2.b.a()),
                        0L,
                        0,
                        false,
                        0,
                        null,
                        messageStyle,
                        innerComposer,
                        6,
                        0,
                        32250
                    )
                    b1_2.a(y0_2.o(Modifier, h_2.m(40f)), innerComposer, 6)
                    // The retry color follows the theme: buttonDark in dark theme and buttonLight
                    // otherwise.
                    val retryColor = if (Appearance.isDarkTheme(innerComposer, 0)) AppColors.buttonDark() else AppColors.buttonLight()
                    val retryButtonModifier = y0_2.n(l0_2.i(Modifier, h_2.m(0.0f)), 0.0f, 1, null)
                    val buttonDefaults = a0.k.a
                    // retryColor is the only explicit argument. The remaining zeros are paired
                    // with the default mask 14.
                    val retryButtonColors = buttonDefaults.a(retryColor, 0L, 0L, 0L, innerComposer, 32768, 14)
                    val retryButtonShape = x.g_2.c(h_2.m(8f))
                    val retryButtonElevation = buttonDefaults.b(h_2.m(0.0f), 0.0f, 0.0f, 0.0f, 0.0f, innerComposer, 262150, 30)
                    val retryButtonPadding = l0_2.d(h_2.m(12f), h_2.m(12f), h_2.m(12f), h_2.m(12f))
                    // The retry handler is remembered and rebuilt whenever onRetry changes.
                    // Otherwise the stored closure would keep calling an outdated onRetry.
                    innerComposer.startReplaceableGroup(1157296644)
                    val openUrlLambda = innerComposer.changed(onRetry)
                    var newSubscription = innerComposer.rememberedValue()
                    if (openUrlLambda || newSubscription == Composer.Empty) {
                        newSubscription = { onRetry() }
                        innerComposer.updateRememberedValue(newSubscription)
                    }
                    innerComposer.endReplaceableGroup()
                    // The button's content comes from
                    // PaymentComposableSingletons.retryButtonContent. The click lambda is the
                    // remembered handler.
                    @Suppress("UNCHECKED_CAST")
                    a0.m_2.a(
                        newSubscription as () -> Unit,
                        retryButtonModifier,
                        false,
                        null,
                        retryButtonElevation,
                        retryButtonShape,
                        null,
                        retryButtonColors,
                        retryButtonPadding,
                        PaymentComposableSingletons.retryButtonContent,
                        innerComposer,
                        905969712,
                        76
                    )
                    b1_2.a(y0_2.o(Modifier, h_2.m(16f)), innerComposer, 6)
                    val backToHomeStyle = AppTypography.linkStyle()
                    val backToHomeColor = i1_2.a.a(innerComposer, 8).m()
                    val backToHomeModifier = l0_2.k(y0_2.n(Modifier, 0.0f, 1, null), 0.0f, h_2.m(4f), 1, null)
                    // Same remember pattern as retry, keyed on onBackToHome so the stored closure
                    // always calls the current callback.
                    innerComposer.startReplaceableGroup(1157296644)
                    val backToHomeLambda = innerComposer.changed(onBackToHome)
                    var backToHomeAction = innerComposer.rememberedValue()
                    if (backToHomeLambda || backToHomeAction == Composer.Empty) {
                        backToHomeAction = { onBackToHome() }
                        innerComposer.updateRememberedValue(backToHomeAction)
                    }
                    innerComposer.endReplaceableGroup()
                    // The back-to-home action is attached through n.e on the text's modifier, not
                    // through a button.
                    @Suppress("UNCHECKED_CAST")
                    j3_2.c(
                        "Back to home",
                        n.e(backToHomeModifier, false, null, null, backToHomeAction as () -> Unit, 7, null),
                        backToHomeColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        g2.g_2.g(g2.g_2.b.a()),
                        0L,
                        0,
                        false,
                        0,
                        null,
                        backToHomeStyle,
                        innerComposer,
                        6,
                        0,
                        32248
                    )
                    b1_2.a(y0_2.o(Modifier, h_2.m(16f)), innerComposer, 6)
                    // Closes the footer's child groups and node. This is the last emission before
                    // the change check on visibilityState.
                    innerComposer.endReplaceableGroup()
                    innerComposer.endReplaceableGroup()
                    innerComposer.endNode()
                    innerComposer.endReplaceableGroup()
                    innerComposer.endReplaceableGroup()
                }
                // Calls effectRunner only when visibilityState.k() differs from the value captured
                // before the content composed. An unchanged value runs nothing.
                if (visibilityState.k() != selectedKnowMorePlan) {
                    effectRunner.invoke()
                }
            }
        }
        // The outer lambda returns cardContent, so n2.k.a receives the content built from
        // visibilityState and effectRunner.
        cardContent
        }, restartComposer, 0)
        // These closing calls unwind the box groups opened above, in reverse order.
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
        restartComposer.endNode()
        restartComposer.endReplaceableGroup()
        restartComposer.endReplaceableGroup()
    }
    // Registers the restart lambda for SubscriptionContent, forcing the re-invoked call to run
    // through bit 0.
    val composerScope = restartComposer.endRestartGroup()
    if (composerScope != null) {
        composerScope.updateScope { nextComposer: Composer, _: Int ->
            SubscriptionContent(
                viewModel,
                onKnowMorePlanClick,
                onRetry,
                onBackToHome,
                nextComposer,
                changed or 1
            )
        }
    }
}
