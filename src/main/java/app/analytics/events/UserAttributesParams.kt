/*
 * Holds one user's profile values as a data class, so instances with equal fields compare equal.
 */
package app.analytics.events

import java.util.Date

/**
 * Every field but isDarkThemeSelected is nullable. The three expiry and sign-up values are
 * java.util.Date, while birthDate stays a String.
 */
data class UserAttributesParams(
        val userId: String?,
        val email: String?,
        val mobile: String?,
        val userName: String?,
        val birthDate: String?,
        val reservationCategory: String?,
        val pinCode: String?,
        val currentCourse: String?,
        val isPhoneVerified: Boolean?,
        val registeredCourses: String?,
        val isEmailVerified: Boolean?,
        val isReferred: Boolean?,
        val signUpDate: Date?,
        val passExpiryDate: Date?,
        val demoDays: String?,
        val valneTroExpiryDate: Date?,
        val referCode: String?,
        val isDarkThemeSelected: Boolean
)
