/*
 * Abstract binding for a study plan layout. It exposes a TabLayout, a MaterialCardView, a
 * LinearLayout and a ViewPager2 as public final fields, set once in the constructor after
 * ViewDataBinding's setup. Nothing here links the tabs to the pager.
 */
package app.lorvelin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class StudyPlanBaseBinding extends ViewDataBinding {

    public final TabLayout studyPlanTabs;

    public final MaterialCardView tabCard;
    public final LinearLayout studyPlanLayout;
    public final ViewPager2 viewPager;

    protected StudyPlanBaseBinding(Object bindingComponent, View view, int localFieldCount, TabLayout studyPlanTabs, MaterialCardView tabCard, LinearLayout studyPlanLayout, ViewPager2 viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.studyPlanTabs = studyPlanTabs;
        this.tabCard = tabCard;
        this.studyPlanLayout = studyPlanLayout;
        this.viewPager = viewPager;
    }
}
