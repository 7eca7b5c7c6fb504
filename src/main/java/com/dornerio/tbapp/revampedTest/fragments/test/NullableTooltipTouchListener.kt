/*
 * On a touch-down, moves the fragment's tooltip layout to the card's on-screen position and shows
 * it. When section details are present, the tooltip text is first rebuilt from the answered count,
 * the attemptable limit and the total questions. When details are null, the text keeps whatever it
 * last held.
 */
package com.dornerio.tbapp.revampedTest.fragments.test

import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import com.dornerio.tbapp.models.tests.attempt.GenericSectionDetails

class NullableTooltipTouchListener(private val cardView: CardView,
                                   private val details: GenericSectionDetails?,
                                   private val fragment: TestTypeTestAttemptViewPagerFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val location = IntArray(2)
            cardView.getLocationOnScreen(location)
            details?.run {
                fragment.getBinding().languageInfoTooltipText.text = "• ${attemptedList.size} Qs. Answered\n" +
                        "• You can attempt any \n" +
                        "$maxAttemptableCount Qs. out of $totalQuestions Qs.\n"
            }
            fragment.getBinding().languageInfoTooltipLl.x = location[0].toFloat()
            fragment.getBinding().languageInfoTooltipLl.y = location[1].toFloat()
            fragment.showTooltip(fragment.getBinding().languageInfoTooltipLl)
        }
        // A null view gives null != false, which is true, so the event counts as consumed;
        // otherwise the view's own handling decides.
        return view?.onTouchEvent(event) != false
    }
}
