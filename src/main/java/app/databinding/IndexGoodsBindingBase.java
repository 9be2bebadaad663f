/*
 * Abstract base for a goods list item binding whose constructor accepts seven child views but
 * stores none, passing only the binding component, root and field count up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IndexGoodsBindingBase extends ViewDataBinding
{

	public IndexGoodsBindingBase(Object bindingComponent, View root
		, int localFieldCount
		, TextView authorCount
		, ImageView goodsImage
		, TextView name
		, ImageView platform
		, TextView price
		, TextView profitPrice
		, TextView videoCount
	)
	{
		super(bindingComponent, root, localFieldCount);
	}
}
