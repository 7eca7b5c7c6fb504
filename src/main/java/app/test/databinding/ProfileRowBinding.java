/*
 * Holds final references to thirteen views of a profile row: one image, eight text views, two
 * constraint layouts and two linear layouts. A subclass locates them in the inflated layout and
 * passes them to the protected constructor. Nothing here binds data or tracks changes.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView userImage;

    @NonNull
    public final TextView infoTooltipText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView marksText;

    @NonNull
    public final LinearLayout infoTooltipLayout;

    @NonNull
    public final TextView marksTitle;

    @NonNull
    public final ConstraintLayout marksLayout;

    @NonNull
    public final TextView rankTitle;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView scoreTimeText;

    @NonNull
    public final LinearLayout supportLayout;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView statusText;

    /**
     * Parameters are positional, and eight of them share the TextView type, so the compiler cannot
     * catch two text views that a caller swaps. Passing the title view where marksText is expected
     * would compile and quietly wire the wrong widget. The local field count goes straight to the
     * library base class.
     */
    protected ProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView userImage, TextView infoTooltipText, ConstraintLayout bottomLayout,
            TextView marksText, LinearLayout infoTooltipLayout, TextView marksTitle,
            ConstraintLayout marksLayout, TextView rankTitle, TextView scoreText,
            TextView scoreTimeText, LinearLayout supportLayout, TextView userNameText,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userImage = userImage;
        this.infoTooltipText = infoTooltipText;
        this.bottomLayout = bottomLayout;
        this.marksText = marksText;
        this.infoTooltipLayout = infoTooltipLayout;
        this.marksTitle = marksTitle;
        this.marksLayout = marksLayout;
        this.rankTitle = rankTitle;
        this.scoreText = scoreText;
        this.scoreTimeText = scoreTimeText;
        this.supportLayout = supportLayout;
        this.userNameText = userNameText;
        this.statusText = statusText;
    }
}
