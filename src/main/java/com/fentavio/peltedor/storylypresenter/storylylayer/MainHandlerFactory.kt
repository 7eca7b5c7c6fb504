/*
 * Each call returns a new Handler whose posted work runs on the context's main thread.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.os.Handler

internal class MainHandlerFactory(private val context: Context): () -> Handler {
    override fun invoke(): Handler = Handler(context.mainLooper)
}
