/*
 * Abstract binding base for a video list fragment layout that holds a root view, a RecyclerView
 * and a SwipeRefreshLayout. Static inflate helpers build the concrete binding through the data
 * binding library.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dornerio.tbapp.R;

public abstract class FragmentAllVideoBinding extends ViewDataBinding {

    public final View rootView;

    public final RecyclerView videoList;

    public final SwipeRefreshLayout refreshLayout;

    protected FragmentAllVideoBinding(Object bindingComponent, View view, int localFieldCount, View view2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = view2;
        this.videoList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public static FragmentAllVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the library's default binding component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates the fragment_all_video layout; the cast assumes the library maps that layout to
        // a subclass of this type.
        return (FragmentAllVideoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_all_video, viewGroup, attachToParent, bindingComponent);
    }
}
