/*
 * Holds a title, a subtitle and an icon view as final fields; the constructor takes them as title,
 * subtitle, icon and forwards the root and field count to ViewDataBinding first.
 */
package app.databinding2;

import android.view.View;

public abstract class TwoLabelBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconIv;
    public final android.widget.TextView subtitleTv;
    public final android.widget.TextView titleTv;

    protected TwoLabelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleTv
        , android.widget.TextView subtitleTv
        , android.widget.ImageView iconIv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }
}
