/*
 * Loads the chat emoji list; the type filter is fixed in the path literal.
 */
package app.api

import com.dornerio.tbapp.models.emoji.EmojisListResponse
import retrofit2.http.GET

interface EmojiApi {
    @GET("api/v1/common/data?type=chatEmoji")
    suspend fun getChatEmojis(): EmojisListResponse
}
