/*
 * Abstract binding that holds four views of a card layout (an icon, a title, a subtitle and an
 * action button) as public final fields. A subclass constructor resolves those views and passes
 * them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconIv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final MaterialButton actionButton;

    protected ButtonCardBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView iconIv
        , @NonNull TextView titleTv
        , @NonNull TextView subtitleTv
        , @NonNull MaterialButton actionButton
        ) {
        // The superclass is initialised first; each field is then assigned exactly once and cannot
        // be replaced later.
        super(_bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.actionButton = actionButton;
    }
}
