/*
 * Empty class with no declared properties, so instances carry no data.
 */
package com.dornerio.tbapp.models.exam.examEntitiesResponse

import androidx.annotation.Keep

@Keep
class OgProperties
