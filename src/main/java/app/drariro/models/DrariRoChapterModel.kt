package app.drariro.models

/** A chapter of a subject with its count of study notes, as the notes page lists it. */
data class DrariRoChapterModel(
    val id: String,
    val title: String,
    val notesCount: String,
)

/** The study-notes page's name for a chapter row. */
typealias StudyChapter = DrariRoChapterModel
