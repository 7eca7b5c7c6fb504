/*
 * Boolean callback wrapper that passes each checked value to callback. LessonCardLambda remembers
 * one instance while onCheckedChange stays the same.
 */
package masterclass.landing

import kotlin.jvm.internal.Lambda

internal class LessonCheckedCallback(
    private val callback: Function1<Boolean, Unit>
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    fun onCheckedChange(checked: Boolean) {
        callback.invoke(checked)
    }

    override fun invoke(checked: Boolean) {
        onCheckedChange(checked)
    }
}
