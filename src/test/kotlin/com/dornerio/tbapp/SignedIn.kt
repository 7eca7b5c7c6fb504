package com.dornerio.tbapp

import app.prefs.AppPrefs
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.tests.asm.QuestionResponseBody
import com.dornerio.tbapp.models.tests.asm.QuestionResponseDetails
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import com.dornerio.tbapp.repo.repositories.TestAttemptRepo
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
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

    /** The `data` of the backend stand-in's answer to a GET of [path], asked with the app's token. */
    fun get(path: String): JsonElement {
        val c = URL(StartTestApplication.backend.baseUrl + path).openConnection()
        c.setRequestProperty("Authorization", "Bearer " + AppPrefs.getServerToken())
        return JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject["data"]
    }

    /** Submits [test] of the data set as the attempt screen does, 10 s on each question: the right option where [right] says so, else a wrong one. */
    fun submit(test: JsonObject, right: (Int) -> Boolean) {
        val body = QuestionResponseBody().apply {
            task = "submit"
            test["sections"].asJsonArray.flatMap { it.asJsonObject["questions"].asJsonArray }.map { it.asJsonObject }.forEachIndexed { i, q ->
                val option = if (right(i)) q["answer"].asInt else (q["answer"].asInt + 1) % q["options"].asJsonArray.size()
                responses[q["id"].asString] = QuestionResponseDetails().apply { markedOption = "${option + 1}"; time = 10; sectionNumber = 1 }
            }
        }
        runBlocking { TestAttemptRepo().postQuestionResponse(test["id"].asString, body, "", "", "", 1) }
    }
}
