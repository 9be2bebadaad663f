/*
 * Holds the views of a form layout for a data binding subclass: text inputs, two image views,
 * buttons, a scroll view, an animation view and an included toolbar binding. The subclass resolves
 * these views from the inflated layout and passes them to the constructor. The two Boolean flags
 * are stored here, but they are set through abstract setters, which the subclass implements so it
 * can mark its bindings dirty and rebind. The getters just return the stored values.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseCardFormBinding extends ViewDataBinding
{
	public final LottieAnimationView gifView;
	public final EditText bankName;
	public final EditText card;
	public final EditText code;
	public final LinearLayout doneButton;
	public final TextView finishButton;
	public final ScrollView formScroll;
	public final ImageView idBackImage;
	public final ImageView idFrontImage;
	public final EditText id;
	public final EditText name;
	public final TextView getCode;
	public final TitleBarBinding toolbarBinding;
	/**
	 * Several parameters are stored under other names, such as cardNumber as card and titleText as
	 * getCode, so a caller must pass views in exactly this order.
	 */
	public BaseCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount
			, EditText bankName
			, ImageView idBackImage
			, ImageView idFrontImage
			, View bottomLine
			, EditText cardNumber
			, EditText code
			, LinearLayout doneButton
			, TextView finishButton
			, ScrollView formScroll
			, TextView titleText
			, LottieAnimationView gifView
			, EditText idNumber
			, ImageView idBackImage1
			, ImageView idFrontImage1
			, EditText nameInput, TextView titleLabel
			, TitleBarBinding toolbarBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bankName = bankName;
		this.card = cardNumber;
		this.code = code;
		this.doneButton = doneButton;
		this.finishButton = finishButton;
		this.formScroll = formScroll;
		this.getCode = titleText;
		this.gifView = gifView;
		this.id = idNumber;
		this.idBackImage = idBackImage1;
		this.idFrontImage = idFrontImage1;
		this.name = nameInput;
		this.titleLabel = titleLabel;
		this.toolbarBinding = toolbarBinding;
		// Registering the toolbar as a contained binding makes it a child of this binding; a null
		// toolbar is skipped.
		if (this.toolbarBinding!=null) {
			setContainedBinding(this.toolbarBinding);
		}
	}
	public abstract void setPrimaryEnabled(Boolean primaryEnabled);
	public Boolean mPrimaryEnabled;
	public abstract void setSecondaryEnabled(Boolean secondEnabled);
	public Boolean secondEnabled;

	public Boolean getPrimaryEnabled() {
		return mPrimaryEnabled;
	}

	public Boolean getSecondaryEnabled() {
		return secondEnabled;
	}
	public final TextView titleLabel;
}
