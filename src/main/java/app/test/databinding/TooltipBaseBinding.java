/*
 * Holds a tooltip's title, subtitle and footer texts, an arrow image, and a ConstraintLayout
 * stored as rootLayout. That layout is a constructor argument separate from the root View handed
 * to ViewDataBinding, so a subclass chooses which view fills it. Every reference is stored once,
 * after the superclass constructor runs.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TooltipBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView footerText;

    protected TooltipBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final TextView titleText, final ConstraintLayout rootLayout, final TextView subtitleText, final ImageView arrowImage, final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.footerText = footerText;
    }
}
