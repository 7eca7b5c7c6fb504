/*
 * Abstract binding that exposes a close icon, a count text, a TabLayout and a ViewPager2 as public
 * final fields, which a subclass resolves and passes in. The constructor calls the superclass
 * first and then assigns each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final AppCompatTextView countTv;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;

    protected ViewPagerBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView closeIv
        , @NonNull AppCompatTextView countTv
        , @NonNull TabLayout tabLayout
        , @NonNull ViewPager2 pager
        ) {
        // Comes first because Java requires the superclass constructor call before any field
        // assignment.
        super(_bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.countTv = countTv;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
