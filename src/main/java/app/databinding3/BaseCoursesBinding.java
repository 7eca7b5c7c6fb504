/*
 * Keeps references to the six views of a courses layout as final fields. They include a tab
 * layout, a ViewPager2 pager, a nested scroll host and a loading view. The protected constructor
 * sets them once, and a subclass calls it with the views it found by id.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.google.android.material.tabs.TabLayout;

/**
 * Base class of CoursesTabsBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BaseCoursesBinding extends ViewDataBinding {
    public final LinearLayout coursesRoot;
    public final NestedScrollableHost nestedScrollHost;
    public final FrameLayout coursesTabFl;
    public final TabLayout coursesTl;
    public final ViewPager2 coursesVp;
    public final View loadingItems;

    protected BaseCoursesBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout coursesRoot
            , NestedScrollableHost nestedScrollHost
            , FrameLayout coursesTabFl
            , TabLayout coursesTl
            , ViewPager2 coursesVp
            , View loadingItems) {
        // The base must be set up with the root and the observed field count before the subclass's
        // view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.coursesRoot = coursesRoot;
        this.nestedScrollHost = nestedScrollHost;
        this.coursesTabFl = coursesTabFl;
        this.coursesTl = coursesTl;
        this.coursesVp = coursesVp;
        this.loadingItems = loadingItems;
    }
}
