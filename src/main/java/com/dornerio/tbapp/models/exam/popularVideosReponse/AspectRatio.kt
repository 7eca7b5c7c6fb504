/*
 * An empty class with no fields, kept intact by @Keep during code shrinking.
 */
package com.dornerio.tbapp.models.exam.popularVideosReponse

import androidx.annotation.Keep

@Keep
class AspectRatio
