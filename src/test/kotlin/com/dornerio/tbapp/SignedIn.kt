package com.dornerio.tbapp

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import kotlinx.coroutines.runBlocking

/**
 * A signed-in student for the job tests: signs up with a mobile number and the OTP that the backend
 * stand-in sent, through the repository and preferences the sign-up screens use (SignUpViewModel,
 * SignUpOtpFragment), and keeps the token and the student as they do. The sign-up screens themselves
 * are walked by the start test.
 */
object SignedIn {
    private var next = 9_100_000_000L

    fun student(mobile: String = (next++).toString()): Student = runBlocking {
        val repo = LoginSignupRepo()
        repo.sendOTPWithUserDetails(mobile)
        val token = repo.loginSignUpUserWithOtp(mobile, StartTestApplication.backend.lastOtpFor(mobile), "")
        AppPrefs.saveServerToken(token.data.token, token.data.tokenExpiry)
        val student = repo.getUserProfile().data
        student.tbToken = token.data.token
        repo.saveStudent(student)
        student
    }
}
