package app.login.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * One row of the API domain list (layout item_api_domain): flavour name, domain and the check mark of the current one.
 */
public abstract class AbstractFlavorBinding extends ViewDataBinding {

    public final ImageView checkIv;
    public final TextView domainTv;
    public final TextView flavorTv;

    protected AbstractFlavorBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView checkIv,
            TextView domainTv,
            TextView flavorTv) {
        super(bindingComponent, root, localFieldCount);
        this.checkIv = checkIv;
        this.domainTv = domainTv;
        this.flavorTv = flavorTv;
    }
}
