/*
 * A second empty image-info type; Gson maps no JSON keys into it.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep

@Keep
class ImageInfoX
