/*
 * Holds a single image link, which is empty unless one is passed.
 */
package com.dornerio.tbapp.models.params

data class ZoomImageParam(val imageLink: String = "")
