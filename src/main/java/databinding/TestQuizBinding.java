/*
 * Holds the fragment_test_attempt_vp layout's nine id-bearing views as public final fields. The
 * concrete binding finds them in the view tree and sets them once through the constructor. The
 * layout declares no variables, so code reads these fields directly to reach the pager, tabs,
 * tooltip, timer, buttons and count card.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_attempt_vp: the views with ids.
 */
public abstract class TestQuizBinding extends ViewDataBinding {

    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final com.google.android.material.tabs.TabLayout sectionTabLayout;
    public final android.widget.LinearLayout languageInfoTooltipLl;
    public final android.widget.TextView languageInfoTooltipText;
    public final android.widget.TextView timerText;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final androidx.cardview.widget.CardView taqCountCv;
    public final android.widget.TextView taqCountTv;

    /**
     * The view arguments are taken by position, so the subclass must pass them in exactly this
     * order. localFieldCount goes to ViewDataBinding as the number of observed-field slots, and
     * the implementation passes 0.
     */
    protected TestQuizBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            com.google.android.material.tabs.TabLayout sectionTabLayout,
            android.widget.LinearLayout languageInfoTooltipLl,
            android.widget.TextView languageInfoTooltipText,
            android.widget.TextView timerText,
            com.google.android.material.button.MaterialButton nextButton,
            com.google.android.material.button.MaterialButton submitButton,
            androidx.cardview.widget.CardView taqCountCv,
            android.widget.TextView taqCountTv) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.sectionTabLayout = sectionTabLayout;
        this.languageInfoTooltipLl = languageInfoTooltipLl;
        this.languageInfoTooltipText = languageInfoTooltipText;
        this.timerText = timerText;
        this.nextButton = nextButton;
        this.submitButton = submitButton;
        this.taqCountCv = taqCountCv;
        this.taqCountTv = taqCountTv;
    }
}
