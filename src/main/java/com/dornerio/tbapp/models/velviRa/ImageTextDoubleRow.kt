/*
 * Holds imageId, header and description; equality is by reference, not value.
 */
package com.dornerio.tbapp.models.velviRa

class ImageTextDoubleRow(val imageId: Int, val header: Int, val description: Int)
