package app.faculty.pitch

import com.dornerio.tbapp.models.passes.models.FaqItem

/** The FAQ section of a course page: its questions with their answers, in display order. */
data class FaqModel(
    val faqs: List<FaqItem>
)
