// Stand-in for WeekView 5.x (JitPack only, not served): a scrolling list instead of a week grid - one label row
// per day from minDate to maxDate (the date formatter's text), under it one text row per event of that day (time
// and title, in time order, in the event's colours). j = scrollToDate, k = scroll to a time of day on the date in
// view (probable reading), b_2 = SimpleAdapter (l = onCreateEntity, s = onRangeChanged, A = submitList).
package com.alamkanak.weekview

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import y5.f1_2

class WeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    /** Hands the items to the view as entities, and hears of range changes and taps. */
    abstract class b_2<T : Any> {
        internal var view: WeekView? = null
        private var items: List<T> = emptyList()

        /** onCreateEntity */
        abstract fun l(item: T): f1_2

        /** onRangeChanged: the first and last dates in view changed. */
        open fun s(firstVisibleDate: Calendar, lastVisibleDate: Calendar) {}

        open fun onEventClick(data: T) {}

        /** submitList */
        fun A(items: List<T>) {
            this.items = items.toList()
            view?.render()
        }

        internal fun entities(): List<f1_2> = items.map { l(it) }

        @Suppress("UNCHECKED_CAST")
        internal fun click(event: f1_2.b_2<*>) = onEventClick(event.data as T)
    }

    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val rowDays = mutableListOf<Calendar>()
    private val rowTimes = mutableListOf<Calendar>()
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private var dateFormatter: (Calendar) -> String = { SimpleDateFormat("EEE dd MMM", Locale.getDefault()).format(it.time) }
    private var target: Calendar? = null
    private var reportedRange: Pair<Long, Long>? = null

    var adapter: b_2<*>? = null
        set(value) {
            field?.view = null
            field = value
            value?.view = this
            reportedRange = null
            render()
        }

    var minDate: Calendar? = null
        set(value) {
            field = value
            render()
        }

    var maxDate: Calendar? = null
        set(value) {
            field = value
            render()
        }

    init {
        addView(rows)
    }

    fun setDateFormatter(formatter: (Calendar) -> String) {
        dateFormatter = formatter
        render()
    }

    /** scrollToDate */
    fun j(date: Calendar) {
        target = startOfDay(date)
        post { scrollToTarget() }
    }

    /** Scrolls to the given time of day on the date in view. */
    fun k(time: Calendar) {
        val day = (target ?: time).clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
        day.set(Calendar.MINUTE, time.get(Calendar.MINUTE))
        target = day
        post { scrollToTarget() }
    }

    internal fun render() {
        val events = adapter?.entities().orEmpty().filterIsInstance<f1_2.b_2<*>>().sortedBy { it.startTime.timeInMillis }
        val known = events.map { startOfDay(it.startTime) } + listOfNotNull(target?.let { startOfDay(it) })
        val first = minDate?.let { startOfDay(it) } ?: known.minByOrNull { it.timeInMillis } ?: startOfDay(Calendar.getInstance())
        val last = maxDate?.let { startOfDay(it) } ?: known.maxByOrNull { it.timeInMillis } ?: first

        rows.removeAllViews()
        rowDays.clear()
        rowTimes.clear()
        val day = first.clone() as Calendar
        while (!day.after(last)) {
            addRow(day, day, TextView(context).apply {
                text = dateFormatter(day)
                setTypeface(typeface, Typeface.BOLD)
                setPadding(24, 24, 24, 8)
            })
            for (event in events.filter { sameDay(it.startTime, day) }) {
                addRow(day, event.startTime, TextView(context).apply {
                    text = SpannableStringBuilder(timeFormat.format(event.startTime.time)).append(" - ")
                        .append(timeFormat.format(event.endTime.time)).append("  ").append(event.title)
                    event.style.backgroundColor?.let { setBackgroundColor(it) }
                    event.style.textColor?.let { setTextColor(it) }
                    setPadding(24, 16, 24, 16)
                    setOnClickListener { adapter?.click(event) }
                })
            }
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        post { scrollToTarget() }
    }

    private fun addRow(day: Calendar, time: Calendar, row: View) {
        rows.addView(row)
        rowDays.add(day.clone() as Calendar)
        rowTimes.add(time.clone() as Calendar)
    }

    private fun scrollToTarget() {
        target?.let { wanted ->
            // The first row of the wanted day that starts at or after the wanted time, else that day's label row;
            // a day outside the list scrolls to its nearer end.
            val day = rowDays.indices.filter { sameDay(rowDays[it], wanted) }
            val index = day.firstOrNull { !rowTimes[it].before(wanted) } ?: day.firstOrNull()
                ?: rowDays.indexOfFirst { it.after(wanted) }.takeIf { it >= 0 } ?: (rowDays.size - 1)
            if (index >= 0) scrollTo(0, rows.getChildAt(index).top)
        }
        reportRange()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        reportRange()
    }

    private fun reportRange() {
        val adapter = adapter ?: return
        val visible = rowDays.indices.filter { rows.getChildAt(it).bottom > scrollY && rows.getChildAt(it).top < scrollY + height }
        val fallback = startOfDay(target ?: Calendar.getInstance())
        val first = visible.firstOrNull()?.let { rowDays[it] } ?: fallback
        val last = visible.lastOrNull()?.let { rowDays[it] } ?: first
        val range = first.timeInMillis to last.timeInMillis
        if (range == reportedRange) return
        reportedRange = range
        adapter.s(first.clone() as Calendar, last.clone() as Calendar)
    }

    private fun startOfDay(date: Calendar): Calendar = (date.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
