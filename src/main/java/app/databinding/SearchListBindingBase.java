/*
 * Declares the view fields and the enabled variable for a search list binding. Subclasses resolve
 * the views and pass them in, and implement setEnabled so that changing the variable schedules a
 * rebind. The constructor only stores references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.app.android.view.FilterView;
import com.teldalix.app.android.view.MyRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SearchListBindingBase extends ViewDataBinding {

	public final ImageView collection;
	public final FilterView filters;
	public final View grayer;
	public final MagicIndicator indicator;
	public final MyRecyclerView list;
	public final SmartRefreshLayout refresher;
	public final LinearLayout searchLayout;

	/**
	 * Null until setEnabled is called; SearchListBinding reads it through safeUnbox, so null
	 * behaves as false.
	 */
	public Boolean enabled;

	public abstract void setEnabled(Boolean enabled);

	public SearchListBindingBase(Object _bindingComponent, View _root,
			int _localFieldCount,
			ImageView collection, FilterView filters, View grayer,
			MagicIndicator indicator,
			MyRecyclerView list, SmartRefreshLayout refresher,
			LinearLayout searchLayout, TextView searchText,
			ImageView searchIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.collection = collection;
		this.filters = filters;
		this.grayer = grayer;
		this.indicator = indicator;
		this.list = list;
		this.refresher = refresher;
		this.searchLayout = searchLayout;
		this.searchIcon = searchIcon;
	}

	/**
	 * Declared after the constructor, but as a final field it is still assigned exactly once
	 * there.
	 */
	public final ImageView searchIcon;
}
