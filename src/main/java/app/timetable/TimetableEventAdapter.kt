/*
 * Feeds TimetableEvent items to a WeekView and forwards its callbacks to
 * SelvoLiaTimetableFragment. l builds the entry shown for each event, titled with the event type
 * or the subject name according to showTypeAsTitle. s and onEventClick run the base implementation
 * first, then hand the visible range or the clicked event to the fragment.
 */
package app.timetable

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan

import com.alamkanak.weekview.WeekView
import com.dornerio.tbapp.android.selvoLia.studyPlan.timetable.SelvoLiaTimetableFragment
import com.dornerio.tbapp.models.selvoLia.TimetableEvent

import java.util.Calendar

import y5.f1_2

class TimetableEventAdapter(private val fragment: SelvoLiaTimetableFragment, private val showTypeAsTitle: Boolean): WeekView.b_2<TimetableEvent>() {
    override fun l(item: TimetableEvent): f1_2 {
        val style = f1_2.c_2.a_2()
            .b(item.backgroundColor)
            .c(item.textColor)
            .a()

        val title = SpannableStringBuilder(if (showTypeAsTitle) item.type else item.subjectName)
        // The medium sans-serif face spans the whole title.
        title.setSpan(TypefaceSpan("sans-serif-medium"), 0, title.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        return f1_2.b_2.a_2(item)
            .c(item.timetableId.toLong())
            .f(title)
            .d(item.startFrom)
            .b(item.endTime)
            .e(style)
            .a()
    }

    override fun s(firstVisibleDate: Calendar, lastVisibleDate: Calendar) {
        super.s(firstVisibleDate, lastVisibleDate)
        // The fragment hears of a range change only after the base handling has run.
        fragment.onVisibleRangeChanged(firstVisibleDate, lastVisibleDate)
    }

    override fun onEventClick(data: TimetableEvent) {
        super.onEventClick(data)

        fragment.showModuleDetails(data)
    }
}
