/*
 * Holds typed references to the views of a screen that wraps an included no_net layout in an
 * overlay frame. The static tables place the root in slot 0, the overlay in slot 1, the no_net
 * binding in slot 2 and thirty-seven id'd views in slots 3 to 39 of the array mapBindings fills.
 * The private constructor hands those slots to the base class, keeps the root and overlay itself,
 * and ends with invalidateAll. Since no variables or observable fields are bound, the bind methods
 * only keep dirtyFlags and pass each call on to the no_net binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teldalix.live.sale.R;

public class IncomeBinding extends IncomeBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final LinearLayout root;

  /**
   * The frame in slot 1 that holds the included no_net layout; it has no id of its own, so it is
   * kept here instead of in the base class.
   */
  public final FrameLayout overlay;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to the single
   * full-rebind bit.
   */
  public long dirtyFlags = -1L;

  static {
    // Forty slots: 0 root, 1 overlay, 2 the no_net binding, and 3 to 39 the id'd views below; the
    // size must match the 40 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(40);
    // The view in slot 1 includes no_net, and that layout's binding is stored in slot 2.
    sIncludes.setIncludes(1, new String[]{"no_net"}, new int[]{2}, new int[]{R.layout.no_net});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.title_idc, 5);
    sViewsWithIds.put(R.id.action0, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.refresher, 8);
    sViewsWithIds.put(R.id.balance, 9);
    sViewsWithIds.put(R.id.withdraw, 10);
    sViewsWithIds.put(R.id.income, 11);
    sViewsWithIds.put(R.id.profit_detail, 12);
    sViewsWithIds.put(R.id.order_detail, 13);
    sViewsWithIds.put(R.id.today_num1, 14);
    sViewsWithIds.put(R.id.qa1, 15);
    sViewsWithIds.put(R.id.today_num2, 16);
    sViewsWithIds.put(R.id.qa2, 17);
    sViewsWithIds.put(R.id.today_num3, 18);
    sViewsWithIds.put(R.id.qa3, 19);
    sViewsWithIds.put(R.id.yesterday_num1, 20);
    sViewsWithIds.put(R.id.yesterday_num2, 21);
    sViewsWithIds.put(R.id.yesterday_num3, 22);
    sViewsWithIds.put(R.id.seven_num1, 23);
    sViewsWithIds.put(R.id.seven_num2, 24);
    sViewsWithIds.put(R.id.seven_num3, 25);
    sViewsWithIds.put(R.id.month_label, 26);
    sViewsWithIds.put(R.id.month_num1, 27);
    sViewsWithIds.put(R.id.month_num2, 28);
    sViewsWithIds.put(R.id.month_num3, 29);
    sViewsWithIds.put(R.id.order, 30);
    sViewsWithIds.put(R.id.rank, 31);
    sViewsWithIds.put(R.id.no_bind, 32);
    sViewsWithIds.put(R.id.goto_bind, 33);
    sViewsWithIds.put(R.id.expired, 34);
    sViewsWithIds.put(R.id.expired_close, 35);
    sViewsWithIds.put(R.id.expired_account, 36);
    sViewsWithIds.put(R.id.layer, 37);
    sViewsWithIds.put(R.id.layer_container, 38);
    sViewsWithIds.put(R.id.blank, 39);
  }

  public IncomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private IncomeBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single local field slot; the casts follow the order of the base constructor,
    // not slot order, so slot 6 comes first and slot 3 second.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (TextView) bindings[9]
        , (View) bindings[39]
        , (LinearLayout) bindings[34]
        , (TextView) bindings[36]
        , (ImageView) bindings[35]
        , (TextView) bindings[33]
        , (TextView) bindings[11]
        , (LinearLayout) bindings[37]
        , (LinearLayout) bindings[38]
        , (View) bindings[7]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (LinearLayout) bindings[32]
        , (NoNetBinding) bindings[2]
        , (LinearLayout) bindings[30]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (LinearLayout) bindings[31]
        , (SmartRefreshLayout) bindings[8]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[14]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[10]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Clearing the overlay's tag as well as the root's frees both mapping tags now that the views
    // are held in fields.
    this.overlay = (FrameLayout) bindings[1];
    this.overlay.setTag(null);
    // This tag lets the library find this binding again from the root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
    // noNet is the inherited field. This binding's flags are cleared first, then noNet is
    // handled.
    executeBindingsOn(noNet);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reading the flags under the lock pairs with the locked writes in executeBindings and
    // invalidateAll.
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in noNet also counts as pending for this binding.
    if (noNet.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With one local field slot, bit 0 is kept for that field and bit 1 is the full-rebind bit:
      // 1L << 1 = 2L.
      dirtyFlags = 2L;
    }
    // The no_net binding is invalidated before the rebind request, so both are dirty when
    // executeBindings runs.
    noNet.invalidateAll();
    // Only this binding requests the rebind; executeBindings then runs the no_net bindings through
    // executeBindingsOn.
    requestRebind();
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
