/*
 * Resolves Android data binding objects for this app's layouts. A static table maps each R.layout
 * id to a small local number, and getDataBinder switches on that number, checks that the root
 * view's tag names the expected layout, and builds the matching generated binding class. Layouts
 * missing from the table give null, so the mappers returned by collectDependencies can be asked
 * instead. getLayoutId works the other way: it turns a root tag back into an R.layout id by
 * reflection and accepts only ids the table holds. Class initialization fills the table in the
 * static block before any lookup can read it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldalix.live.sale.R;

import app.databinding.AccountFragmentBindingImpl;
import app.databinding.ActivityListBindingImpl;
import app.databinding.DetectBinding;
import app.databinding.AuthBinding;
import app.databinding.BankCardBinding;
import app.databinding.BindKsPageBinding;
import app.databinding.CardFormBinding;
import app.databinding.CartItemBinding;
import app.databinding.CouponItemBinding;
import app.databinding.DialogHeaderBinding;
import app.databinding.DialogMessageBindingImpl;
import app.databinding.FilterListBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.GoodsCardBinding;
import app.databinding.GoodsItemBinding;
import app.databinding.ItemNewGoodsBinding;
import app.databinding.IndexGoodsBinding;
import app.databinding.ItemArticleBinding;
import app.databinding.HomeBinding;
import app.databinding.SelectHeaderBinding;
import app.databinding.IconCloseBinding;
import app.databinding.IdCardBinding;
import app.databinding.IdentityAuthBinding;
import app.databinding.IncomeBinding;
import app.databinding.InviteBinding;
import app.databinding.InviteCodeBinding;
import app.databinding.ItemGoodsBindingImpl;
import app.databinding.ItemPairBinding;
import app.databinding.KuaishouBinding;
import app.databinding.ListPageBinding;
import app.databinding.LoginActivityBinding;
import app.databinding.LoginBinding;
import app.databinding.MainBinding;
import app.databinding.MessageItemBinding;
import app.databinding.NoDataBinding;
import app.databinding.NoNetBinding;
import app.databinding.PayResultBinding;
import app.databinding.PosterCardBinding;
import app.databinding.PriceSettingBinding;
import app.databinding.ProfileBinding;
import app.databinding.RootLinearBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchHeaderBinding;
import app.databinding.SearchListBinding;
import app.databinding.SettingBinding;
import app.databinding.SettingItemBindingImpl;
import app.databinding.SettingsBinding;
import app.databinding.SharePosterBinding;
import app.databinding.InviteActivityBinding;
import app.databinding.SortBinding;
import app.databinding.TabsBinding;
import app.databinding.ToolbarBinding;
import app.databinding.UserProfileBinding;
import app.databinding.WebBinding;
import app.databinding.WebPageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; the methods only read the shared static table after class
 * initialization, so one instance can be reused freely.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local case numbers 1 to 56. SparseIntArray.get
   * returns 0 for a missing key, so 0 means "not handled by this mapper" and no entry may use it.
   * The field is public and mutable, so any put from outside would change which bindings get
   * created.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each number here must match a case label in getDataBinder. The binding class chosen there
    // need not share the layout's name: activity_about builds SettingBinding. A repeated R.layout
    // key would overwrite the earlier number, and a repeated number would send two layouts into
    // the same case.
    LAYOUT_ID_LOOKUP.put(R.layout.account_fragment,1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_about,2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_auth,3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_bind,4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank,5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_collect,6);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_douyin_login,7);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list,8);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_id,9);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_invite,10);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_juliang,11);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_login,12);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_main,13);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_message,14);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend,15);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_reg,16);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_search,17);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_setting,18);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_share,19);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_web,20);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome,21);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_zhima,22);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_zhima_auth,23);
    LAYOUT_ID_LOOKUP.put(R.layout.bind_ks,24);
    LAYOUT_ID_LOOKUP.put(R.layout.category_line,25);
    LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar,26);
    LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast,27);
    LAYOUT_ID_LOOKUP.put(R.layout.filter_goods_list,28);
    LAYOUT_ID_LOOKUP.put(R.layout.filter_layout,29);
    LAYOUT_ID_LOOKUP.put(R.layout.filter_view,30);
    LAYOUT_ID_LOOKUP.put(R.layout.generateing,31);
    LAYOUT_ID_LOOKUP.put(R.layout.hsq_item,32);
    LAYOUT_ID_LOOKUP.put(R.layout.index_fragment,33);
    LAYOUT_ID_LOOKUP.put(R.layout.index_goods,34);
    LAYOUT_ID_LOOKUP.put(R.layout.index_goods_v2,35);
    LAYOUT_ID_LOOKUP.put(R.layout.index_header,36);
    LAYOUT_ID_LOOKUP.put(R.layout.invite_code,37);
    LAYOUT_ID_LOOKUP.put(R.layout.item_article,38);
    LAYOUT_ID_LOOKUP.put(R.layout.item_collect,39);
    LAYOUT_ID_LOOKUP.put(R.layout.item_goods,40);
    LAYOUT_ID_LOOKUP.put(R.layout.item_goods_vertical,41);
    LAYOUT_ID_LOOKUP.put(R.layout.item_message,42);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_goods,43);
    LAYOUT_ID_LOOKUP.put(R.layout.main_tab,44);
    LAYOUT_ID_LOOKUP.put(R.layout.no_data,45);
    LAYOUT_ID_LOOKUP.put(R.layout.no_net,46);
    LAYOUT_ID_LOOKUP.put(R.layout.notify_hint,47);
    LAYOUT_ID_LOOKUP.put(R.layout.poster_item,48);
    LAYOUT_ID_LOOKUP.put(R.layout.profit_fragment,49);
    LAYOUT_ID_LOOKUP.put(R.layout.search_fragment,50);
    LAYOUT_ID_LOOKUP.put(R.layout.select_fragment_v2,51);
    LAYOUT_ID_LOOKUP.put(R.layout.select_header,52);
    LAYOUT_ID_LOOKUP.put(R.layout.setting_item,53);
    LAYOUT_ID_LOOKUP.put(R.layout.taobao_account,54);
    LAYOUT_ID_LOOKUP.put(R.layout.web_toolbar,55);
    // Numbers only need to be unique; they don't have to follow the listing order, and
    // activity_detect comes last with 56. To add a layout, put it here with the next unused number
    // and add a case with that same number.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_detect,56);
  }

  /**
   * Only views whose layout is in the table get a binding. The tag check ties the inflated view to
   * the layout id the caller passed, so a view inflated from a different layout is rejected
   * instead of being bound with the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.no_data looks up to 45, which leads to NoDataBinding. A layout from
    // another module looks up to 0, and the method goes straight to returning null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after a match, so roots of layouts this mapper doesn't handle may be
      // untagged without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root of a known layout fails with this unchecked exception instead of
        // returning null, so the caller cannot quietly fall back to another mapper.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with "layout/<name>_0", so only the _0 configuration is
      // accepted. The literal is the receiver of equals, so a tag that is not a String fails the
      // comparison and reaches the IllegalArgumentException, which reports the value received.
      // Every number in the table, 1 through 56, has a case here, so no default branch is needed.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/account_fragment_0".equals(tag)) {
            return new AccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_about_0".equals(tag)) {
            // activity_about is bound by SettingBinding, while activity_setting (case 18) uses
            // SettingsBinding. Keep the two apart when editing either case.
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_auth_0".equals(tag)) {
            // activity_auth builds CardFormBinding, while the zhima layouts (cases 22 and 23)
            // build AuthBinding and IdentityAuthBinding. Searching by binding name alone leads to
            // the wrong case.
            return new CardFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_bind_0".equals(tag)) {
            return new BindKsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_bind_bank_0".equals(tag)) {
            return new BankCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_bank is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_collect_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_douyin_login_0".equals(tag)) {
            return new LoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_douyin_login is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_goods_list_0".equals(tag)) {
            return new SearchHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_id_0".equals(tag)) {
            return new IdCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_invite_0".equals(tag)) {
            return new InviteActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_juliang_0".equals(tag)) {
            return new WebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_juliang is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_message_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_recommend_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_reg_0".equals(tag)) {
            return new InviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_share_0".equals(tag)) {
            return new SharePosterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_web_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_welcome_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/activity_zhima_0".equals(tag)) {
            return new AuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhima is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_zhima_auth_0".equals(tag)) {
            return new IdentityAuthBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zhima_auth is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/bind_ks_0".equals(tag)) {
            // bind_ks builds KuaishouBinding, whereas activity_bind (case 4) builds
            // BindKsPageBinding. Both names point at the other layout.
            return new KuaishouBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_ks is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/category_line_0".equals(tag)) {
            return new RootLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_line is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/common_toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/dialog_toast_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toast is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/filter_goods_list_0".equals(tag)) {
            return new FilterListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_goods_list is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/filter_layout_0".equals(tag)) {
            return new PriceSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/filter_view_0".equals(tag)) {
            return new SortBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_view is invalid. Received: " + tag);
        }
        case  31: {
          // The tag literal must spell the layout name exactly as its R.layout field does.
          // Renaming a layout file changes both the resource field and the tag, so the put in the
          // static block and this literal must change together.
          if("layout/generateing_0".equals(tag)) {
            return new PayResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generateing is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/hsq_item_0".equals(tag)) {
            return new CouponItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hsq_item is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/index_fragment_0".equals(tag)) {
            // index_fragment maps to UserProfileBinding and index_header (case 36) to HomeBinding.
            // Go by the case number, not the class name.
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for index_fragment is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/index_goods_0".equals(tag)) {
            return new IndexGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for index_goods is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/index_goods_v2_0".equals(tag)) {
            return new GoodsCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for index_goods_v2 is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/index_header_0".equals(tag)) {
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for index_header is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/invite_code_0".equals(tag)) {
            return new InviteCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_code is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/item_article_0".equals(tag)) {
            return new ItemArticleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/item_collect_0".equals(tag)) {
            // item_collect builds CartItemBinding, while activity_collect (case 6) builds
            // ListPageBinding.
            return new CartItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/item_goods_0".equals(tag)) {
            return new ItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/item_goods_vertical_0".equals(tag)) {
            return new GoodsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_vertical is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/item_message_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/item_new_goods_0".equals(tag)) {
            return new ItemNewGoodsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_goods is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/main_tab_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/no_data_0".equals(tag)) {
            return new NoDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/no_net_0".equals(tag)) {
            return new NoNetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for no_net is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/notify_hint_0".equals(tag)) {
            return new IconCloseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notify_hint is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/poster_item_0".equals(tag)) {
            return new PosterCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for poster_item is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/profit_fragment_0".equals(tag)) {
            return new IncomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profit_fragment is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/select_fragment_v2_0".equals(tag)) {
            return new SearchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_fragment_v2 is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/select_header_0".equals(tag)) {
            return new SelectHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_header is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
        case  54: {
          if("layout/taobao_account_0".equals(tag)) {
            return new ItemPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for taobao_account is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/web_toolbar_0".equals(tag)) {
            // web_toolbar builds DialogHeaderBinding, while common_toolbar (case 26) builds
            // ToolbarBinding.
            return new DialogHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_toolbar is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/activity_detect_0".equals(tag)) {
            return new DetectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detect is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every case either returns a
    // binding or throws. The null lets a mapper that combines several try the next one.
    return null;
  }

  /**
   * Variant for a binding given several root views. It returns null for a null or empty array and
   * for any layout outside the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout in the table, the first root must carry a tag or this throws. When it does
    // carry one, nothing is constructed and the method reaches the same null return as the other
    // paths.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists further mappers to consult for layouts this one doesn't know; a combining mapper asks
   * each in turn. The androidx base adapters mapper is the only entry, which matches the list's
   * initial capacity of 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A root tag reads "layout/<name>_0", and <name> is the layout's field in R.layout. Only the
    // layouts this mapper handles give an id; any other tag gives 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // Tags that don't fit the pattern are rejected before any reflection. "layout/" ends in '/'
      // and "_0" begins with '_', so they can't overlap. Any tag passing both checks has at least
      // 9 characters, and the substring bounds below never cross.
      return 0;
    }
    try {
      // Worked example: "layout/no_data_0" has 16 characters, so substring(7, 14) gives "no_data".
      // getField finds the public static R.layout.no_data, and getInt(null) reads it because a
      // static field needs no instance. The id is returned only when the table maps it to a
      // positive number, so an existing layout that this mapper doesn't bind still gives 0.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      return LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bindings notify raw property ids that each binding numbers for itself (2 is enabled in
    // SearchListBinding and showLogin in UserProfileBinding), so no id here stands for one name.
    return null;
  }
}
