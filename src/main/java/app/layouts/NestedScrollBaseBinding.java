/*
 * Holds the three views that a nested-scroll layout subclass supplies: a LinearLayout, a
 * NestedScrollableHost and a RecyclerView, each assigned once after ViewDataBinding is set up. A
 * subclass must pass them in the parameter order rootLayout, nestedScrollHost, recyclerView.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class NestedScrollBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final NestedScrollableHost nestedScrollHost;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected NestedScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
          , LinearLayout rootLayout
          , NestedScrollableHost nestedScrollHost
          , androidx.recyclerview.widget.RecyclerView recyclerView
          ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nestedScrollHost = nestedScrollHost;
        this.recyclerView = recyclerView;
    }

};
