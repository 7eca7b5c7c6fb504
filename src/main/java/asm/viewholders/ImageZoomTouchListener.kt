/*
 * Detects a short tap on a question's view and, for image questions, opens the image in a zoom
 * dialog. The press time is stored on ACTION_DOWN and compared on ACTION_UP, so a tap only
 * registers when the two arrive in that order. Returning false leaves the view's own touch
 * handling in place.
 */
package asm.viewholders

import android.view.MotionEvent
import android.view.View
import com.dornerio.tbapp.models.tests.asm.customClasses.CompTestQuestion
import com.dornerio.tbapp.test.asm.activity.ASMTestQuestionActivity
import com.dornerio.tbapp.test.testContent.ZoomTestContentDialogFragment
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageZoomTouchListener(
    private val question: CompTestQuestion,
    private val holder: SinglePageQuestionViewHolder
) : View.OnTouchListener {

    private var lastDownTime: Long = 0
    private val holdThresholdMs = 200

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = Calendar.getInstance().timeInMillis
            }
            MotionEvent.ACTION_UP -> {
                // Example: down at 1000 ms and up at 1150 ms gives 150, under the 200 ms
                // threshold, so it counts as a tap. An UP with no earlier DOWN measures from 0 and
                // never qualifies.
                val holdDuration = Calendar.getInstance().timeInMillis - lastDownTime
                if (holdDuration < holdThresholdMs) {
                    // A quick tap on an image question opens it in the zoom dialog.
                    if (question.rawData.contains(".png") || question.rawData.contains(".PNG")) {
                        CoroutineScope(Dispatchers.Main).launch {
                            val bottumSheetFragment = ZoomTestContentDialogFragment.newInstance(question.rawData.replace("https:", ""), true)
                            // This cast requires the holder's view to live inside
                            // ASMTestQuestionActivity, or it throws ClassCastException.
                            bottumSheetFragment.show((holder.itemView.context as ASMTestQuestionActivity).supportFragmentManager, "ZoomTestContentDialogFragment")
                        }
                    }
                }
            }
        }
        return false
    }
}
