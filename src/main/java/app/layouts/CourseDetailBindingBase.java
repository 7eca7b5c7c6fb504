/*
 * Holds the views and nested bindings of a course detail screen as final public fields, each
 * assigned once from the matching constructor argument. Four of these fields are bindings of
 * included layouts rather than views: includeTopBar, enrollBottomInclude, courseBanner and
 * tabsInclude. In the concrete bindings shown here, nested bindings like these are passed to
 * setContainedBinding and rebound together with their parent.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.dornerio.tbapp.base.AspectRatioImageView;

public abstract class CourseDetailBindingBase extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final BuyCourseBaseBinding includeTopBar;

  public final RecyclerView recyclerView;

  /**
   * EnrollBottomBinding in this package is one concrete type that fits this field. Its own
   * startButton is a separate field from this class's startButton.
   */
  public final EnrollButtonsBindingBase enrollBottomInclude;

  public final FragmentContainerView fragmentContainer;

  public final ExpiredCourseBinding courseBanner;

  public final MaterialButton startButton;

  public final CoordinatorLayout coordinatorLayout;

  public final ImageView thumbnailIv;

  public final TabLayoutBindingBase tabsInclude;

  public final Toolbar toolbar;

  /**
   * This public rootLayout is separate from the private rootLayout fields that some concrete
   * bindings keep for their own views.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView playIcon;

  public final View dividerView;

  public final AspectRatioImageView coverImage;

  public final FloatingActionButton fab;

  public final YouTubePlayerView youtubePlayer;

  protected CourseDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BuyCourseBaseBinding includeTopBar, RecyclerView recyclerView,
      EnrollButtonsBindingBase enrollBottomInclude, FragmentContainerView fragmentContainer,
      ExpiredCourseBinding courseBanner, MaterialButton startButton,
      CoordinatorLayout coordinatorLayout, ImageView thumbnailIv, TabLayoutBindingBase tabsInclude,
      Toolbar toolbar, ConstraintLayout rootLayout, ImageView playIcon, View dividerView,
      AspectRatioImageView coverImage, FloatingActionButton fab,
      YouTubePlayerView youtubePlayer) {
    // The local field count goes to ViewDataBinding unchanged, and the subclass chooses it to
    // match its nested bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includeTopBar = includeTopBar;
    this.recyclerView = recyclerView;
    this.enrollBottomInclude = enrollBottomInclude;
    this.fragmentContainer = fragmentContainer;
    this.courseBanner = courseBanner;
    this.startButton = startButton;
    this.coordinatorLayout = coordinatorLayout;
    this.thumbnailIv = thumbnailIv;
    this.tabsInclude = tabsInclude;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.playIcon = playIcon;
    this.dividerView = dividerView;
    this.coverImage = coverImage;
    this.fab = fab;
    this.youtubePlayer = youtubePlayer;
  }
}
