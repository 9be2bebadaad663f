/*
 * Holds typed references to the views of a home banner header: a scrolling banner with its
 * indicator, ad and category rows, platform strips, a filter bar and a nested no-network binding.
 * Subclasses resolve the views from the inflated layout and pass them to this constructor, which
 * stores them and links the nested binding; no expressions are evaluated here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.teldalix.app.android.view.AutoScrollViewPager;
import com.teldalix.app.android.view.FilterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BannerHomeBinding extends ViewDataBinding {

	public final LinearLayout ads;
	public final AutoScrollViewPager banner;
	public final MagicIndicator bannerIndicator;
	public final FrameLayout bannerParent;
	public final LinearLayout categories;
	public final FilterView filters;
	public final View grayer;
	public final MagicIndicator indicator;
	public final NoNetBinding noNet;
	public final HorizontalScrollView platform;
	public final LinearLayout platformContainer;
	public final LinearLayout platformContainer2;

	public BannerHomeBinding(Object _bindingComponent, View _root,
			int _localFieldCount, LinearLayout ads,
			AutoScrollViewPager banner, MagicIndicator bannerIndicator,
			FrameLayout bannerParent, LinearLayout categories,
			LinearLayout filterLayout, FilterView filters, View grayer,
			LinearLayout hsqContainer, MagicIndicator indicator,
			NoNetBinding noNet, HorizontalScrollView platform,
			LinearLayout platformContainer,
			LinearLayout platformContainer2, LinearLayout viewMore) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ads = ads;
		this.banner = banner;
		this.bannerIndicator = bannerIndicator;
		this.bannerParent = bannerParent;
		this.categories = categories;
		this.filters = filters;
		this.grayer = grayer;
		this.indicator = indicator;
		this.noNet = noNet;
		// Registering the included binding with setContainedBinding routes the child's rebind
		// requests through this binding; the null check lets a layout without that include still
		// be constructed.
		if (this.noNet != null) {
			setContainedBinding(this.noNet);
		}
		this.platform = platform;
		this.platformContainer = platformContainer;
		this.platformContainer2 = platformContainer2;
	}
}
