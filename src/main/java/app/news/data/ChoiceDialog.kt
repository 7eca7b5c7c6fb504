package app.news.data

import android.app.AlertDialog
import android.content.Context

/**
 * A message with two choices: a tap on the first reports choice 0, on the second choice 1, to
 * [onChoice].
 */
abstract class ChoiceDialog(
    context: Context,
    message: String,
    firstChoice: String,
    secondChoice: String
) : AlertDialog(context) {

    init {
        setMessage(message)
        setButton(BUTTON_NEGATIVE, firstChoice) { _, _ -> onChoice(0) }
        setButton(BUTTON_POSITIVE, secondChoice) { _, _ -> onChoice(1) }
    }

    abstract fun onChoice(choice: Int)
}
