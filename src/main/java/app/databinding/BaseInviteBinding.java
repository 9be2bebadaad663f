/*
 * Holds the views of the invite layout for a data binding subclass and declares two Boolean flags,
 * inputEnabled and hintVisible. Their abstract setters let the subclass mark its bindings dirty
 * before it rebinds. The included invite code layout arrives as its own binding and is attached as
 * a child, so its bindings run together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInviteBinding extends ViewDataBinding
{
	public final ImageView backgroundImage;
	public final TextView inviteButton;
	public final LinearLayout hintLayout;
	public abstract void setInputEnabled(Boolean inputEnabled);
	public Boolean inputEnabled;
	public final InviteBaseBinding inviteCodeBinding;
	public abstract void setHintVisible(Boolean hintVisible);
	public Boolean hintVisible;
	public final EditText inviter;
	public final ImageView inviterAvatar;
	public final LinearLayout inviterInfo;
	public final TextView inviterNick;
	public final TextView hintText;
	public final ImageView skipButton;
	/**
	 * The included invite code binding is registered as a child only when it is not null, and
	 * inviterInput is kept as the inviter field.
	 */
	public BaseInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView backButton
			, ImageView backgroundImage
			, TextView inviteButton
			, LinearLayout hintLayout
			, InviteBaseBinding inviteCodeBinding
			, EditText inviterInput
			, ImageView inviterAvatar
			, LinearLayout inviterInfo
			, TextView inviterNick
			, TextView hintText
			, ImageView skipButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backgroundImage = backgroundImage;
		this.inviteButton = inviteButton;
		this.hintLayout = hintLayout;
		this.inviteCodeBinding = inviteCodeBinding;
		if (this.inviteCodeBinding!=null) {
			setContainedBinding(this.inviteCodeBinding);
		}
		this.inviter = inviterInput;
		this.inviterAvatar = inviterAvatar;
		this.inviterInfo = inviterInfo;
		this.inviterNick = inviterNick;
		this.hintText = hintText;
		this.skipButton = skipButton;
	}
}
