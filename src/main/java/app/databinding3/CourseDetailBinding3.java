/*
 * Abstract holder for a screen's view references. The protected constructor passes its first three
 * arguments to the library constructor and stores each remaining argument, by position, in a
 * public final field. Three of those fields hold nested bindings rather than views:
 * toolbarBinding, tabBinding and contentBinding, each with the type shown in its declaration.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.testseries.binding.ProgressBinding;
import app.testseries.binding.ToolbarBaseBinding;

public abstract class CourseDetailBinding3 extends ViewDataBinding {

	public final LinearLayout rootLayout;
	public final ComposeView composeTop;
	public final ComposeView composeBottom;
	public final MaterialButton actionButton;
	public final CoordinatorLayout coordinatorLayout;
	public final ConstraintLayout constraintRoot;
	/**
	 * Typed as ButtonInfoBinding. The view typed as Toolbar is kept in the separate toolbar field.
	 */
	public final ButtonInfoBinding toolbarBinding;
	public final ProgressBinding tabBinding;
	public final AppBarLayout appBarLayout;
	public final ToolbarBaseBinding contentBinding;
	public final TabLayout tabLayout;
	public final ViewPager2 viewPager;
	public final View headerDivider;
	public final Toolbar toolbar;
	public final MaterialButton firstButton;
	public final MaterialButton secondButton;
	public final MaterialButton thirdButton;
	public final ConstraintLayout bottomLayout;

	/**
	 * Arguments after _localFieldCount are assigned strictly by position. A caller that swaps two
	 * arguments of the same type, such as the four MaterialButtons or the two ComposeViews, still
	 * compiles but wires the wrong view to the field.
	 */
	protected CourseDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ComposeView composeTop, ComposeView composeBottom,
			MaterialButton actionButton, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintRoot, ButtonInfoBinding toolbarBinding,
			ProgressBinding tabBinding, AppBarLayout appBarLayout, ToolbarBaseBinding contentBinding, TabLayout tabLayout, ViewPager2 viewPager, View headerDivider,
			Toolbar toolbar, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, ConstraintLayout bottomLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.composeTop = composeTop;
		this.composeBottom = composeBottom;
		this.actionButton = actionButton;
		this.coordinatorLayout = coordinatorLayout;
		this.constraintRoot = constraintRoot;
		this.toolbarBinding = toolbarBinding;
		this.tabBinding = tabBinding;
		this.appBarLayout = appBarLayout;
		this.contentBinding = contentBinding;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.headerDivider = headerDivider;
		this.toolbar = toolbar;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
		this.bottomLayout = bottomLayout;
	}
}
