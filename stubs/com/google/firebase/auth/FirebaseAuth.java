// Stand-in for Firebase Authentication (a sign-in service, not served here): no one is signed in, and a
// custom-token sign-in fails, so the app's code runs its not-signed-in path.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return Tasks.forException(new IllegalStateException("Firebase sign-in is not available"));
    }
}
