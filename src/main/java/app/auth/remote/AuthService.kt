/*
 * Suspending calls that check a token or submit three strings, each returning EmiPageModel.
 */
package app.auth.remote

import models.pricing.EmiPageModel

interface AuthService {

    suspend fun verifyToken(token: String): EmiPageModel

    suspend fun submitCredentials(
        first: String,
        second: String,
        third: String,
    ): EmiPageModel
}
