package util

/** Checks of what the user types on the sign-in screens. */
object ValidationUtils {

    private const val MIN_PASSWORD_LENGTH = 5

    /** A password of at least five characters, the shortest that sign-up accepts. */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length >= MIN_PASSWORD_LENGTH
}
