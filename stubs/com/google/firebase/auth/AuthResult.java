// Stand-in for Firebase Authentication: the result type of a sign-in task (see FirebaseAuth).
package com.google.firebase.auth;

public interface AuthResult {
}
