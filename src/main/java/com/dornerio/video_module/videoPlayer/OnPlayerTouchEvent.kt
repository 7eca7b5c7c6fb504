/*
 * Holds no data; only the type of an instance carries meaning.
 */
package com.dornerio.video_module.videoPlayer

import androidx.annotation.Keep

@Keep
class OnPlayerTouchEvent
