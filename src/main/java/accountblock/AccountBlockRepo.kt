/*
 * Builds the block API from the base repository's Retrofit instance and runs the reset call on its
 * I/O dispatcher, returning the parsed response.
 */
package accountblock

import com.dornerio.tbapp.models.blockedDetails.PostUserBlockedResponse
import com.dornerio.tbapp.network.BaseRepository

import kotlinx.coroutines.withContext

class AccountBlockRepo : BaseRepository() {

    private val api = retrofit.create(AccountBlockApi::class.java)

    /**
     * Nothing here catches errors, so any failure of the call is rethrown from withContext to the
     * caller.
     */
    suspend fun postUserUnblock(sid: String): PostUserBlockedResponse {
        return withContext(ioDispatcher) {
            api.resetBlock(sid)
        }
    }
}
