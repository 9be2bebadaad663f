/*
 * Declares the views of an identity card form and the agreed variable for a generated subclass,
 * which supplies setAgreed. getAgreed returns mAgreed as it stands, so it reads null until a value
 * is set. The included toolbar binding is registered as a child so it rebinds with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IdCardBindingBase extends ViewDataBinding {

    /**
     * The subclass implements this. The value is held in the public mAgreed field below.
     */
    public abstract void setAgreed(Boolean agreed);

    @NonNull
    public final EditText idNumberInput;
    @NonNull
    public final ImageView idBackImage;
    @NonNull
    public final ImageView idFrontImage;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final TitleBarBinding toolbar;

    // binding for variables

    public Boolean mAgreed;

    public Boolean getAgreed() {
        return mAgreed;
    }

    /**
     * bgBack and bgFront are accepted but not kept; the other six arguments each fill the field of
     * the same name.
     */
    public IdCardBindingBase(Object bindingComponent, View root
            , int localFieldCount
            , ImageView bgBack
            , ImageView bgFront
            , EditText idNumberInput
            , ImageView idBackImage
            , ImageView idFrontImage
            , EditText nameInput
            , TextView submitButton
            , TitleBarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.idNumberInput = idNumberInput;
        this.idBackImage = idBackImage;
        this.idFrontImage = idFrontImage;
        this.nameInput = nameInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
    }
}
