/*
 * Exposes the RecyclerView of the nav_drawer_quicklink layout and provides static inflate methods
 * that build this binding from that layout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NavDrawerQuicklinkBinding extends ViewDataBinding {



    @NonNull
    public final RecyclerView quicklinkList;



    protected NavDrawerQuicklinkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView quicklinkList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quicklinkList = quicklinkList;
    }

    public static NavDrawerQuicklinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, then follows the same path as the
        // overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavDrawerQuicklinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding, which is
        // cast here; the cast holds only while that layout's binding extends this class.
        return (NavDrawerQuicklinkBinding) inflateInternal(inflater, com.dornerio.tbapp.R.layout.nav_drawer_quicklink, root, attachToRoot, component);
    }

}
