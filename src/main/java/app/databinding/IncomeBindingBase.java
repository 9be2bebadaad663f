/*
 * Holds the view references of an income screen layout, plus a nested no-network binding, for a
 * subclass to pass in after it maps the view tree. The constructor copies each argument into a
 * final field and hands localFieldCount to ViewDataBinding; no values are bound here. Several
 * fields carry names that differ from the parameters that fill them, so the constructor's
 * assignments are what tie each layout role to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class IncomeBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout noBind;
    @NonNull
    public final TextView buttonOne;
    @NonNull
    public final TextView buttonThree;
    @NonNull
    public final TextView buttonTwo;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelTwo;
    /**
     * This field is typed as the base binding, so any NoNetBindingBase subclass can fill it.
     */
    @NonNull
    public final NoNetBindingBase noNet;
    @NonNull
    public final TextView monthNum2;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView monthLabel;
    @NonNull
    public final TextView detailText;
	@NonNull
	public final LinearLayout layer;
	@NonNull
	public final LinearLayout footerLayout;
	@NonNull
	public final LinearLayout expired;
	/**
	 * The only field typed with a third-party class, so the subclass must map that slot to a
	 * SmartRefreshLayout or its cast fails.
	 */
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	@NonNull
	public final LinearLayout layerContainer;
	@NonNull
	public final TextView monthNum3;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final LinearLayout emptyLayout;
	@NonNull
	public final LinearLayout leftLayout;
	@NonNull
	public final TextView originText;
	@NonNull
	public final TextView monthNum1;
	@NonNull
	public final TextView timeText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final LinearLayout rightLayout;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView tipText;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView valueThree;
	@NonNull
	public final TextView titleIdc;
	@NonNull
	public final TextView priceTag;
	@NonNull
	public final TextView discountText;

	/**
	 * There are 38 views, and every one except extraIcon is stored. Fields are assigned by name,
	 * so their declaration order above need not match this parameter list. Most parameters are
	 * TextViews or LinearLayouts, so a shifted argument compiles and lands in the wrong field.
	 */
	public IncomeBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , ImageView extraIcon
            , ImageView backIcon
            , TextView titleText
            , View dividerTop
            , LinearLayout headerLayout
            , TextView subtitleText
            , ImageView actionIcon
            , TextView actionText
            , TextView tipText
            , LinearLayout filterLayout
            , LinearLayout sortLayout
            , View dividerBottom
            , TextView countText
            , TextView priceText
            , TextView salesText
            , TextView ratingText
            , LinearLayout bannerLayout
            , NoNetBindingBase noNet
            , LinearLayout footerLayout
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , TextView statusText
            , TextView detailText
            , TextView timeText
            , LinearLayout emptyLayout
            , SmartRefreshLayout refreshLayout
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
            , TextView valueOne
            , TextView valueTwo
            , TextView valueThree
            , TextView priceTag
            , TextView discountText
            , TextView originText
            , TextView buttonOne
            , TextView buttonTwo
            , TextView buttonThree
    ) {
        // ViewDataBinding needs localFieldCount to size the tracking of observable fields, and
        // Java requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        // headerLayout is stored as expired, and below filterLayout and sortLayout become layer
        // and layerContainer; code that reaches a view by field name must use these field names,
        // not the parameter names.
        this.expired = headerLayout;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.tipText = tipText;
        this.layer = filterLayout;
        this.layerContainer = sortLayout;
        this.dividerBottom = dividerBottom;
        // The four count TextViews land in parameter order: countText in monthLabel, priceText in
        // monthNum1, salesText in monthNum2 and ratingText in monthNum3.
        this.monthLabel = countText;
        this.monthNum1 = priceText;
        this.monthNum2 = salesText;
        this.monthNum3 = ratingText;
        // bannerLayout is kept under the field name noBind.
        this.noBind = bannerLayout;
        this.noNet = noNet;
        // Sets the nested noNet binding's j field to this binding. When noNet is null, this step
        // is skipped.
        if (this.noNet != null) {
            setContainedBinding(this.noNet);
        }
        // From here to the end, parameters and fields share names, apart from the value trio
        // below.
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.statusText = statusText;
        this.detailText = detailText;
        this.timeText = timeText;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        // valueOne and valueTwo are stored as title and titleIdc, while valueThree keeps its name;
        // swapping two of these TextView arguments in a subclass still compiles but shows text in
        // the wrong view.
        this.title = valueOne;
        this.titleIdc = valueTwo;
        this.valueThree = valueThree;
        this.priceTag = priceTag;
        this.discountText = discountText;
        this.originText = originText;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
    }
}
