/*
 * Holds the container and title of a navigation drawer quick-link row and offers static inflate
 * helpers. inflate uses the default DataBindingComponent and delegates to inflateWithComponent.
 * inflateWithComponent inflates the quick-link item layout through ViewDataBinding.inflateInternal
 * and returns the binding for it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class NavDrawerQuickLinkItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;

    protected NavDrawerQuickLinkItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
                                            @NonNull RelativeLayout container, @NonNull TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }

    @NonNull
    public static NavDrawerQuickLinkItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavDrawerQuickLinkItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is true the row is added to root, which
        // must then be non-null; when it is false, root only supplies layout parameters.
        return inflateInternal(inflater, R.layout.nav_drawer_item_quicklink, root, attachToRoot, component);
    }
}
