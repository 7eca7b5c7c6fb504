/*
 * Holds the views of a screen built around a MotionLayout, with tabs, a ViewPager2, a date card,
 * three images and two included-layout bindings. The fields are public final and set once by a
 * subclass constructor.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;

public abstract class MotionTabsBindingBase extends ViewDataBinding {

    // views
    public final ConstraintLayout constraintRoot;
    public final MotionLayout motionRoot;
    public final ImageView ivBack;
    /**
     * Holds the included toolbar's binding object, not a view, so its views are reached through
     * that binding.
     */
    public final ToolbarSearchBinding toolbarBackArrow;
    public final ImageView shareLessonIv;
    public final ImageView expandedImage;
    /**
     * Holds the retry-state include's binding, which is reached the same way as the toolbar
     * binding.
     */
    public final RetryLayoutBinding emptyStateNoNetwork;
    public final MaterialCardView cardDate;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    /**
     * The order is constraint root, motion root, back image, toolbar binding, share image, header
     * image, retry binding, card, tabs, pager. The three ImageView parameters share a type, so
     * swapping them compiles and binds the wrong views.
     */
    protected MotionTabsBindingBase(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout constraintRoot
            , MotionLayout motionRoot
            , ImageView ivBack
            , ToolbarSearchBinding toolbarBackArrow
            , ImageView shareLessonIv
            , ImageView expandedImage
            , RetryLayoutBinding emptyStateNoNetwork
            , MaterialCardView cardDate
            , TabLayout tabs
            , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.motionRoot = motionRoot;
        this.ivBack = ivBack;
        this.toolbarBackArrow = toolbarBackArrow;
        this.shareLessonIv = shareLessonIv;
        this.expandedImage = expandedImage;
        this.emptyStateNoNetwork = emptyStateNoNetwork;
        this.cardDate = cardDate;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

}
