package app.paging

import android.util.Patterns
import java.util.Locale

/** Text shaping and input checks shared by the class cards and the sign-in screens. */
object TextFormatter {

    /** Each word with a capital first letter and the rest lower case: "STARTING soon" gives "Starting Soon". */
    @JvmStatic
    fun format(text: String?): String =
        text.orEmpty().split(" ").joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }

    @JvmStatic
    fun formatText(text: String?): String = format(text)

    /** The first name, capitalised, for greetings: "rahul kumar" gives "Rahul". */
    @JvmStatic
    fun formatName(name: String?): String = format(name.orEmpty().trim().substringBefore(" "))

    /** The sign-in field takes an email address or a mobile number (its hint picker offers numbers). */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && (Patterns.EMAIL_ADDRESS.matcher(email).matches() || isValidMobileNumber(email))

    /** A 10-digit mobile number. */
    @JvmStatic
    fun isValidMobileNumber(mobile: String?): Boolean =
        mobile != null && mobile.length == 10 && mobile.all { it.isDigit() }
}

fun String.capitalizeWords(): String = TextFormatter.format(this)
