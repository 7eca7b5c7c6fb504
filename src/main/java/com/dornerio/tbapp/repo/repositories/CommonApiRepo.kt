/*
 * Loads the chat emoji list through a Retrofit-created EmojiApi, running the network call on
 * ioDispatcher.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.EmojiApi
import com.dornerio.tbapp.models.emoji.Emoji
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class CommonApiRepo : BaseRepository() {

    private val apiService: EmojiApi? = retrofit.create(EmojiApi::class.java)

    suspend fun getEmojiList(): List<Emoji>? {
        return try {
            val response = withContext(ioDispatcher) {
                apiService?.getChatEmojis()
            }
            response?.data?.emoji
        } catch (e: Exception) {
            // Any exception gives null, as does a null service, response or data, so callers
            // cannot tell a failure from an absent list.
            null
        }
    }
}
