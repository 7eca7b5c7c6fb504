/*
 * Stores the remind and invite maps as JSON strings in a private SharedPreferences file, and reads
 * and writes the remind map through Gson.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.reflect.TypeToken
import json.GsonHolder

class ReminderPrefs(private val context: Context) {

    private val inviteKey = "invite_hash_map"
    private val remindKey = "remind_hash_map"
    private val prefs =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * commit writes to disk before returning, blocking the calling thread; the lint suppression
     * allows that.
     */
    @SuppressLint("ApplySharedPref")
    fun clearInviteMap() {
        prefs.edit().remove(inviteKey).commit()
    }

    @SuppressLint("ApplySharedPref")
    fun clearRemindMap() {
        prefs.edit().remove(remindKey).commit()
    }

    fun getRemindMap(): HashMap<String, Boolean> {
        // A missing entry reads as "{}", which gives an empty map.
        val mapJson = prefs.getString(remindKey, "{}")
        val gson = GsonHolder.gson
        return gson.fromJson(mapJson, object : TypeToken<HashMap<String?, Boolean?>?>() {}.type)
    }

    /**
     * A null map is ignored and leaves the stored map in place.
     */
    @SuppressLint("ApplySharedPref")
    fun setRemindMap(map: HashMap<String, Boolean>?) {
        map?.let {
            val gson = GsonHolder.gson
            val mapJson = gson.toJson(map)
            prefs.edit().putString(remindKey, mapJson).commit()
        }
    }

    companion object {
        private const val PREFS_NAME = "remind_prefs"
    }
}
