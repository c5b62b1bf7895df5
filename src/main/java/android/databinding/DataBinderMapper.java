/*
 * Maps layout resource ids, and string tags naming those layouts, to the data binding classes that
 * bind them. getDataBinder picks a binding class by R.layout id and hands it the view and binding
 * component. getLayoutId turns a tag of the form "layout/<name>_0" into the matching R.layout id,
 * or 0 when nothing matches. Its results are the same R.layout constants that getDataBinder
 * switches on, so a tag can be resolved to an id and then to a binding. convertBrIdToString turns
 * a small integer binding-variable id into its name using a fixed table. None of the methods keep
 * state between calls.
 */
package android.databinding;

import android.view.View;

import com.brireria.evcharing.R;
import com.brireria.evcharing.databinding.ActivityAboutBinding;
import com.brireria.evcharing.databinding.ActivityApplyBinding;
import com.brireria.evcharing.databinding.ActivityBillBinding;
import com.brireria.evcharing.databinding.ActivityBillDetailBinding;
import com.brireria.evcharing.databinding.ActivityBillInvoiceBinding;
import com.brireria.evcharing.databinding.ActivityBillRulesBinding;
import com.brireria.evcharing.databinding.ActivityCalculatePathBinding;
import com.brireria.evcharing.databinding.ActivityCarnumberBinding;
import com.brireria.evcharing.databinding.ActivityChangePhoneBinding;
import com.brireria.evcharing.databinding.ActivityChargingDetailsBinding;
import com.brireria.evcharing.databinding.ActivityChargingHousekeeperBinding;
import com.brireria.evcharing.databinding.ActivityCharingHouseBinding;
import com.brireria.evcharing.databinding.ActivityCommitInvoiceBinding;
import com.brireria.evcharing.databinding.ActivityCreatePasswdBinding;
import com.brireria.evcharing.databinding.ActivityDiscountBinding;
import com.brireria.evcharing.databinding.ActivityDiscountChildrenBinding;
import com.brireria.evcharing.databinding.ActivityEditInfoBinding;
import com.brireria.evcharing.databinding.ActivityFirstGuideBinding;
import com.brireria.evcharing.databinding.ActivityForgotPassBinding;
import com.brireria.evcharing.databinding.ActivityHelpBinding;
import com.brireria.evcharing.databinding.ActivityHelpProblemBinding;
import com.brireria.evcharing.databinding.ActivityInviteBinding;
import com.brireria.evcharing.databinding.ActivityInvoiceDetailBinding;
import com.brireria.evcharing.databinding.ActivityInvoiceTypeBinding;
import com.brireria.evcharing.databinding.ActivityLockBinding;
import com.brireria.evcharing.databinding.ActivityLoginByPassBinding;
import com.brireria.evcharing.databinding.ActivityLoginByVerifyCodeBinding;
import com.brireria.evcharing.databinding.ActivityMainBinding;
import com.brireria.evcharing.databinding.ActivityModiyPassworBinding;
import com.brireria.evcharing.databinding.ActivityNdiscountLayoutBinding;
import com.brireria.evcharing.databinding.ActivityNewBillBinding;
import com.brireria.evcharing.databinding.ActivityParkingCouponBinding;
import com.brireria.evcharing.databinding.ActivityPaymentBinding;
import com.brireria.evcharing.databinding.ActivityPersonalCenterBinding;
import com.brireria.evcharing.databinding.ActivityRechargeBinding;
import com.brireria.evcharing.databinding.ActivityRechargeListBinding;
import com.brireria.evcharing.databinding.ActivityRechargeSucessBinding;
import com.brireria.evcharing.databinding.ActivityRecommendBinding;
import com.brireria.evcharing.databinding.ActivityRegistBinding;
import com.brireria.evcharing.databinding.ActivityResetNumberBinding;
import com.brireria.evcharing.databinding.ActivityResetPasswdBinding;
import com.brireria.evcharing.databinding.ActivityResetcarnumberBinding;
import com.brireria.evcharing.databinding.ActivityScanSuccessBinding;
import com.brireria.evcharing.databinding.ActivitySearchBinding;
import com.brireria.evcharing.databinding.ActivitySearchResultBinding;
import com.brireria.evcharing.databinding.ActivitySettingBinding;
import com.brireria.evcharing.databinding.ActivityWalletBinding;
import com.brireria.evcharing.databinding.ActivityWebBinding;
import com.brireria.evcharing.databinding.ActivityZbarScanBinding;
import com.brireria.evcharing.databinding.ChangePaawordLayoutBinding;
import com.brireria.evcharing.databinding.CharingItemBillBinding;
import com.brireria.evcharing.databinding.ChongzhiSucessLayoutBinding;
import com.brireria.evcharing.databinding.CommonGrayHeadBinding;
import com.brireria.evcharing.databinding.CommonHeadTitleBinding;
import com.brireria.evcharing.databinding.CommonTitleBinding;
import com.brireria.evcharing.databinding.CustomDialogBinding;
import com.brireria.evcharing.databinding.DialogActiveBinding;
import com.brireria.evcharing.databinding.DialogNewActivityBinding;
import com.brireria.evcharing.databinding.ElectricPlieLayoutBinding;
import com.brireria.evcharing.databinding.ExchangeCardAcivityBinding;
import com.brireria.evcharing.databinding.FragmentAccountInvoiceNBinding;
import com.brireria.evcharing.databinding.FragmentAccountInvoiceYBinding;
import com.brireria.evcharing.databinding.FragmentBillFinishBinding;
import com.brireria.evcharing.databinding.HelpPopupBinding;
import com.brireria.evcharing.databinding.ItemAccountInvoiceNnBinding;
import com.brireria.evcharing.databinding.ItemAccountInvoiceYBinding;
import com.brireria.evcharing.databinding.ItemBillInvoiceYBinding;
import com.brireria.evcharing.databinding.ItemMyBillBinding;
import com.brireria.evcharing.databinding.ItemMyDiscountBinding;
import com.brireria.evcharing.databinding.ItemProblemContentBinding;
import com.brireria.evcharing.databinding.ItemProblemTitleBinding;
import com.brireria.evcharing.databinding.ItemRechargeListBinding;
import com.brireria.evcharing.databinding.ItemSearchBinding;
import com.brireria.evcharing.databinding.ItemTimeIntervalBinding;
import com.brireria.evcharing.databinding.MainStationSelectedBinding;
import com.brireria.evcharing.databinding.ModifyCityActivityBinding;
import com.brireria.evcharing.databinding.ModifyCityApplationingBinding;
import com.brireria.evcharing.databinding.ModifyPasswordActivityBinding;

/**
 * Package-private lookup class with no instance fields, so calls don't depend on each other and
 * may come in any order. Adding a layout means adding a case to getDataBinder and a tag case to
 * getLayoutId, or one of the two lookups will miss it.
 */
class DataBinderMapper {
  /**
   * Declared final static with a constant initializer, so 19 is a compile-time constant that code
   * in this package can read without an instance.
   */
  final static int TARGET_MIN_SDK = 19;
  /**
   * Nothing to set up; every lookup below reads only its arguments, the R.layout constants and the
   * static key table.
   */
  public DataBinderMapper() {
  }

  /**
   * Resolves a single root view to its binding: the layoutId chooses the binding class, and that
   * class's static bind receives the view and the component unchanged. Whatever bind returns is
   * passed straight back. An id not listed gives null, so callers must check for null before use.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A switch can only use R.layout fields as case labels if they are compile-time constant ints.
    // Two layouts with equal ids would fail to compile as duplicate labels, so each id here
    // selects exactly one binding class.
    switch(layoutId) {
        // Example: a view inflated from activity_about with layoutId R.layout.activity_about lands
        // here, and ActivityAboutBinding.bind gets the view and component. Each case block
        // returns, so control never falls through to the next case.
        case  R.layout.activity_about:{
          return ActivityAboutBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_apply:{
          return ActivityApplyBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_bill:{
          return ActivityBillBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_bill_detail:{
          return ActivityBillDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_bill_invoice:{
          return ActivityBillInvoiceBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_bill_rules:{
          return ActivityBillRulesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_calculate_path:{
          return ActivityCalculatePathBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_carnumber:{
          return ActivityCarnumberBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_change_phone:{
          return ActivityChangePhoneBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_charging_details:{
          return ActivityChargingDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_charging_housekeeper:{
          return ActivityChargingHousekeeperBinding.bind(view, bindingComponent);
        }
        // activity_charing_house and activity_charging_housekeeper (two cases down) are separate
        // ids with separate binding classes. Take the names as they are written, since one
        // resource name must not be swapped for the other.
        case  R.layout.activity_charing_house:{
          return ActivityCharingHouseBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_commit_invoice:{
          return ActivityCommitInvoiceBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_create_passwd:{
          return ActivityCreatePasswdBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_discount:{
          return ActivityDiscountBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_discount_children:{
          return ActivityDiscountChildrenBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_edit_info:{
          return ActivityEditInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_first_guide:{
          return ActivityFirstGuideBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_forgot_pass:{
          return ActivityForgotPassBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_help:{
          return ActivityHelpBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_help_problem:{
          return ActivityHelpProblemBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invite:{
          return ActivityInviteBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invoice_detail:{
          return ActivityInvoiceDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invoice_type:{
          return ActivityInvoiceTypeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_lock:{
          return ActivityLockBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_login_by_pass:{
          return ActivityLoginByPassBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_login_by_verify_code:{
          return ActivityLoginByVerifyCodeBinding.bind(view, bindingComponent);
        }
        // Under the tag scheme this id is the one getLayoutId returns for
        // "layout/activity_main_0", so that tag resolved there and passed here binds through
        // ActivityMainBinding.
        case  R.layout.activity_main:{
          return ActivityMainBinding.bind(view, bindingComponent);
        }
        // activity_modiy_passwor, change_paaword_layout and modify_password_activity are three
        // distinct layout ids, each with its own binding class. Renaming one resource also changes
        // its R.layout field and binding class name, so this case and the tag case must both
        // change.
        case  R.layout.activity_modiy_passwor:{
          return ActivityModiyPassworBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_ndiscount_layout:{
          return ActivityNdiscountLayoutBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_new_bill:{
          return ActivityNewBillBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_parking_coupon:{
          return ActivityParkingCouponBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_payment:{
          return ActivityPaymentBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_personal_center:{
          return ActivityPersonalCenterBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_recharge:{
          return ActivityRechargeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_recharge_list:{
          return ActivityRechargeListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_recharge_sucess:{
          return ActivityRechargeSucessBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_recommend:{
          return ActivityRecommendBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_regist:{
          return ActivityRegistBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reset_number:{
          return ActivityResetNumberBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reset_passwd:{
          return ActivityResetPasswdBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_resetcarnumber:{
          return ActivityResetcarnumberBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_scan_success:{
          return ActivityScanSuccessBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_search:{
          return ActivitySearchBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_search_result:{
          return ActivitySearchResultBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_setting:{
          return ActivitySettingBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_wallet:{
          return ActivityWalletBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_web:{
          return ActivityWebBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_zbar_scan:{
          return ActivityZbarScanBinding.bind(view, bindingComponent);
        }
        case  R.layout.change_paaword_layout:{
          return ChangePaawordLayoutBinding.bind(view, bindingComponent);
        }
        case  R.layout.charing_item_bill:{
          return CharingItemBillBinding.bind(view, bindingComponent);
        }
        case  R.layout.chongzhi_sucess_layout:{
          return ChongzhiSucessLayoutBinding.bind(view, bindingComponent);
        }
        // The common_* ids are looked up like any other layout; the mapper does not distinguish
        // shared headers from full screens.
        case  R.layout.common_gray_head:{
          return CommonGrayHeadBinding.bind(view, bindingComponent);
        }
        case  R.layout.common_head_title:{
          return CommonHeadTitleBinding.bind(view, bindingComponent);
        }
        case  R.layout.common_title:{
          return CommonTitleBinding.bind(view, bindingComponent);
        }
        case  R.layout.custom_dialog:{
          return CustomDialogBinding.bind(view, bindingComponent);
        }
        case  R.layout.dialog_active:{
          return DialogActiveBinding.bind(view, bindingComponent);
        }
        case  R.layout.dialog_new_activity:{
          return DialogNewActivityBinding.bind(view, bindingComponent);
        }
        case  R.layout.electric_plie_layout:{
          return ElectricPlieLayoutBinding.bind(view, bindingComponent);
        }
        case  R.layout.exchange_card_acivity:{
          return ExchangeCardAcivityBinding.bind(view, bindingComponent);
        }
        // The fragment_account_invoice_n and _y layouts differ by one letter and have separate
        // bindings; a wrong suffix would bind the view with the other class.
        case  R.layout.fragment_account_invoice_n:{
          return FragmentAccountInvoiceNBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_account_invoice_y:{
          return FragmentAccountInvoiceYBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_bill_finish:{
          return FragmentBillFinishBinding.bind(view, bindingComponent);
        }
        case  R.layout.help_popup:{
          return HelpPopupBinding.bind(view, bindingComponent);
        }
        // item_account_invoice_nn pairs with the tag "layout/item_account_invoice_nn_0", so the
        // doubled letter must appear in both places.
        case  R.layout.item_account_invoice_nn:{
          return ItemAccountInvoiceNnBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_account_invoice_y:{
          return ItemAccountInvoiceYBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_bill_invoice_y:{
          return ItemBillInvoiceYBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_my_bill:{
          return ItemMyBillBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_my_discount:{
          return ItemMyDiscountBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_problem_content:{
          return ItemProblemContentBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_problem_title:{
          return ItemProblemTitleBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_recharge_list:{
          return ItemRechargeListBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_search:{
          return ItemSearchBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_time_interval:{
          return ItemTimeIntervalBinding.bind(view, bindingComponent);
        }
        case  R.layout.main_station_selected:{
          return MainStationSelectedBinding.bind(view, bindingComponent);
        }
        case  R.layout.modify_city_activity:{
          return ModifyCityActivityBinding.bind(view, bindingComponent);
        }
        case  R.layout.modify_city_applationing:{
          return ModifyCityApplationingBinding.bind(view, bindingComponent);
        }
        // Last of the 78 cases; any id after this falls out of the switch to the null return.
        case  R.layout.modify_password_activity:{
          return ModifyPasswordActivityBinding.bind(view, bindingComponent);
        }
    }
    // Reached only when layoutId matched no case, for example 0 from a failed getLayoutId lookup.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. It ignores all three arguments and returns
   * null for any layoutId, so no layout here is bound through an array of roots.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Callers get null here just as they do for an unknown id in the single-view overload.
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id in two steps: a switch on the tag's
   * String.hashCode narrows the choice to one case, and a full equals then confirms the exact
   * text. 0 means "not found", for a null tag, for a hash that matches no case, or for a matching
   * hash whose text differs.
   */
  int getLayoutId(String tag) {
    // hashCode would throw NullPointerException on a null tag, so null is turned into the
    // not-found result first.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters, so the same tag always gives the same code
    // on any run or device, which is what lets fixed case constants work.
    final int code = tag.hashCode();
    // Each case constant is the hashCode of the tag string tested inside it; if a tag is renamed
    // without updating its constant, the switch never reaches the equals check and the lookup
    // returns 0.
    switch(code) {
      // Example: "layout/activity_login_by_pass_0" hashes to this constant, the equals check
      // passes, and R.layout.activity_login_by_pass is returned.
      case -2145890007: {
        if(tag.equals("layout/activity_login_by_pass_0")) {
          return R.layout.activity_login_by_pass;
        }
        // A different string can share a hash with a known tag; equals then fails, and break
        // leaves the switch so the result is 0 rather than a wrong layout.
        break;
      }
      case -2067739293: {
        if(tag.equals("layout/activity_recharge_0")) {
          return R.layout.activity_recharge;
        }
        break;
      }
      case -2033914999: {
        if(tag.equals("layout/activity_parking_coupon_0")) {
          return R.layout.activity_parking_coupon;
        }
        break;
      }
      case -1914386908: {
        if(tag.equals("layout/modify_password_activity_0")) {
          return R.layout.modify_password_activity;
        }
        break;
      }
      case -1875851019: {
        if(tag.equals("layout/activity_reset_number_0")) {
          return R.layout.activity_reset_number;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1770724088: {
        if(tag.equals("layout/activity_invoice_type_0")) {
          return R.layout.activity_invoice_type;
        }
        break;
      }
      case -1651243197: {
        if(tag.equals("layout/activity_discount_children_0")) {
          return R.layout.activity_discount_children;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return R.layout.activity_web;
        }
        break;
      }
      case -1578315484: {
        if(tag.equals("layout/help_popup_0")) {
          return R.layout.help_popup;
        }
        break;
      }
      case -1477233358: {
        if(tag.equals("layout/activity_regist_0")) {
          return R.layout.activity_regist;
        }
        break;
      }
      case -1459894233: {
        if(tag.equals("layout/item_bill_invoice_y_0")) {
          return R.layout.item_bill_invoice_y;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1372797260: {
        if(tag.equals("layout/activity_apply_0")) {
          return R.layout.activity_apply;
        }
        break;
      }
      case -1325310118: {
        if(tag.equals("layout/activity_search_result_0")) {
          return R.layout.activity_search_result;
        }
        break;
      }
      case -1310718574: {
        if(tag.equals("layout/fragment_bill_finish_0")) {
          return R.layout.fragment_bill_finish;
        }
        break;
      }
      case -1263284675: {
        if(tag.equals("layout/modify_city_applationing_0")) {
          return R.layout.modify_city_applationing;
        }
        break;
      }
      // Tags that differ in one character near the end get nearby codes. Here "n" (110) and "y"
      // (121) differ by 11 and are followed by two characters, so the hash gap is 11 × 31² =
      // 10571. That matches -1202720303 + 10571 = -1202709732 in the next case.
      case -1202720303: {
        if(tag.equals("layout/fragment_account_invoice_n_0")) {
          return R.layout.fragment_account_invoice_n;
        }
        break;
      }
      // Same-length sibling of the tag above; the equals check still separates the two if their
      // hashes ever met.
      case -1202709732: {
        if(tag.equals("layout/fragment_account_invoice_y_0")) {
          return R.layout.fragment_account_invoice_y;
        }
        break;
      }
      case -1172700204: {
        if(tag.equals("layout/chongzhi_sucess_layout_0")) {
          return R.layout.chongzhi_sucess_layout;
        }
        break;
      }
      case -1129733285: {
        if(tag.equals("layout/activity_change_phone_0")) {
          return R.layout.activity_change_phone;
        }
        break;
      }
      case -1114771377: {
        if(tag.equals("layout/activity_bill_detail_0")) {
          return R.layout.activity_bill_detail;
        }
        break;
      }
      case -1052480221: {
        if(tag.equals("layout/activity_carnumber_0")) {
          return R.layout.activity_carnumber;
        }
        break;
      }
      case -899635380: {
        if(tag.equals("layout/charing_item_bill_0")) {
          return R.layout.charing_item_bill;
        }
        break;
      }
      case -740906647: {
        if(tag.equals("layout/dialog_active_0")) {
          return R.layout.dialog_active;
        }
        break;
      }
      case -672285590: {
        if(tag.equals("layout/activity_resetcarnumber_0")) {
          return R.layout.activity_resetcarnumber;
        }
        break;
      }
      case -606698637: {
        if(tag.equals("layout/activity_forgot_pass_0")) {
          return R.layout.activity_forgot_pass;
        }
        break;
      }
      case -536882435: {
        if(tag.equals("layout/activity_scan_success_0")) {
          return R.layout.activity_scan_success;
        }
        break;
      }
      case -462664459: {
        if(tag.equals("layout/activity_wallet_0")) {
          return R.layout.activity_wallet;
        }
        break;
      }
      case -413897030: {
        if(tag.equals("layout/activity_personal_center_0")) {
          return R.layout.activity_personal_center;
        }
        break;
      }
      case -298979144: {
        if(tag.equals("layout/exchange_card_acivity_0")) {
          return R.layout.exchange_card_acivity;
        }
        break;
      }
      case -258036738: {
        if(tag.equals("layout/item_my_discount_0")) {
          return R.layout.item_my_discount;
        }
        break;
      }
      case -241980027: {
        if(tag.equals("layout/electric_plie_layout_0")) {
          return R.layout.electric_plie_layout;
        }
        break;
      }
      case -199373023: {
        if(tag.equals("layout/activity_commit_invoice_0")) {
          return R.layout.activity_commit_invoice;
        }
        break;
      }
      case -162342334: {
        if(tag.equals("layout/activity_new_bill_0")) {
          return R.layout.activity_new_bill;
        }
        break;
      }
      case -155606011: {
        if(tag.equals("layout/activity_invite_0")) {
          return R.layout.activity_invite;
        }
        break;
      }
      case -80769502: {
        if(tag.equals("layout/activity_modiy_passwor_0")) {
          return R.layout.activity_modiy_passwor;
        }
        break;
      }
      case 35466417: {
        if(tag.equals("layout/activity_bill_invoice_0")) {
          return R.layout.activity_bill_invoice;
        }
        break;
      }
      case 44085662: {
        if(tag.equals("layout/common_gray_head_0")) {
          return R.layout.common_gray_head;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 116308035: {
        if(tag.equals("layout/activity_bill_0")) {
          return R.layout.activity_bill;
        }
        break;
      }
      case 125011325: {
        if(tag.equals("layout/activity_discount_0")) {
          return R.layout.activity_discount;
        }
        break;
      }
      case 199950941: {
        if(tag.equals("layout/activity_help_problem_0")) {
          return R.layout.activity_help_problem;
        }
        break;
      }
      case 284392701: {
        if(tag.equals("layout/activity_help_0")) {
          return R.layout.activity_help;
        }
        break;
      }
      case 407871591: {
        if(tag.equals("layout/activity_lock_0")) {
          return R.layout.activity_lock;
        }
        break;
      }
      // Round trip: this returns R.layout.activity_main, and passing that id to getDataBinder
      // reaches the ActivityMainBinding case.
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case 449285872: {
        if(tag.equals("layout/activity_charging_details_0")) {
          return R.layout.activity_charging_details;
        }
        break;
      }
      case 458772704: {
        if(tag.equals("layout/item_search_0")) {
          return R.layout.item_search;
        }
        break;
      }
      case 564195106: {
        if(tag.equals("layout/custom_dialog_0")) {
          return R.layout.custom_dialog;
        }
        break;
      }
      case 580558873: {
        if(tag.equals("layout/common_head_title_0")) {
          return R.layout.common_head_title;
        }
        break;
      }
      case 632221895: {
        if(tag.equals("layout/activity_create_passwd_0")) {
          return R.layout.activity_create_passwd;
        }
        break;
      }
      case 721428829: {
        if(tag.equals("layout/activity_login_by_verify_code_0")) {
          return R.layout.activity_login_by_verify_code;
        }
        break;
      }
      case 740281794: {
        if(tag.equals("layout/activity_recharge_sucess_0")) {
          return R.layout.activity_recharge_sucess;
        }
        break;
      }
      case 824129651: {
        if(tag.equals("layout/activity_first_guide_0")) {
          return R.layout.activity_first_guide;
        }
        break;
      }
      case 861983007: {
        if(tag.equals("layout/activity_invoice_detail_0")) {
          return R.layout.activity_invoice_detail;
        }
        break;
      }
      case 1055931164: {
        if(tag.equals("layout/item_account_invoice_nn_0")) {
          return R.layout.item_account_invoice_nn;
        }
        break;
      }
      case 1083537590: {
        if(tag.equals("layout/activity_ndiscount_layout_0")) {
          return R.layout.activity_ndiscount_layout;
        }
        break;
      }
      case 1227562762: {
        if(tag.equals("layout/activity_reset_passwd_0")) {
          return R.layout.activity_reset_passwd;
        }
        break;
      }
      case 1285668364: {
        if(tag.equals("layout/activity_payment_0")) {
          return R.layout.activity_payment;
        }
        break;
      }
      case 1333719552: {
        if(tag.equals("layout/item_recharge_list_0")) {
          return R.layout.item_recharge_list;
        }
        break;
      }
      case 1339570609: {
        if(tag.equals("layout/dialog_new_activity_0")) {
          return R.layout.dialog_new_activity;
        }
        break;
      }
      case 1510442876: {
        if(tag.equals("layout/activity_recharge_list_0")) {
          return R.layout.activity_recharge_list;
        }
        break;
      }
      case 1527932579: {
        if(tag.equals("layout/item_problem_content_0")) {
          return R.layout.item_problem_content;
        }
        break;
      }
      case 1533085012: {
        if(tag.equals("layout/modify_city_activity_0")) {
          return R.layout.modify_city_activity;
        }
        break;
      }
      case 1536390441: {
        if(tag.equals("layout/activity_zbar_scan_0")) {
          return R.layout.activity_zbar_scan;
        }
        break;
      }
      case 1554753026: {
        if(tag.equals("layout/activity_recommend_0")) {
          return R.layout.activity_recommend;
        }
        break;
      }
      case 1617563835: {
        if(tag.equals("layout/activity_bill_rules_0")) {
          return R.layout.activity_bill_rules;
        }
        break;
      }
      case 1747139386: {
        if(tag.equals("layout/common_title_0")) {
          return R.layout.common_title;
        }
        break;
      }
      case 1837482522: {
        if(tag.equals("layout/activity_calculate_path_0")) {
          return R.layout.activity_calculate_path;
        }
        break;
      }
      case 1859007234: {
        if(tag.equals("layout/item_problem_title_0")) {
          return R.layout.item_problem_title;
        }
        break;
      }
      case 1859540297: {
        if(tag.equals("layout/activity_edit_info_0")) {
          return R.layout.activity_edit_info;
        }
        break;
      }
      case 1860912964: {
        if(tag.equals("layout/item_my_bill_0")) {
          return R.layout.item_my_bill;
        }
        break;
      }
      case 1891230849: {
        if(tag.equals("layout/item_time_interval_0")) {
          return R.layout.item_time_interval;
        }
        break;
      }
      case 1950898291: {
        if(tag.equals("layout/activity_charing_house_0")) {
          return R.layout.activity_charing_house;
        }
        break;
      }
      case 1996110912: {
        if(tag.equals("layout/activity_charging_housekeeper_0")) {
          return R.layout.activity_charging_housekeeper;
        }
        break;
      }
      case 2036069336: {
        if(tag.equals("layout/main_station_selected_0")) {
          return R.layout.main_station_selected;
        }
        break;
      }
      case 2040025130: {
        if(tag.equals("layout/change_paaword_layout_0")) {
          return R.layout.change_paaword_layout;
        }
        break;
      }
      // Last of the 78 tag cases; if its equals check fails, control breaks to the final return.
      case 2112282335: {
        if(tag.equals("layout/item_account_invoice_y_0")) {
          return R.layout.item_account_invoice_y;
        }
        break;
      }
    }
    // Single exit for every miss, so callers can treat 0 as "no such layout".
    return 0;
  }

  /**
   * Converts a binding-variable id into its name by indexing the key table. The ids are array
   * positions: 0 gives "_all", 3 gives "clickHandler", 20 gives "user". Any id outside 0 to 20
   * gives null.
   */
  String convertBrIdToString(int id) {
    // The check is on both ends; a negative id or one at or past the table length (21) returns
    // null instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // In range, the name is read straight from the table, so an id's meaning depends only on its
    // position in sKeys.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder, so the table is built when InnerBrLookup is first used, on the first
   * in-range read in convertBrIdToString, and not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * 21 names sorted in ascending character order, with "_all" first since '_' sorts before
     * lowercase letters. Because ids are positions, inserting or removing a name shifts the id of
     * every name after it, so the table and the ids that refer to it must change together.
     */
    static String[] sKeys = new String[]{
            "_all",
            "bill",
            "charge",
            "clickHandler",
            "content",
            "contentvm",
            "data",
            "dialogClickListener",
            "dialogMessage",
            "dialogTitle",
            "discount",
            "drawableClickHandler",
            "handler",
            "invoice",
            "isLogin",
            "money",
            "name",
            "payClickHandler",
            "status",
            "titlevm",
            "user"};
  }
}
