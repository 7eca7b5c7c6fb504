// Stand-in for WeekView 5.x (JitPack only, not served): WeekViewEntity under its obfuscated name y5.f1_2, with
// b_2 = the event entity (a_2 = its builder) and c_2 = the event style (a_2 = its builder); the fields WeekView shows.
package y5

import java.util.Calendar

abstract class f1_2 {

    /** An event: the adapter's item, with an id, a title, its start and end, and a style. */
    class b_2<T : Any>(
        val data: T,
        val id: Long,
        val title: CharSequence,
        val startTime: Calendar,
        val endTime: Calendar,
        val style: c_2
    ) : f1_2() {

        class a_2<T : Any>(private val data: T) {
            private var id = 0L
            private var title: CharSequence? = null
            private var startTime: Calendar? = null
            private var endTime: Calendar? = null
            private var style = c_2(null, null)

            /** setId */
            fun c(id: Long) = apply { this.id = id }

            /** setTitle */
            fun f(title: CharSequence) = apply { this.title = title }

            /** setStartTime */
            fun d(startTime: Calendar) = apply { this.startTime = startTime }

            /** setEndTime */
            fun b(endTime: Calendar) = apply { this.endTime = endTime }

            /** setStyle */
            fun e(style: c_2) = apply { this.style = style }

            /** build */
            fun a(): f1_2 = b_2(
                data, id,
                checkNotNull(title) { "An event needs a title" },
                checkNotNull(startTime) { "An event needs a start time" },
                checkNotNull(endTime) { "An event needs an end time" },
                style
            )
        }
    }

    /** An event's colours; null keeps the view's default. */
    class c_2(val backgroundColor: Int?, val textColor: Int?) {

        class a_2 {
            private var backgroundColor: Int? = null
            private var textColor: Int? = null

            /** setBackgroundColor */
            fun b(color: Int) = apply { backgroundColor = color }

            /** setTextColor */
            fun c(color: Int) = apply { textColor = color }

            /** build */
            fun a() = c_2(backgroundColor, textColor)
        }
    }
}
