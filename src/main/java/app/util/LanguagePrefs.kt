/*
 * Keeps the chosen language in process-wide companion fields and restarts screens around that
 * choice. `saveLanguage` stores a non-null value and marks it selected. The two launch helpers
 * start a new activity and finish the current one, so the context passed in must be an Activity.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.selectLanguage.SelectLangActivity

class LanguagePrefs {
    companion object {
        var language = ""
        var languageSelected = false

        fun selectLanguageAndRestart(language: String?, context: Context) {
            saveLanguage(language, context)
            val intent = Intent(context, SelectLangActivity::class.java)
            // The cast on the next line throws if the context is not an Activity.
            context.startActivity(intent)
            (context as Activity).finish()
        }

        fun saveLanguage(language: String?, context: Context) {
            if(language != null) {
                // A null language leaves both the stored value and the flag unchanged.
                this.language = language
                languageSelected = true
            }
        }

        // Relaunches the given activity with the stored value as its data Uri.
        fun launchWithUrl(context: Context, activity: Class<*>) {
            // Clears the flag that `saveLanguage` set, so a later check sees that no fresh
            // selection is pending.
            languageSelected = false
            val intent = Intent(context, activity)
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(language)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
