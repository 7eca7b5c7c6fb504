/*
 * Holds the twelve views of a quiz screen layout as final public fields, set once by the protected
 * constructor: plain widgets for the pager, tabs, buttons and tooltip, and child bindings for the
 * included empty-state, loader, footer and toolbar layouts.
 */
package app.test.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.layouts.EmptyStateBinding;
import app.layouts.QuizToolbarBaseBinding;
import app.layouts.RetryLayoutBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Base class of TestQuizFragmentBinding: the views its layout holds, by id, and its variables.
 */
public abstract class InactiveQuizItemBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get only View members, such as visibility and clicks,
     * without a cast.
     */
    public final View calculatorView;
    /**
     * A child binding, not a view: the included layout's own views are reached through it.
     */
    public final EmptyStateBinding emptyStateView;
    public final LinearLayout languageInfoTooltipLl;
    public final TextView languageInfoTooltipTv;
    public final MaterialButton nextTv;
    public final RetryLayoutBinding loaderView;
    public final MaterialButton previousTv;
    public final ShimmerPlaceholderBinding footerSection;
    public final ViewPager2 quizVp;
    public final View tabShadowView;
    public final TabLayout tabTl;
    public final QuizToolbarBaseBinding toolbarView;

    protected InactiveQuizItemBinding(Object bindingComponent, View root, int localFieldCount
            , View calculatorView
            , EmptyStateBinding emptyStateView
            , LinearLayout languageInfoTooltipLl
            , TextView languageInfoTooltipTv
            , MaterialButton nextTv
            , RetryLayoutBinding loaderView
            , MaterialButton previousTv
            , ShimmerPlaceholderBinding footerSection
            , ViewPager2 quizVp
            , View tabShadowView
            , TabLayout tabTl
            , QuizToolbarBaseBinding toolbarView) {
        // The super call comes first; the fields are then assigned in parameter order, so a
        // subclass must pass its views in exactly this sequence.
        super(bindingComponent, root, localFieldCount);
        this.calculatorView = calculatorView;
        this.emptyStateView = emptyStateView;
        this.languageInfoTooltipLl = languageInfoTooltipLl;
        this.languageInfoTooltipTv = languageInfoTooltipTv;
        this.nextTv = nextTv;
        this.loaderView = loaderView;
        this.previousTv = previousTv;
        this.footerSection = footerSection;
        this.quizVp = quizVp;
        this.tabShadowView = tabShadowView;
        this.tabTl = tabTl;
        this.toolbarView = toolbarView;
    }
}
