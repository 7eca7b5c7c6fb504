/*
 * Holds nine composable lambdas. Each is made by passing a lambda object from this package to
 * c_2.c with its own integer key and false, then casting the result back to that object's function
 * type. The first five take a LazyItemScope; the last four take only Composer and Int.
 */
package app.checkout.ui

import androidx.compose.runtime.Composer
import p0.c_2
import androidx.compose.foundation.lazy.LazyItemScope

// Composable lambda instances shared by the plan screen, each registered under a fixed key.
internal object PlanScreenComposables {
    /**
     * Kotlin initializes these properties once, in declaration order, on the first access to
     * PlanScreenComposables. If c_2.c returned a value of another arity, the cast would throw at
     * that moment.
     */
    val planItemLambda: (LazyItemScope, Composer, Int) -> Unit = c_2.c(
        269508894,
        false,
        PlanColumnItemLambda
    ) as (LazyItemScope, Composer, Int) -> Unit

    val spacerItemLambda: (LazyItemScope, Composer, Int) -> Unit = c_2.c(
        304527711,
        false,
        PlanSpacerLambda
    ) as (LazyItemScope, Composer, Int) -> Unit

    val titleLambda: (LazyItemScope, Composer, Int) -> Unit = c_2.c(
        -1147818140,
        false,
        SelectPlanTitleLambda
    ) as (LazyItemScope, Composer, Int) -> Unit

    val congratsLambda: (LazyItemScope, Composer, Int) -> Unit = c_2.c(
        131721280,
        false,
        CongratulationsTextLambda
    ) as (LazyItemScope, Composer, Int) -> Unit

    val spacerBottomLambda: (LazyItemScope, Composer, Int) -> Unit = c_2.c(
        -1586615801,
        false,
        PlanBottomSpacerLambda
    ) as (LazyItemScope, Composer, Int) -> Unit

    /**
     * The four placeholder objects have identical empty bodies but stay separate instances under
     * separate keys.
     */
    val placeholderLambdaA: (Composer, Int) -> Unit = c_2.c(
        -350835816,
        false,
        PlanPlaceholderLambdaA
    ) as (Composer, Int) -> Unit

    val placeholderLambdaB: (Composer, Int) -> Unit = c_2.c(
        -1122129521,
        false,
        PlanPlaceholderLambdaB
    ) as (Composer, Int) -> Unit

    val placeholderLambdaC: (Composer, Int) -> Unit = c_2.c(
        -524806145,
        false,
        PlanPlaceholderLambdaC
    ) as (Composer, Int) -> Unit

    val placeholderLambdaD: (Composer, Int) -> Unit = c_2.c(
        1393770358,
        false,
        PlanPlaceholderLambdaD
    ) as (Composer, Int) -> Unit
}
