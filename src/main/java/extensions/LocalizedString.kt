package extensions

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The string resource in the language with the given code, whatever language the app shows now
 * (the language screen shows its texts in the language being picked).
 */
fun getString(context: Context, resId: Int, languageCode: String): String {
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(Locale(languageCode))
    return context.createConfigurationContext(configuration).getString(resId)
}
