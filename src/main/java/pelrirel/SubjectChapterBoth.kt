package pelrirel

import com.dornerio.tbapp.models.dnd.DoubtSubjectItem

/** A doubt-filter search row where the subject itself matched: the subject with its chapters. */
data class SubjectChapterBoth(val subjectItem: DoubtSubjectItem)
