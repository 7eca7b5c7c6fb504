/*
 * Data class pairing imageId with text, so equal values compare equal.
 */
package com.dornerio.tbapp.models.velviRa

data class ImageTextSingleRow(val imageId: Int, val text: Int)
