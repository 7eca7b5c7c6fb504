/*
 * Holds a subject row's views as public final fields: a nested chapter list, the root layout, a
 * check box, a name label, an arrow icon and a doubt-count label. A subclass resolves them from
 * the inflated row and passes them to the protected constructor in that order. The constructor
 * assigns each view once after forwarding its first three arguments to ViewDataBinding.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubjectItemBaseBinding extends ViewDataBinding  {
    @NonNull
    public final RecyclerView chapterList ;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatCheckBox subjectCheckBox ;

    @NonNull
    public final TextView subjectName ;
    @NonNull
    public final ImageView subjectArrow ;

    @NonNull
    public final TextView subjectDoubtCount ;

    protected SubjectItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chapterList, ConstraintLayout rootLayout, AppCompatCheckBox subjectCheckBox, TextView subjectName, ImageView subjectArrow, TextView subjectDoubtCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterList = chapterList;
        this.rootLayout = rootLayout;
        this.subjectCheckBox = subjectCheckBox;
        this.subjectName = subjectName;
        this.subjectArrow = subjectArrow;
        this.subjectDoubtCount = subjectDoubtCount;
    }
}
