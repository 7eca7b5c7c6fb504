/*
 * Plain mutable holder of four string identifiers and one integer time count.
 */
package com.dornerio.tbapp.models

data class PdfViewerScreenDurationResponseBody(
    var pid : String,
    var notesId : String,
    var timeSpent : Int,
    var pType : String,
    var lessonId : String,
)
