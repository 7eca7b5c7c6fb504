/*
 * Exposes Firebase custom-token sign-in, which reports through task callbacks, as a flow that
 * emits one result and ends, plus a flow that fetches a token response from the backend on the IO
 * dispatcher.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.FirebaseTokenApi
import com.dornerio.tbapp.models.ixbeVex.model.FirebaseTokenResponse
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.network.RequestResult
import app.firebase.FirebaseUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

class FirebaseRepo : BaseRepository() {

    val firebaseApi: FirebaseTokenApi = retrofit.create(FirebaseTokenApi::class.java)

    fun singInWithCustomTokenOnFirebase(token: String): Flow<RequestResult<Any?>> =
        callbackFlow {
            FirebaseUtil.getFirebaseAuth().signInWithCustomToken(token)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && isActive) {
                        trySend(RequestResult.Success(task))
                        close()
                    }
                }
                .addOnFailureListener { e ->
                    if (isActive) {
                        trySend(RequestResult.Error(e))
                        // Closing with the exception makes collectors receive the Error value and
                        // then have the exception rethrown.
                        close(e)
                    }
                }
            // Suspends until a listener closes the channel; callbackFlow fails if its block ends
            // without this.
            awaitClose()
        }

    fun getFirebaseToken(): Flow<FirebaseTokenResponse> = flow {
        val result = firebaseApi.generateFirebaseToken()
        emit(result)
    }.flowOn(ioDispatcher)
}
