/*
 * On a touch-down, rebuilds the tooltip text from the non-null section details and places the
 * tooltip layout at the card's screen coordinates before showing it. Unlike the nullable variant,
 * the text is refreshed on every press.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails

class TooltipTouchListener (private val cardView: CardView,
                            private val fragment: TestTypeTestAttemptViewPagerFragment,
                            private val details: GenericSectionDetails) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val location = IntArray(2)
            cardView.getLocationOnScreen(location)
            fragment.getBinding().languageInfoTooltipText.text = "• ${details.attemptedList.size} Qs. Answered\n" +
                    "• You can attempt any \n" +
                    "${details.maxAttemptableCount} Qs. out of ${details.totalQuestions} Qs.\n"
            fragment.getBinding().languageInfoTooltipLl.x = location[0].toFloat()
            fragment.getBinding().languageInfoTooltipLl.y = location[1].toFloat()
            fragment.showTooltip(fragment.getBinding().languageInfoTooltipLl)
        }
        // A null view counts as consumed; otherwise the result comes from the view's onTouchEvent.
        return view?.onTouchEvent(event) != false
    }
}
