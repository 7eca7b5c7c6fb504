/*
 * Single-method callback that receives a non-null text string.
 */
package app.course.callbacks

interface TextCallback {
    fun onText(text: String)
}
