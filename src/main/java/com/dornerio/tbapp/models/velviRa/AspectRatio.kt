/*
 * Holds no state or behaviour; @Keep stops code shrinking from removing it.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
class AspectRatio {
}
