/*
 * Click handler bound to one tag: each call casts tag to MasterclassGroupingTag and passes it to
 * onTagClick, or does nothing when onTagClick is null. A tag of another type fails only when
 * clicked.
 */
package masterclass.landing

import com.dornerio.tbapp.models.masterclassmodule.v2.groupingTagSelection.MasterclassGroupingTag
import kotlin.jvm.internal.Lambda

internal class GroupTagClickAction(
    private val onTagClick: Function1<MasterclassGroupingTag, Unit>?,
    private val tag: Any
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        selectTag()
    }

    fun selectTag() {
        onTagClick?.invoke(tag as MasterclassGroupingTag)
    }
}
