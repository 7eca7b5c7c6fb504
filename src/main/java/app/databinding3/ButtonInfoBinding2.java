/*
 * Holds final references to the views of a row: a title, a description, a duration text, a
 * thumbnail, an action Button and a divider. A concrete subclass passes the views to the protected
 * constructor, which gives the binding setup to ViewDataBinding and stores each view once.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.ImageView thumbnail;

    @NonNull
    public final android.widget.TextView durationText;

    @NonNull
    public final android.view.View divider;

    /**
     * Three parameters share the TextView type, so passing titleText, descriptionText and
     * durationText out of order still compiles but sends each text to the wrong view.
     */
    protected ButtonInfoBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull android.widget.Button actionButton, @NonNull TextView titleText, @NonNull android.widget.TextView descriptionText, @NonNull android.widget.ImageView thumbnail, @NonNull android.widget.TextView durationText, @NonNull android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.divider = divider;
    }
}
