/*
 * Mutable record of an id, title and position, each a string defaulting to empty.
 */
package com.dornerio.tbapp.models.galveVan

import androidx.annotation.Keep

@Keep
data class SimpleRadioCallback(var id: String = "", var title: String = "", var position: String = "")
