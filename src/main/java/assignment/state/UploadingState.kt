/*
 * Immutable upload status made of four independent boolean flags and a file name that defaults to
 * empty.
 */
package assignment.state

data class UploadingState(
    val onUpload : Boolean = false,
    val onUploading : Boolean = false,
    val onUploaded : Boolean = false,
    val onUploadingFailed : Boolean = false,
    val fileName : String = ""
)
