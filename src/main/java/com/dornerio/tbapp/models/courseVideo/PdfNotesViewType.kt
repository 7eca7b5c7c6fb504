package com.dornerio.tbapp.models.courseVideo

/**
 * A PDF note of a video lesson in the notes list: its title, language and where to open it.
 */
class PdfNotesViewType {
    var title: String? = null
    var url: String? = null
    var language: String? = null
}
