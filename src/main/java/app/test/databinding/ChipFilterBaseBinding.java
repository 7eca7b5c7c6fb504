/*
 * Abstract binding for a layout of three chips, a chip RecyclerView, a progress bar and a
 * ConstraintLayout, each stored once as a public final field from the constructor's arguments.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public abstract class ChipFilterBaseBinding extends ViewDataBinding {
    public final Chip firstChip;
    public final ConstraintLayout rootLayout;
    public final RecyclerView chipList;
    public final ProgressBar progressBar;
    public final Chip secondChip;
    public final Chip thirdChip;

    /**
     * rootLayout here is just one of the passed views; the root View itself goes to
     * ViewDataBinding along with _bindingComponent and _localFieldCount.
     */
    protected ChipFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Chip firstChip, ConstraintLayout rootLayout, RecyclerView chipList, ProgressBar progressBar,
        Chip secondChip, Chip thirdChip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstChip = firstChip;
        this.rootLayout = rootLayout;
        this.chipList = chipList;
        this.progressBar = progressBar;
        this.secondChip = secondChip;
        this.thirdChip = thirdChip;
    }

}
