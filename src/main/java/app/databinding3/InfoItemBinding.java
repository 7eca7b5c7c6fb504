/*
 * Abstract base that holds an ImageView, six TextViews and an included SingleViewBinding in public
 * final fields. The constructor assigns them once, after ViewDataBinding is set up with the root
 * view and local field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewBinding;

public abstract class InfoItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;
    public final TextView detail;
    public final TextView value;
    public final TextView extra;
    /**
     * This constructor only stores the child binding. It does not register it with
     * setContainedBinding.
     */
    public final SingleViewBinding includedLayout;

    /**
     * The six TextView parameters in a row share one type, so passing them in the wrong order
     * still compiles but fills the wrong fields.
     */
    protected InfoItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView title
        , TextView subtitle
        , TextView status
        , TextView detail
        , TextView value
        , TextView extra
        , SingleViewBinding includedLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.detail = detail;
        this.value = value;
        this.extra = extra;
        this.includedLayout = includedLayout;
    }
}
