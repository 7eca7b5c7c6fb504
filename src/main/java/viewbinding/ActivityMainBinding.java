/*
 * Turns the main screen layout into one object that holds its root, tab layout, toolbar and view
 * pager as typed, non-null fields. inflate and inflateWithParent inflate the layout and pass its
 * root to bind. bind can also be called on a root that is already inflated; it either finds every
 * required child or throws.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.chuckerteam.chucker.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMainBinding(@NonNull LinearLayout root,
                                @NonNull TabLayout tabLayout,
                                @NonNull MaterialToolbar toolbar,
                                @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // id always holds the id being searched, so the throw below names the first child whose
        // lookup returned null. For example, with tabLayout and toolbar present but no viewPager,
        // the message ends with the resource name of R.id.viewPager.
        int id;
        id = R.id.tabLayout;
        TabLayout tabLayout = view.findViewById(id);
        if (tabLayout != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = view.findViewById(id);
            if (toolbar != null) {
                id = R.id.viewPager;
                ViewPager viewPager = view.findViewById(id);
                if (viewPager != null) {
                    return new ActivityMainBinding((LinearLayout) view, tabLayout, toolbar, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because with true the inflater would return the parent rather than
        // the layout root that bind needs. parent still supplies the layout params, and attaching
        // happens through addView.
        View root = inflater.inflate(R.layout.chucker_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
