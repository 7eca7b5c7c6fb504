package app.firebase

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import app.util.FirebaseDatabaseRefs
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.FirebaseRepo
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The app's access to the realtime database (live chat rooms, live-class polls): the root
 * reference, and listeners attached to and removed from a path.
 */
class FirebaseUtil {

    /** The coroutines of the current chat session (token fetch and sign-in); cancelled when the chat closes. */
    private var sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun startSession(groupId: String, userId: String) {
        sessionScope.cancel()
        sessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    fun cancelCoroutines() {
        sessionScope.cancel()
    }

    /**
     * Fetches the custom token and signs in with it: onSuccess once signed in; onFailure with the
     * message when the token can't be had; onHandshakeFailed when the sign-in itself fails.
     */
    fun invokeOnTokenSuccess(
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit,
        onHandshakeFailed: (String) -> Unit
    ) {
        val repo = FirebaseRepo()
        sessionScope.launch {
            val token = try {
                repo.getFirebaseToken().first().data?.token
            } catch (e: Exception) {
                onFailure(e.message ?: "")
                return@launch
            }
            if (token.isNullOrEmpty()) {
                onFailure("no token")
                return@launch
            }
            val result = repo.singInWithCustomTokenOnFirebase(token)
                .catch { emit(RequestResult.Error(it)) }
                .first()
            if (result is RequestResult.Success) onSuccess()
            else onHandshakeFailed((result as? RequestResult.Error)?.error?.message ?: "")
        }
    }

    fun addValueEventListener(ref: Query, listener: ValueEventListener) {
        ref.addValueEventListener(listener)
    }

    fun addSingleValueEventListener(ref: Query, listener: ValueEventListener) {
        ref.addListenerForSingleValueEvent(listener)
    }

    fun addChildEventListener(ref: Query, listener: ChildEventListener) {
        ref.addChildEventListener(listener)
    }

    fun removeEventListener(ref: Query, listener: ValueEventListener) {
        ref.removeEventListener(listener)
    }

    fun removeEventListener(ref: Query, listener: ChildEventListener) {
        ref.removeEventListener(listener)
    }

    companion object {
        @JvmStatic
        fun getFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

        @JvmStatic
        fun getDatabaseReference(): DatabaseReference = FirebaseDatabaseRefs.prodRef.reference
    }
}
