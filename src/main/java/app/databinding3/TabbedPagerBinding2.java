/*
 * Keeps fourteen final references to a tabbed screen's views. They are a TabLayout and ViewPager2,
 * three ConstraintLayouts, a card, two MaterialButtons, a floating action button, two image views,
 * two text views and a divider. A subclass passes them to the protected constructor, which sets up
 * ViewDataBinding and then stores each one. Nothing here connects the tabs to the pager.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {


    // Bound views
    public final TextView titleText;
    public final TabLayout tabLayout;
    public final ImageView backImage;
    public final ImageView shareImage;
    public final ViewPager2 viewPager;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView subtitleText;
    public final MaterialCardView cardView;
    /**
     * Shares its type with secondaryButton, so swapping those two arguments compiles but stores
     * each button under the other's name.
     */
    public final MaterialButton primaryButton;
    public final FloatingActionButton floatingButton;
    public final ConstraintLayout footerLayout;
    public final MaterialButton secondaryButton;
    public final View dividerView;

    // Constructor
    protected TabbedPagerBinding2(Object component, View root, int index, TextView titleText, TabLayout tabLayout, ImageView backImage, ImageView shareImage, ViewPager2 viewPager, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, TextView subtitleText, MaterialCardView cardView, MaterialButton primaryButton, FloatingActionButton floatingButton, ConstraintLayout footerLayout, MaterialButton secondaryButton, View dividerView) {
        // Must run first; every field is then assigned exactly once, as final requires.
        super(component, root, index);
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.primaryButton = primaryButton;
        this.floatingButton = floatingButton;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
    }
}
