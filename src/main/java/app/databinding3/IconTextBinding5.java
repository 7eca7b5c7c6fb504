/*
 * Holds the title TextView, icon ImageView and subtitle TextView of an icon-and-text layout; a
 * subclass sets them once through the protected constructor after ViewDataBinding receives its
 * setup.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding5 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * titleText and subtitleText are both TextView, so only their position here keeps them apart.
     */
    protected IconTextBinding5(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleText, @NonNull ImageView icon, @NonNull android.widget.TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }
}
