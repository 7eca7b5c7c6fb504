/*
 * Has no fields; @Keep stops code shrinking from removing or renaming it.
 */
package com.dornerio.tbapp.models.exam.liveVideosReponse

import androidx.annotation.Keep

@Keep
class AspectRatio
