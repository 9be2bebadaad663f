/*
 * Binds an article card layout with an image, title, tag and info text and no expressions or
 * variables. mapBindings fills a five-slot array, with the root at 0 and the four id-mapped views
 * at 1 to 4. The views go to CardBaseBinding and the root LinearLayout is kept here. Rebinding has
 * nothing to evaluate, so executeBindings only clears the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

public class ItemArticleBinding extends CardBaseBinding {
	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.image, 1);
		viewsWithIds.put(R.id.title, 2);
		viewsWithIds.put(R.id.tag, 3);
		viewsWithIds.put(R.id.info, 4);
	}

	public final LinearLayout rootLayout;
	public long dirtyFlags = -1L;

	public ItemArticleBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}
	private ItemArticleBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Slots are passed as image, info, tag, title, which differs from the id order in
		// viewsWithIds; swapping slots here would wire the wrong text views into the base fields.
		super(bindingComponent, root, 0, (ImageView) bindings[1],
				(TextView) bindings[4], (TextView) bindings[3],
				(TextView) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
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
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable field is bound, so no field change needs a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// The layout declares no variables.
		return false;
	}
}
