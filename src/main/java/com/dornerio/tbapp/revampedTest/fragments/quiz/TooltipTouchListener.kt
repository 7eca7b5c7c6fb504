/*
 * Touch listener that acts on each press. It fills the tooltip with the answered and attemptable
 * question counts, moves the tooltip to the card's position on screen, and toggles it through the
 * fragment. Every event, press or not, is then passed on to the view.
 */
package com.dornerio.tbapp.revampedTest.fragments.quiz

import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails

class TooltipTouchListener internal constructor(
    private val cardView: CardView,
    private val details: GenericSectionDetails?,
    private val fragment: TestTypeQuizAttemptViewPagerFragment
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val location = IntArray(2)
            // After this call the array holds the x position at index 0 and the y position at
            // index 1.
            cardView.getLocationOnScreen(location)
            fragment.binding.run {
                // With null details the tooltip keeps its previous text, but it is still moved and
                // toggled.
                if (details != null) {
                    languageInfoTooltipTv.text = "• ${details.attemptedList.size} Qs. Answered\n" +
                            "• You can attempt any \n${details.maxAttemptableCount} Qs. out of ${details.totalQuestions} Qs.\n"
                }

                languageInfoTooltipLl.x = (location.getOrNull(0)?.toFloat() ?: 0.0) as Float
                languageInfoTooltipLl.y = (location.getOrNull(1)?.toFloat() ?: 0.0) as Float
                fragment.toggleView(languageInfoTooltipLl)
            }
        }
        // The event goes to the view's own handler; with a null view it is reported as consumed.
        return view?.onTouchEvent(event) ?: true
    }
}
