// Stand-in for net.lucode.hackware.magicindicator.MagicIndicator (MagicIndicator library, not
// served): the layouts' page indicator, here only the view type that the bindings hold.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
