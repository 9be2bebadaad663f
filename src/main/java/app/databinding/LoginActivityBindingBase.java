/*
 * Holds the views of a two-step login form and the binding of an included toolbar, all passed in
 * by a subclass that maps the layout. The constructor stores each argument in a final field of the
 * same name and passes localFieldCount on to ViewDataBinding. When the toolbar binding is present,
 * it is registered as a contained binding, which links it to this one.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_douyin_login binding: the two steps of the form (case1, case2), their views
 * named after their ids, and the included toolbar. The parameters follow the ids in alphabetical
 * order, as LoginActivityBinding passes them.
 */
public abstract class LoginActivityBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout case1;
    @NonNull
    public final LinearLayout case2;
    /**
     * code and phone are the only EditText fields; apart from the two step containers, the other
     * views are TextViews.
     */
    @NonNull
    public final EditText code;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView link;
    @NonNull
    public final TextView link2;
    @NonNull
    public final TextView login;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView phoneHint;
    @NonNull
    public final TextView receiver;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView sent;
    @NonNull
    public final TitleBarBinding toolbarBinding;

    public LoginActivityBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , LinearLayout case1
            , LinearLayout case2
            , EditText code
            , TextView content
            , TextView edit
            , TextView link
            , TextView link2
            , TextView login
            , EditText phone
            , TextView phoneHint
            , TextView receiver
            , TextView send
            , TextView sent
            , TitleBarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.case1 = case1;
        this.case2 = case2;
        this.code = code;
        this.content = content;
        this.edit = edit;
        this.link = link;
        this.link2 = link2;
        this.login = login;
        this.phone = phone;
        this.phoneHint = phoneHint;
        this.receiver = receiver;
        this.send = send;
        this.sent = sent;
        this.toolbarBinding = toolbarBinding;
        // This check keeps setContainedBinding from being called with null when a subclass passes
        // no toolbar, and toolbarBinding is then left null.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
    }
}
