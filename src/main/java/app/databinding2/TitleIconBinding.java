/*
 * Exposes a TextView as titleTv and an ImageView as iconIv, stored as passed by the protected
 * constructor after ViewDataBinding is initialised; CertificateBindingImpl fills them from its id
 * table.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final ImageView iconIv;

    protected TitleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv
        , ImageView iconIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.iconIv = iconIv;
    }

}
