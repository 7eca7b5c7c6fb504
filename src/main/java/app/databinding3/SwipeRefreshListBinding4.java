/*
 * Holds a LinearLayout container with an icon and a title, and a SwipeRefreshLayout with a
 * RecyclerView named videoList. A subclass passes all of them once through the protected
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeRefreshListBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView videoList;

    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * All five parameters have distinct types, so an argument in the wrong position fails to
     * compile rather than binding the wrong view.
     */
    protected SwipeRefreshListBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull ImageView icon, @NonNull android.widget.TextView title, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull androidx.recyclerview.widget.RecyclerView videoList, @NonNull android.widget.LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.swipeRefresh = swipeRefresh;
        this.videoList = videoList;
        this.container = container;
    }
}
