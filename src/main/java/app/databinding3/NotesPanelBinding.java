/*
 * Holds an icon, an empty-state text, two dividers, a RecyclerView, its RelativeLayout and two
 * header texts, stored in parameter order after the ViewDataBinding constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotesPanelBinding extends ViewDataBinding {

  public final ImageView notesIcon;
  public final TextView emptyText;
  /**
   * emptyDivider and notesDivider are both plain View parameters, and View accepts any widget, so
   * argument position alone tells them apart.
   */
  public final View emptyDivider;
  /**
   * A RecyclerView sits beside emptyText; whatever shows or hides one against the other lives
   * outside this class.
   */
  public final RecyclerView notesList;
  public final RelativeLayout notesLayout;
  public final View notesDivider;
  public final TextView notesTitleText;
  public final TextView notesCountText;
  protected NotesPanelBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView notesIcon, TextView emptyText, View emptyDivider, RecyclerView notesList,
      RelativeLayout notesLayout, View notesDivider, TextView notesTitleText,
      TextView notesCountText) {
    super(bindingComponent, root, localFieldCount);

    this.notesIcon = notesIcon;
    this.emptyText = emptyText;
    this.emptyDivider = emptyDivider;
    this.notesList = notesList;
    this.notesLayout = notesLayout;
    this.notesDivider = notesDivider;
    this.notesTitleText = notesTitleText;
    this.notesCountText = notesCountText;
  }

     }
