/*
 * Keeps profile edits in the local_shared_preference store under keys defined by
 * ProfileSettingsFragment, then copies them into AppPrefs through the push methods. Each set
 * method writes one key, and the matching push reads it back, falling back to a default when
 * nothing was stored. Edits go to the server through ProfileService, and before each submit the
 * first matching changed key is saved as the recent field. It also builds a version label from
 * build flags and the app version name.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.api2.ProfileService;
import app.api2.ResponseCallback;
import app.config.BuildFlags;
import app.valtara.AppContextHolder;
import app.prefs.AppPrefs;

import com.dornerio.tbapp.android.ui.activities.dashboard.settings.profile.ProfileSettingsFragment;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.events.EventGsonConstants;
import com.dornerio.tbapp.models.misc.LoadingInterface;

import java.util.HashMap;
import java.util.Set;

public class ProfilePrefs {
    private final Context context;
    private final ProfileService remote;

    public ProfilePrefs(Context context) {
        this.context = context;
        this.remote = new ProfileService();
    }

    public String getAccessToken() {
        return AppPrefs.getCategory();
    }

    /**
     * The recent field is saved first, so it is already recorded when the update request goes out.
     * The request takes LoadingInterface.DUMMY, and nothing here reports its outcome.
     */
    public void submitProfileUpdate(HashMap<String, String> data) {
        saveRecentUpdatedField(data);

        this.remote.updateProfile(context, data, LoadingInterface.DUMMY);
    }

    /**
     * The fetched constants become the shared instance the degree selector reads; errors are ignored.
     */
    public void fetchProfile() {
        this.remote.fetchConstants(context, new ResponseCallback<EventGsonConstants>() {
            @Override
            public void onSuccess(EventGsonConstants data) {
                // Overwrites the static instance on every success, so the last response to arrive
                // wins.
                EventGsonConstants.eventGsonConstantsInstance = data;
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    /**
     * Returns null when the fourth key was never stored.
     */
    public Set<String> getStoredFieldSet() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);
        return pref.getStringSet(ProfileSettingsFragment.fourthKey, null);
    }

    public String getStoredPrimaryField() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        return pref.getString(ProfileSettingsFragment.thirdKey, null);
    }

    /**
     * commit writes synchronously before returning, so a push call made right after sees the new
     * value.
     */
    public void setStoredPrimaryField(String value) {
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE).edit();

        editor.putString(ProfileSettingsFragment.thirdKey, value);
        editor.commit();
    }

    /**
     * Stores under the dob key; pushStoredSecondaryField later copies it with AppPrefs.saveDob.
     */
    public void setStoredSecondaryField(String value) {
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE).edit();

        editor.putString(ProfileSettingsFragment.dobKey, value);
        editor.commit();
    }

    /**
     * Pairs with pushStoredAlphaField, which hands the first key's value to AppPrefs.saveName.
     */
    public void setStoredAlphaField(String value) {
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE).edit();

        editor.putString(ProfileSettingsFragment.firstKey, value);
        editor.commit();
    }

    /**
     * Pairs with pushStoredBetaField, which hands the second key's value to AppPrefs.setPin.
     */
    public void setStoredBetaField(String value) {
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE).edit();

        editor.putString(ProfileSettingsFragment.secondKey, value);
        editor.commit();
    }

    public String getRecentUpdatedField() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        // Returns an empty string, not null, when no submit has recorded a field yet.
        return pref.getString("recent_updated_field", "");
    }

    public void pushStoredPrimaryField() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        // Passes null to saveCategory if the third key was never stored.
        AppPrefs.saveCategory(pref.getString(ProfileSettingsFragment.thirdKey, null));
    }

    public void pushStoredFieldSet() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        // Passes null to saveDegrees when no set was stored.
        AppPrefs.saveDegrees(pref.getStringSet(ProfileSettingsFragment.fourthKey, null));
    }

    public void pushStoredAlphaField() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        // Defaults to an empty name rather than null.
        AppPrefs.saveName(pref.getString(ProfileSettingsFragment.firstKey, ""));
    }

    public void pushStoredBetaField() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        AppPrefs.setPin(pref.getString(ProfileSettingsFragment.secondKey, ""));
    }

    public void pushStoredSecondaryField() {
        SharedPreferences pref = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE);

        AppPrefs.saveDob(pref.getString(ProfileSettingsFragment.dobKey, null));
    }

    /**
     * Keys are checked in a fixed order (first, second, dob, third, fourth), and only the first
     * one found is recorded. For example, a map holding both the second and third keys records the
     * second key. A map with none of them writes nothing, so the previous value stays in place.
     */
    public void saveRecentUpdatedField(HashMap<String, String> data) {
        SharedPreferences.Editor editor = AppContextHolder.getInstance().getApplicationContext().getSharedPreferences("local_shared_preference", context.MODE_PRIVATE).edit();

        if (data.containsKey(ProfileSettingsFragment.firstKey))
            editor.putString("recent_updated_field", ProfileSettingsFragment.firstKey);
        else if (data.containsKey(ProfileSettingsFragment.secondKey))
            editor.putString("recent_updated_field", ProfileSettingsFragment.secondKey);
        else if (data.containsKey(ProfileSettingsFragment.dobKey))
            editor.putString("recent_updated_field", ProfileSettingsFragment.dobKey);
        else if (data.containsKey(ProfileSettingsFragment.thirdKey))
            editor.putString("recent_updated_field", ProfileSettingsFragment.thirdKey);
        else if (data.containsKey(ProfileSettingsFragment.fourthKey))
            editor.putString("recent_updated_field", ProfileSettingsFragment.fourthKey);

        editor.commit();
    }

    public String getUserRole() {
        return AppPrefs.getDob();
    }

    public String getUserLocale() {
        return AppPrefs.getName();
    }

    public String getUserRegion() {
        return AppPrefs.getPin();
    }

    /**
     * Produces one of two shapes. When the prod flag is Prod and release is Release, the result is
     * "Version: " followed by the version name. Otherwise another build flag, a space, the release
     * flag and a space come before the version name; with release flag Debug, for instance, that
     * flag value, then Debug, then the version name.
     */
    public String getVersionInfo() {
        BuildFlags.Lookup flags = BuildFlags.flags;
        StringBuilder builder = new StringBuilder();
        if (flags.get("prod").equals("Prod") && flags.get("release").equals("Release")) {
            builder.append("Version: ");
        } else {
            builder.append(flags.get("jdoeProd"));
            builder.append(" ");
            builder.append(flags.get("release"));
            builder.append(" ");
        }
        builder.append(AppUtils.getVersionName(context));

        return builder.toString();
    }
}
