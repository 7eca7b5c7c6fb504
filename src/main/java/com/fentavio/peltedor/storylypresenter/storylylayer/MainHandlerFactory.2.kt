/*
 * Each call returns a new Handler that posts work to the given context's main thread.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.os.Handler

internal class MainHandlerFactory(private val context: Context) :
    () -> Handler {
    override fun invoke(): Handler {
        return Handler(context.mainLooper)
    }
}
