/*
 * A second empty type; a JSON object read into it keeps no data.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep

@Keep
class ImageInfoX
