/*
 * Formats the text views on a course card: a spannable price line, a seats line and an enrollment
 * status line. bindSeatsStatus picks a seat helper from quantity, numPurchased and seatsAvailInfo.
 * bindEnrollmentStatus sends quantity -1 courses to showFreeClassStatus and all others to
 * showEnrollmentStatus, and both can hand off to showDaysLeftText when the last enrollment date is
 * 0 to 7 days away. Dates arrive as ISO strings from a classType and are parsed with DateFormatter
 * before compareTo checks. No state is shared between functions: each call rewrites the given
 * view's text, color or visibility, though some branches leave earlier values in place.
 */
package app.coursestatus

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.libs.DateFormatter
import com.dornerio.tbapp.libs.DateHelper
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.resource_module.R

/**
 * Both costs must be decimal integer strings, or Integer.parseInt throws NumberFormatException. A
 * newCost of zero or less shows the free_title string in the large bold style and ignores oldCost.
 */
fun TextView.setPriceText(oldCost: String, newCost: String) {
    val priceTextSize = this.context.resources.getDimension(R.dimen.text_size_small).toInt()
    val basePriceTextSize = this.context.resources.getDimension(R.dimen.text_size_micro).toInt()
    var text: String
    if (Integer.parseInt(newCost) > 0) {
        if (Integer.parseInt(oldCost) > 0) {
            text = "₹ $newCost ₹ $oldCost"
            this.setText(text, TextView.BufferType.SPANNABLE)

            // The cast holds because setText with BufferType.SPANNABLE stores a Spannable as the
            // view's text.
            val spannable = this.text as Spannable

            // The offsets rely on the two-character "₹ " prefix. For newCost "499" and oldCost
            // "999" the text is "₹ 499 ₹ 999" (length 11). The large bold spans cover 0 until 5
            // ("₹ 499"), index 5 is the separating space, and the small strikethrough spans cover
            // 6 until 11 ("₹ 999").
            spannable.setSpan(AbsoluteSizeSpan(priceTextSize), 0, newCost.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, newCost.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannable.setSpan(AbsoluteSizeSpan(basePriceTextSize), newCost.length + 3, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StrikethroughSpan(), newCost.length + 3, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        } else {
            text = "₹ $newCost"

            this.setText(text, TextView.BufferType.SPANNABLE)

            val spannable = this.text as Spannable

            spannable.setSpan(AbsoluteSizeSpan(priceTextSize), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    } else {
        text = this.context.getString(R.string.free_title)

        this.setText(text, TextView.BufferType.SPANNABLE)

        val spannable = this.text as Spannable

        spannable.setSpan(AbsoluteSizeSpan(priceTextSize), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    }

}

/**
 * quantity -1 is checked first, so such courses never reach the seats-full comparison. Full needs
 * numPurchased strictly above quantity: with quantity 10 and numPurchased 10 the check fails and
 * the seatsAvailInfo branch decides.
 */
fun bindSeatsStatus(textView: TextView, allCourseViewModel: PopularCourseViewModel) {
    val course = allCourseViewModel.course
    val seatsAvailInfo = allCourseViewModel.course.classProperties.seatsAvailInfo

    when {
        course.quantity == -1 -> showSeatsAvailInfo(textView, course)
        course.numPurchased > course.quantity -> showSeatsFull(textView, allCourseViewModel)
        seatsAvailInfo != null -> showSeatsAvailability(textView, course)
        else -> textView.visibility = View.INVISIBLE
    }
}

/**
 * Only quantity -1 selects showFreeClassStatus; every other quantity, including 0, goes to
 * showEnrollmentStatus.
 */
fun bindEnrollmentStatus(textView: TextView, allCourseViewModel: PopularCourseViewModel) {
    if (allCourseViewModel.course.quantity == -1) {
        showFreeClassStatus(textView, allCourseViewModel)
    } else {
        showEnrollmentStatus(textView, allCourseViewModel)
    }
}

/**
 * Reads every date from the course's own classType, not from the view model's classType. The text
 * is cleared and the color set before any branch, so a hidden view is also left empty.
 */
private fun showDaysLeftText(view: TextView, allCourseViewModel: PopularCourseViewModel) {
    val course = allCourseViewModel.course
    val classType = course.classProperties.classType
    val classFromString = classType.classFrom
    val classTillString = classType.classTill
    val lastEnrollmentString = classType.lastEnrollmentDate
    val curTimeString = course.classProperties.classType.curTime
    val classFrom = DateFormatter.parseIsoDate(classFromString)
    val classTill = DateFormatter.parseIsoDate(classTillString)
    val lastEnrollmentDate = DateFormatter.parseIsoDate(lastEnrollmentString)
    val curTime = DateFormatter.parseIsoDate(curTimeString)


    view.text = ""

    // Requires the parent to be a RelativeLayout; any other parent throws ClassCastException.
    val layout = view.parent as RelativeLayout
    view.setTextColor(ContextCompat.getColor(view.context, com.dornerio.tbapp.libs.R.color.coral_red))
    if (course.quantity  == -1) {
        // Enrollment counts as open while curTime is at or before lastEnrollmentDate; later times
        // hide the view.
        if(curTime.compareTo(lastEnrollmentDate) <= 0) {
            val freeUntilTime = lastEnrollmentDate.time
            val currentTime = curTime.time

            DateUtils2.printDuration(curTime,lastEnrollmentDate)
            // Counts whole days, rounded up, from curTime to lastEnrollmentDate. Only 0 through 7
            // are shown: 1 uses the singular string, and any other value, such as 3, replaces
            // "{days}" with that number. A value of 8 or more hides the view.
            val days = DateHelper.getDaysBetweenCeil(lastEnrollmentDate,curTime)

            if ((days >= 0) && (days <= 7)) {
                if(days == 1) {
                    view.setText(view.context.getString(R.string.one_day_left))
                } else {
                    view.setText(view.context.getString(R.string.days_left_to_enroll).replace("{days}", days.toString()))
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        } else {
            view.visibility = View.INVISIBLE
        }
    } else {
        if(curTime.compareTo(lastEnrollmentDate) <= 0) {
            val numberPurchased = course.numPurchased
            val maximumSlots = course.quantity
            val seatsLeft = maximumSlots - numberPurchased
            // With quantity 20 and numPurchased 20, seatsLeft is 0 and the view is hidden with
            // empty text.
            if (seatsLeft <= 0){
                view.visibility = View.INVISIBLE
            } else if(seatsLeft >= 0) {
                val freeUntilTime = lastEnrollmentDate.time
                val currentTime = curTime.time

                DateUtils2.printDuration(curTime,lastEnrollmentDate)
                val days = DateHelper.getDaysBetweenCeil(lastEnrollmentDate,curTime)

                DateUtils2.printDuration(curTime,lastEnrollmentDate)

                if ((days >= 0) && (days <= 7)) {
                    if(days == 1) {
                        view.text = view.context.getString(R.string.one_day_left)
                    } else {
                        view.text = view.context.getString(R.string.days_left_to_enroll).replace("{days}", days.toString())
                    }
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }

            }
        } else {
            view.visibility = View.INVISIBLE
        }
    }

}

/**
 * The start and enrollment dates come from the view model's classType (the course's own class
 * type), which the open/closed check reads again from the course. If enrollment is closed, or
 * classFrom is reached with no branch taken, the view keeps whatever text and color it had before.
 */
private fun showEnrollmentStatus(view: TextView, allCourseViewModel: PopularCourseViewModel) {
    val classType = allCourseViewModel.classType
    val classFromString = classType.classFrom
    val classTillString = classType.classTill
    val lastEnrollmentString = classType.lastEnrollmentDate
    val curTimeString = classType.curTime

    val classFrom = DateFormatter.parseIsoDate(classFromString)
    val classTill = DateFormatter.parseIsoDate(classTillString)
    val lastEnrollmentDate = DateFormatter.parseIsoDate(lastEnrollmentString)
    val curTime = DateFormatter.parseIsoDate(curTimeString)
    val course = allCourseViewModel.course
    // seatsLeft can be negative when numPurchased exceeds quantity; every value of 0 or less takes
    // the enrollment_over branch.
    val seatsLeft = course.quantity - course.numPurchased

    var text = ""
    // Comparing current Time with Class Time

    val courseCurTimeString = course.classProperties.classType.curTime
    val courseLastEnrollmentString = course.classProperties.classType.lastEnrollmentDate

    val courseCurTime = DateFormatter.parseIsoDate(courseCurTimeString)
    val courseLastEnrollment = DateFormatter.parseIsoDate(courseLastEnrollmentString)

    // Here `days` uses the view model's classType dates; the branch conditions below read the same
    // dates through the course.
    val days = DateHelper.getDaysBetweenCeil(lastEnrollmentDate, curTime)



    if(courseCurTime.compareTo(courseLastEnrollment) <= 0) {
        // Enrollment Open
        if(seatsLeft <= 0) {
            view.text = view.context.getString(R.string.enrollment_over)
            view.setTextColor(Color.parseColor("#ED423E"))
        } else if(seatsLeft > 0) {
            // Before classFrom, the view shows starts_from with "{date}" replaced by classFrom in
            // "dd MMM, yyyy" form.
            if(courseCurTime.compareTo(classFrom) < 0) {
                text = view.context.getString(R.string.starts_from)
                view.text = text.replace("{date}", DateFormatter.formatDate(classFrom,"dd MMM, yyyy"))
                view.setTextColor(ThemeUtils.resolveAttributeValue(view.context, R.attr.color_textTertiary))
            } else if(courseCurTime.compareTo(classFrom) >= 0 && courseCurTime.compareTo(courseLastEnrollment) <= 0) {
                // showDaysLeftText recomputes days from the course's dates and may still hide the
                // view, so the outcome here depends on both date sources.
                if((curTime.compareTo(lastEnrollmentDate) <= 0) && (days >=0 && days < 8)) {
                    showDaysLeftText(view, allCourseViewModel)
                } else {
                    val startDate = DateFormatter.formatDate(classFrom, "dd MMM, yyyy")
                    text = view.context.getString(R.string.started_on)
                    view.text = text.replace("{date}", startDate)
                    view.setTextColor(ThemeUtils.resolveAttributeValue(view.context, R.attr.color_textTertiary))
                }
            }
        }
    }
}

/**
 * Every check here uses the view model's classType only. Once enrollment is past, that branch wins before the
 * start-date checks.
 */
private fun showFreeClassStatus(view: TextView, allCourseViewModel: PopularCourseViewModel) {
    val classType = allCourseViewModel.classType
    val classFromString = classType.classFrom
    val classTillString = classType.classTill
    val lastEnrollmentString = classType.lastEnrollmentDate
    val curTimeString = classType.curTime

    val classFrom = DateFormatter.parseIsoDate(classFromString)
    val classTill = DateFormatter.parseIsoDate(classTillString)
    val lastEnrollmentDate = DateFormatter.parseIsoDate(lastEnrollmentString)
    val curTime = DateFormatter.parseIsoDate(curTimeString)

    // Requires the parent to be a RelativeLayout; any other parent throws ClassCastException.
    val layout = view.parent as RelativeLayout

    var text: String
    // Rounded up, so a deadline 30 hours after curTime gives 2 days.
    val days = DateHelper.getDaysBetweenCeil(lastEnrollmentDate, curTime)
    if(curTime.compareTo(lastEnrollmentDate) > 0) {
        view.text = view.context.getString(R.string.enrollment_over)
        view.setTextColor(Color.parseColor("#ED423E"))

    }
    else if(curTime.compareTo(classFrom) < 0) {
        text = view.context.getString(R.string.starts_from)
        view.text = text.replace("{date}", DateFormatter.formatDate(classFrom,"dd MMM, yyyy"))
        view.setTextColor(ThemeUtils.resolveAttributeValue(view.context, R.attr.color_textTertiary))
    } else if(curTime.compareTo(classFrom) >= 0 && curTime.compareTo(lastEnrollmentDate) <= 0) {
        // The first condition always holds here because the enclosing branch already requires it,
        // so days alone chooses between the countdown and started_on.
        if((curTime.compareTo(lastEnrollmentDate) <= 0) && (days >=0 && days < 8)) {
            showDaysLeftText(view, allCourseViewModel)
        } else {
            val startDate = DateFormatter.formatDate(classFrom, "dd MMM, yyyy")
            text = view.context.getString(R.string.started_on)
            view.text = text.replace("{date}", startDate)
            view.setTextColor(ThemeUtils.resolveAttributeValue(view.context, R.attr.color_textTertiary))
        }
    }
}

/**
 * Called for quantity -1 courses. When seatsAvailInfo is null the view becomes INVISIBLE, so it
 * keeps its layout space but shows no stale text.
 */
fun showSeatsAvailInfo(textView: TextView, tbclass: Course) {
    val seatsAvailInfo = tbclass.classProperties.seatsAvailInfo
    val regularTextColor = ThemeUtils.resolveAttributeValue(textView.context, R.attr.color_textTertiary)
    if(seatsAvailInfo != null) {
        textView.setTextColor(regularTextColor)
        textView.text = seatsAvailInfo
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.INVISIBLE
    }
}

/**
 * After the last enrollment date the text is cleared but the view stays VISIBLE with its previous
 * color. Otherwise it shows seatsAvailInfo in the tertiary color, or empty text when that is null.
 */
fun showSeatsAvailability(textView: TextView, tbclass: Course) {
    val classFromString = tbclass.classProperties.classType.classFrom
    val classTillString = tbclass.classProperties.classType.classTill
    val lastEnrollmentString = tbclass.classProperties.classType.lastEnrollmentDate
    val curTimeString = tbclass.classProperties.classType.curTime
    val classFrom = DateFormatter.parseIsoDate(classFromString)
    val classTill = DateFormatter.parseIsoDate(classTillString)
    val lastEnrollmentDate = DateFormatter.parseIsoDate(lastEnrollmentString)
    val curTime = DateFormatter.parseIsoDate(curTimeString)
    val seatsAvailInfo = tbclass.classProperties.seatsAvailInfo

    if(curTime.compareTo(lastEnrollmentDate) > 0){
        textView.text = ""
        textView.visibility = View.VISIBLE
    } else {
        val regularTextColor = ThemeUtils.resolveAttributeValue(textView.context, R.attr.color_textTertiary)
        textView.setTextColor(regularTextColor)
        if(seatsAvailInfo != null) {
            textView.text = seatsAvailInfo
            textView.visibility = View.VISIBLE
        } else {
            textView.text = ""
            textView.visibility = View.VISIBLE
        }
    }
}

/**
 * Reached when numPurchased exceeds quantity. It uses the same fixed color string as the
 * enrollment_over text in the enrollment functions.
 */
fun showSeatsFull(textView: TextView, allCourseViewModel: PopularCourseViewModel) {
    val text = textView.context.getString(R.string.seats_full)
    textView.text = text
    textView.setTextColor(Color.parseColor("#ED423E"))
    textView.visibility = View.VISIBLE
}

/**
 * Delegates unchanged to bindSeatsStatus, so both entry points give identical results.
 */
fun bindSeats(textView: TextView, allCourseViewModel: PopularCourseViewModel) {
    bindSeatsStatus(textView, allCourseViewModel)
}
