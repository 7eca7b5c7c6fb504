/*
 * Binds the transaction-detail screen: a coordinator root with a toolbar, its title text, a tab
 * layout and a view pager. Instances are built only through bind, which checks tabLayout, toolbar,
 * toolbarTitle and viewPager in that order and builds the binding once all four are found. The
 * inflate methods inflate the layout and pass its root to bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.chuckerteam.chucker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTransactionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private so that every instance comes from bind and therefore holds non-null children of the
     * given root.
     */
    private ActivityTransactionBinding(@NonNull CoordinatorLayout root,
                                       @NonNull TabLayout tabLayout,
                                       @NonNull MaterialToolbar toolbar,
                                       @NonNull TextView toolbarTitle,
                                       @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTransactionBinding bind(@NonNull View view) {
        // Tracks the id being searched. Each lookup is nested inside the previous one's null
        // check, so at most one lookup fails and the throw names it, for example R.id.toolbarTitle
        // when the title is absent.
        int id;
        id = R.id.tabLayout;
        TabLayout tabLayout = view.findViewById(id);
        if (tabLayout != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = view.findViewById(id);
            if (toolbar != null) {
                id = R.id.toolbarTitle;
                TextView toolbarTitle = view.findViewById(id);
                if (toolbarTitle != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = view.findViewById(id);
                    if (viewPager != null) {
                        return new ActivityTransactionBinding((CoordinatorLayout) view, tabLayout, toolbar, toolbarTitle, viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only shapes the root's layout params here. Attaching is a
        // separate addView step, so the returned binding's root is the inflated view and not the
        // parent.
        View root = inflater.inflate(R.layout.chucker_activity_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
