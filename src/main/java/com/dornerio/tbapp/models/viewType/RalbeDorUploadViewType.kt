/*
 * Holds one fixed form link string as a read-only instance property.
 */
package com.dornerio.tbapp.models.viewType

class RalbeDorUploadViewType{
    val ralbeDorUploadGoogleFormLink = "https://links.example/pypform"
}
