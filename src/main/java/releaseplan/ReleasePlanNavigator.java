package releaseplan;

import android.app.Activity;

/**
 * Screens the release plan dialog leads to, opened from its activity.
 */
public class ReleasePlanNavigator {

    private final Activity activity;

    public ReleasePlanNavigator(Activity activity) {
        this.activity = activity;
    }
}
