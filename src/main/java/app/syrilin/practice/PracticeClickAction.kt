/*
 * Callable with no arguments that sets the shared view model's feedback option id to "practice".
 */
package app.syrilin.practice

import app.syrilin.SyriLinSharedViewModel

internal class PracticeClickAction(private val clickListener: SyriLinSharedViewModel) : () -> Unit {

    override fun invoke() {
        clickListener.setFeedbackOptionId("practice")
    }
}
