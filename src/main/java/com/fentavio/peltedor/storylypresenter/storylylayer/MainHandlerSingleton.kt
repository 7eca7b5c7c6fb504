/*
 * This object is shared, yet each call still builds a new Handler on the main looper.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.os.Handler
import android.os.Looper

internal object MainHandlerSingleton :
    () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
