/*
 * Exposes one ImageView and three TextViews of its layout as public final fields. The protected
 * constructor assigns them in parameter order once ViewDataBinding has the component, root and
 * local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextImageBinding extends ViewDataBinding {

    public final ImageView iconIv;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView actionTv;

    protected ThreeTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconIv
        , TextView titleTv
        , TextView subtitleTv
        , TextView actionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.actionTv = actionTv;
    }

}
