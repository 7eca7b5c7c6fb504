/*
 * Holds the bottom sticky strip's five views as final fields that a layout-specific subclass
 * supplies through the constructor, so callers reach the views without lookups.
 */
package app.lorvelin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the dashboard's bottom sticky strip (layout_bottom_sticky): the entity icon,
 * title, section name, close icon and join button.
 */
public abstract class LiveClassBottomStickyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView entityIv;

    /**
     * Typed as View, so callers get no Button methods here; the subclass passes the join_btn view
     * as it is.
     */
    @NonNull
    public final View joinBtn;

    @NonNull
    public final TextView sectionNameTv;

    @NonNull
    public final TextView titleTv;

    /**
     * The parameter order is close, entity, join, section name, title, not the layout's id order.
     */
    protected LiveClassBottomStickyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIv, ImageView entityIv, View joinBtn, TextView sectionNameTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.entityIv = entityIv;
        this.joinBtn = joinBtn;
        this.sectionNameTv = sectionNameTv;
        this.titleTv = titleTv;
    }
}
