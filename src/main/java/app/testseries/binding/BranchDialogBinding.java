/*
 * Exposes the six views of a branch dialog layout as final public fields, so callers reach them
 * directly instead of looking each one up by id. BranchDialogBindingImpl locates the views and
 * passes them to the constructor, which stores each one once.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BranchDialogBinding extends ViewDataBinding {

	public final TextView branchLabelText;

	public final ConstraintLayout rootLayout;

	public final ImageView closeDialogIcon;

	public final MaterialCardView mcvCardView;

	public final MaterialButton proceedButton;

	public final RecyclerView recyclerView;

	/**
	 * Arguments are positional: BranchDialogBindingImpl passes slots 3, 0, 1, 2, 5, 4 in this
	 * parameter order, so reordering a parameter here must be mirrored there or a cast will
	 * receive the wrong view.
	 */
	protected BranchDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView branchLabelText
		, ConstraintLayout rootLayout
		, ImageView closeDialogIcon
		, MaterialCardView mcvCardView
		, MaterialButton proceedButton
		, RecyclerView recyclerView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.branchLabelText = branchLabelText;
		this.rootLayout = rootLayout;
		this.closeDialogIcon = closeDialogIcon;
		this.mcvCardView = mcvCardView;
		this.proceedButton = proceedButton;
		this.recyclerView = recyclerView;
	}

}
