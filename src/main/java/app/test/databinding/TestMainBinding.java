/*
 * Holds typed references for a screen layout that combines a drawer, tabs, a pager, a fragment
 * container, a card, a submit button, texts and an included toolbar binding. Callers use these
 * fields instead of id lookups. The constructor only forwards three arguments to ViewDataBinding
 * and stores the rest.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.layouts.TextIconBaseBinding;

public abstract class TestMainBinding extends ViewDataBinding {

    public final TextView headerText;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final ImageView iconImage;
    public final MaterialButton submitButton;
    public final TabLayout tabLayout;
    public final MaterialCardView cardView;
    /**
     * A drawer container; code that opens or closes the drawer goes through this reference.
     */
    public final DrawerLayout drawerLayout;
    public final FragmentContainerView fragmentContainer;
    public final TextView subtitleText;
    /**
     * A nested binding object, not a view; toolbar views are reached through it.
     */
    public final TextIconBaseBinding includedToolbar;
    public final ViewPager2 viewPager;

    /**
     * The first three arguments go to ViewDataBinding unchanged; the twelve references are stored
     * as given, with no null checks.
     */
    protected TestMainBinding(Object componentRoot, View componentView, int componentIndex, TextView headerText, ConstraintLayout rootLayout, View divider, ImageView iconImage, MaterialButton submitButton, TabLayout tabLayout, MaterialCardView cardView, DrawerLayout drawerLayout, FragmentContainerView fragmentContainer, TextView subtitleText, TextIconBaseBinding includedToolbar, ViewPager2 viewPager) {
        super(componentRoot, componentView, componentIndex);
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconImage = iconImage;
        this.submitButton = submitButton;
        this.tabLayout = tabLayout;
        this.cardView = cardView;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainer;
        this.subtitleText = subtitleText;
        this.includedToolbar = includedToolbar;
        this.viewPager = viewPager;
    }
}
