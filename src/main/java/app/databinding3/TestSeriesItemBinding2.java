/*
 * Concrete data binding for a test series list item that turns a tap on the root layout into a
 * callback call with the current series. It holds two variables, a TestSeriesCallback and a
 * TestSeries, whose setters only store the value, mark a dirty bit and request a rebind.
 * executeBindings attaches the click listener, and only after invalidateAll. Clicks read both
 * variables at tap time, so the latest values are used even before a rebind runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries;

import app.valtara.BR;
import app.listener.IndexedClickListener;
import testseries.TestSeriesCallback;

public class TestSeriesItemBinding2 extends TestSeriesItemBaseBinding implements IndexedClickListener.ItemClickHandler {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, and
	 * the constructor reads slots 1 to 4 by these numbers.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.imgTestIcon, 1);
		sViewsWithIds.put(R.id.exam_name, 2);
		sViewsWithIds.put(R.id.test_count, 3);
		sViewsWithIds.put(R.id.imageView13, 4);
	}

	/**
	 * Bit 0 marks seriesItem, bit 1 testSeries and bit 2 a full invalidation. Starting at -1 sets
	 * every bit, so pending work is reported until the constructor's invalidateAll replaces the
	 * value with 0x4.
	 */
	private long mDirtyFlags = -1;

	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	private final android.view.View.OnClickListener clickListener;

	public TestSeriesItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View
			root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public void setSeriesItem(@Nullable TestSeriesCallback seriesItem) {
		this.mSeriesItem = seriesItem;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.seriesItem);
		super.requestRebind();
	}

	@Override
	public void setTestSeries(@Nullable TestSeries testSeries) {
		this.mTestSeries = testSeries;
		synchronized (this) {
			mDirtyFlags |= (1 << 1);
		}
		notifyPropertyChanged(BR.testSeries);
		super.requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId, View callbackArg_0) {
		// seriesItem != null
		boolean seriesItemJavaLangObjectNull = false;
		// testSeries
		TestSeries testSeries = mTestSeries;
		// seriesItem
		TestSeriesCallback seriesItem = mSeriesItem;


		// A null callback makes the tap do nothing. testSeries is passed on even when it is null.
		seriesItemJavaLangObjectNull = (seriesItem) != (null);
		if (seriesItemJavaLangObjectNull) {


			seriesItem.onTestSeriesClick(testSeries);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only a full invalidation (0x4) sets the listener. After setSeriesItem alone, dirtyFlags
		// is 0x1, so nothing happens here.
		if ((dirtyFlags & 0x4L) != 0) {
			this.rootLayout.setOnClickListener(clickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	private TestSeriesItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatImageView) bindings[4],
				(ImageView) bindings[1], (TextView) bindings[3]);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// The listener is given id 1, though onItemClick ignores sourceId.
		clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.seriesItem == variableId) {
            setSeriesItem((TestSeriesCallback) variable);
            return true;
        }
        if (BR.testSeries == variableId) {
            setTestSeries((TestSeries) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
