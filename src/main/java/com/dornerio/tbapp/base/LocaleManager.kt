/*
 * Stores the chosen language code and a "select language screen opened" flag in the default
 * SharedPreferences, and builds contexts whose resources use that language. setLanguage saves
 * first and then switches the process default locale, while wrapContext and the several getters
 * read the saved code, falling back to "en". The product name stays null until initialize is
 * called.
 */
package com.dornerio.tbapp.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

class LocaleManager(context: Context) {
    /**
     * Default shared preferences, so the language key and flag are visible to any code that reads
     * the same file.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val packageName: String = context.packageName
    private var productName: String? = null

    @SuppressLint("ApplySharedPref")
    private fun saveLanguage(language: String) {
        // commit blocks until the write reaches disk, unlike the apply used for the flag.
        preferences
            .edit()
            .putString(LANGUAGE_KEY, language)
            .commit()
    }

    fun setLanguage(
        c: Context,
        language: String,
    ) {
        saveLanguage(language)
        // The built context is not kept here; the lasting effect is the Locale.setDefault call
        // inside.
        createLocalizedContext(c, language)
    }

    fun setLanguageSelectOpened(opened: Boolean?) {
        // A null argument throws at the !! before anything is written.
        preferences
            .edit()
            .putBoolean(SELECT_LANGUAGE_ACTIVITY_OPENED, opened!!)
            .apply()
    }

    fun isLanguageSelectOpened(): Boolean {
        return preferences
            .getBoolean(SELECT_LANGUAGE_ACTIVITY_OPENED, false)
    }

    fun getLanguageCode(): String {
        return preferences
            .getString(LANGUAGE_KEY, "en")!!
    }

    fun currentLanguage(): String = getLanguageCode()

    fun getLanguage(): String = getLanguageCode()

    fun getCurrentLanguage(): String = getLanguageCode()

    val languageCode: String
        @JvmName("languageCodeValue") get() = getLanguageCode()

    /** The app's module set-up: done once per process by initialize, with the product name. */
    fun isInitialized(): Boolean = productName != null

    fun getApplicationId(): String = packageName

    /**
     * Before initialize, the package name's last segment is used, for example "tbapp" for
     * com.dornerio.tbapp.
     */
    fun getProductName(): String = productName ?: packageName.substringAfterLast('.')

    fun initialize(context: Context, productName: String) {
        this.productName = productName
    }

    fun getLanguageCodeOrDefault(): String {
        return preferences
            .getString(LANGUAGE_KEY, "en") ?: "en"
    }

    @Suppress("NewApi", "DEPRECATION")
    private fun createLocalizedContext(
        context: Context,
        language: String,
    ): Context {
        val locale = Locale(language)
        // Changes the default locale for the whole process, not just the returned context.
        Locale.setDefault(locale)
        val resources = context.resources
        // Copies the configuration so the source context's own resources stay unchanged.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    fun wrapContext(c: Context): Context {
        return createLocalizedContext(c, getLanguageCode())
    }

    fun getLanguageName(): String {
        // "hi" and "hn" both map to Hindi; "en", unknown codes and anything unsaved give English.
        return when (getLanguageCode()) {
            "hi", "hn" -> "Hindi"
            "ta" -> "Tamil"
            "te" -> "Telugu"
            "bn" -> "Bengali"
            "mr" -> "Marathi"
            "gu" -> "Gujarati"
            "kn" -> "Kannada"
            "ml" -> "Malayalam"
            "pa" -> "Punjabi"
            "as" -> "Assamese"
            "or" -> "Oria"
            "ur" -> "Urdu"
            else -> "English"
        }
    }

    companion object {
        private const val LANGUAGE_KEY = "language_key"
        private const val SELECT_LANGUAGE_ACTIVITY_OPENED = "is_select_language_activity_opened"
    }
}
