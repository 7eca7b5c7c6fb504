/*
 * Binds a fragment layout that has a title TextView and a RecyclerView. Both references are fixed
 * in the constructor and read directly by callers.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentChooseTestOptionalSectionBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentChooseTestOptionalSectionRv;
  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The list comes before the title here, unlike their order in the layout.
   */
  protected FragmentChooseTestOptionalSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView fragmentChooseTestOptionalSectionRv,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentChooseTestOptionalSectionRv = fragmentChooseTestOptionalSectionRv;
    this.titleTv = titleTv;
  }
}
