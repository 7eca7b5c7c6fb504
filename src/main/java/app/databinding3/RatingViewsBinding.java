/*
 * Binds a five-star rating row with a report option. Nine slots are mapped and all of them, root
 * included, go to the base class, so the root layout and the star views live in inherited fields.
 * The binding has no variables and writes nothing when executed. Callers reach the stars, the
 * report text and the group through getters that return those inherited fields.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class RatingViewsBinding extends PromoCardBaseBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS;

	static {
		INCLUDES = null;
		VIEWS = new SparseIntArray();
		// Slots follow star order, from one_rating_iv at 3 to five_rating_iv at 7, so star n sits
		// in slot n + 2.
		VIEWS.put(R.id.rating_views_group, 1);
		VIEWS.put(R.id.textView13, 2);
		VIEWS.put(R.id.one_rating_iv, 3);
		VIEWS.put(R.id.two_rating_iv, 4);
		VIEWS.put(R.id.three_rating_iv, 5);
		VIEWS.put(R.id.four_rating_iv, 6);
		VIEWS.put(R.id.five_rating_iv, 7);
		VIEWS.put(R.id.report_option_btn, 8);
	}

	private long dirtyFlags = -1;

	public RatingViewsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	private RatingViewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The stars are passed in the order 5, 4, 1, 3, 2 by slot. This argument order decides
		// which inherited field holds which star, and the getters below must match it.
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[7]
				, (ImageView) bindings[6]
				, (ImageView) bindings[3]
				, (Group) bindings[1]
				, (TextView) bindings[8]
				, (TextView) bindings[2]
				, (ImageView) bindings[5]
				, (ImageView) bindings[4]
		);
		// rootLayout is an inherited field here, filled from slot 0 by super().
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The rating row's views under their own names; the shared base holds them in its slots. */
    public ImageView getStar1() { return arrowImage; }
    public ImageView getStar2() { return bannerImage; }
    public ImageView getStar3() { return closeButton; }
    public ImageView getStar4() { return promoImage; }
    public ImageView getStar5() { return promoIcon; }
    public TextView getReportText() { return titleText; }
    public Group getRatingLayout() { return contentGroup; }
}
