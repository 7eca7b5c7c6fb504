/*
 * Mutable holder of a title and link text, both starting as empty strings.
 */
package com.dornerio.tbapp.models.viewType

class SubtitleItemViewType{
    var title = ""
    var linkText = ""
}
