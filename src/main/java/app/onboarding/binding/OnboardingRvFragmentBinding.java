/*
 * Holds final references to a greeting text, an add-more header, a tab layout and a view pager,
 * set once by a subclass constructor in index order 1 to 4.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of the onboarding page with greeting, tabs and pager.
 */
public abstract class OnboardingRvFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView greetingText;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods.
   */
  @NonNull
  public final View addMoreHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order must follow the subclass's casts of bindings[1] to bindings[4].
   */
  protected OnboardingRvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView greetingText, View addMoreHeader, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetingText = greetingText;
    this.addMoreHeader = addMoreHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
