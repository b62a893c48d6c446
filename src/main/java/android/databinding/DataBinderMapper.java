/*
 * Converts between Android layout resources and the data-binding classes that wrap them, in both
 * directions the data binding library needs. getLayoutId turns a root-view tag of the form
 * "layout/<name>_0" into that layout's resource id, and getDataBinder turns such an id plus an
 * inflated root view into a ViewDataBinding by calling that layout's static bind method.
 * convertBrIdToString maps a numeric bindable-property id back to its name through a fixed string
 * table held in a nested class. The mapper keeps no per-instance state, so one instance can serve
 * any number of calls in any order. The id-to-binding switch and the tag-to-id switch each hold
 * 153 cases, covering layouts of the app and of several library modules.
 */
package android.databinding;

import android.view.View;

import com.telvovan.fastloan.R;
import com.telvovan.fastloan.databinding.ActivityConcessionBinding;
import com.telvovan.fastloan.databinding.ActivityConcessionDetailBinding;
import com.telvovan.fastloan.databinding.ActivityForgetLoginPwdPhoneBinding;
import com.telvovan.fastloan.databinding.ActivityForgetLoginPwdSettingBinding;
import com.telvovan.fastloan.databinding.ActivityForgetLoginPwdVerifyBinding;
import com.telvovan.fastloan.databinding.ActivityLoginBinding;
import com.telvovan.fastloan.databinding.ActivityMainBinding;
import com.telvovan.fastloan.databinding.ActivityNewsBinding;
import com.telvovan.fastloan.databinding.ActivityNewsDetailBinding;
import com.telvovan.fastloan.databinding.ActivityPersonalInfoBinding;
import com.telvovan.fastloan.databinding.ActivityRegisterFlowBinding;
import com.telvovan.fastloan.databinding.ActivityRegisterPhoneBinding;
import com.telvovan.fastloan.databinding.ActivityRegisterPwdSettingBinding;
import com.telvovan.fastloan.databinding.ActivityRegisterVerifyCodeBinding;
import com.telvovan.fastloan.databinding.ActivityRepaymentStayBinding;
import com.telvovan.fastloan.databinding.ActivitySettingBinding;
import com.telvovan.fastloan.databinding.ActivitySplashBinding;
import com.telvovan.fastloan.databinding.ActivityTickerGuideBinding;
import com.telvovan.fastloan.databinding.ActivityUpdatePasswordBinding;
import com.telvovan.fastloan.databinding.FragmentAddressChangeBinding;
import com.telvovan.fastloan.databinding.FragmentApplyNameAuthResultBinding;
import com.telvovan.fastloan.databinding.FragmentMineBinding;
import com.telvovan.fastloan.databinding.FragmentRepayMoneyNoBinding;
import com.telvovan.fastloan.databinding.FragmentRepaymentBinding;
import com.telvovan.fastloan.databinding.FragmentRepaymentMonthBinding;
import com.telvovan.fastloan.databinding.FragmentRepaymentRealBinding;
import com.telvovan.fastloan.databinding.FragmentRepaymentUnloginBinding;
import com.telvovan.fastloan.databinding.FragmentRepaymentUnnameBinding;
import com.telvovan.fastloan.databinding.FragmentRepaymentWeekBinding;
import com.telvovan.fastloan.databinding.HeaderRepaymentListBinding;
import com.telvovan.fastloan.databinding.ItemListAddressChangeBinding;
import com.telvovan.fastloan.databinding.ItemNewsBinding;
import com.telvovan.fastloan.databinding.ItemProductListBinding;
import com.telvovan.fastloan.databinding.PopupConcessionBinding;
import com.telvovan.fastloan.databinding.ViewLoginUsericonBinding;
import com.telvovan.fastloan.databinding.ViewUnloginUsericonBinding;
import com.telvovan.fastloan.databinding.ViewVerifyCodeBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityAddressLocationBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityAllAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityApplyResultBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityBorrowFaceBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityCreditWebBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityFastApplyPersonalAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityFastApplyYysAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityFastApplyZhimaAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityIdcardPersonAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityIdcardRepaymentAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityIdentityCompleteBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityIdentityUpgradeBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityJingDongBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityMapPoiBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityMapPoiSearchBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityPhoneChangeBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityRelativeBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityTaoBaoBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityUpdateUserinfoBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityZhiFuBaoBinding;
import com.telvovan.libcredit.databinding.LibcreditActivityZhimaFailedBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyFaceAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyFaceAuthRhBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyIdAuthNameBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyIdAuthOcrBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyIdAuthOcrRhBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyNameAuthResultBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentApplyPersonalAuthRhBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentCreditCardBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentFastApplyPersonalAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentFastApplyYunyingshangAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentFastApplyZhimaAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentIdentityUpgradeBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentMortgageContactPersonBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentNewNameAuthBinding;
import com.telvovan.libcredit.databinding.LibcreditFragmentZhimaResultBinding;
import com.telvovan.libcredit.databinding.LibcreditItemListPhoneBinding;
import com.telvovan.libcredit.databinding.LibcreditItemListPhoneHeadBinding;
import com.telvovan.login.databinding.WdActivityForgetCheckIdcardBinding;
import com.telvovan.login.databinding.WdActivityForgetPasswordBinding;
import com.telvovan.login.databinding.WdActivityForgetSetPasswordBinding;
import com.telvovan.login.databinding.WdActivityLoginBinding;
import com.telvovan.login.databinding.WdActivityModifyPasswordBinding;
import com.telvovan.login.databinding.WdActivityOneKeyLoginBinding;
import com.telvovan.login.databinding.WdActivityRegisterBinding;
import com.telvovan.login.databinding.WdActivityRegisterSetPasswordBinding;
import com.telvovan.login.databinding.WdActivityWebViewBinding;
import com.telvovan.login.databinding.WdDialogTipsBinding;
import com.telvovan.login.databinding.WdFragmentImagecodeVerifyBinding;
import com.telvovan.modulebaiduai.databinding.ActivityChatBinding;
import com.telvovan.modulebaiduai.databinding.ActivityChoosePicBinding;
import com.telvovan.modulebaiduai.databinding.ActivityOnlineChatBinding;
import com.telvovan.modulebaiduai.databinding.ActivityPicDetailBinding;
import com.telvovan.modulebaiduai.databinding.ViewChatExitBinding;
import com.telvovan.modulebaiduai.databinding.ViewFeedbackBinding;
import com.telvovan.modulebaiduai.databinding.ViewFilterBinding;
import com.telvovan.modulebaiduai.databinding.ViewServicePhoneBinding;
import com.telvovan.modulebaiduai.databinding.ViewUsefulQuestionBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityApplyLimitBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityBorrowHomeBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityFastBorrowBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityFastBorrowCompleteBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityFastBorrowConfirmBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityFastLinkmanConfirmBinding;
import com.telvovan.modulemicronloan.databinding.MicronActivityTickerSuccessBinding;
import com.telvovan.modulemicronloan.databinding.MicronFragmentBorrowApplyBinding;
import com.telvovan.modulemicronloan.databinding.MicronFragmentBorrowUncreditBinding;
import com.telvovan.modulemicronloan.databinding.MicronItemConcessionDetailBinding;
import com.telvovan.modulemicronloan.databinding.MicronPopupConcessionBinding;
import com.zalbelor.commonreslib.databinding.ActivityAddBankBinding;
import com.zalbelor.commonreslib.databinding.ActivityBankCallServiceBinding;
import com.zalbelor.commonreslib.databinding.ActivityDepositFailedBinding;
import com.zalbelor.commonreslib.databinding.ActivityDepositHandleBinding;
import com.zalbelor.commonreslib.databinding.ActivityDepositOkBinding;
import com.zalbelor.commonreslib.databinding.ActivityDepositWebBinding;
import com.zalbelor.commonreslib.databinding.ActivityFeedbackBinding;
import com.zalbelor.commonreslib.databinding.ActivityHelpWebBinding;
import com.zalbelor.commonreslib.databinding.ActivityHomebankcardBinding;
import com.zalbelor.commonreslib.databinding.ActivityLenderChangeRecordBinding;
import com.zalbelor.commonreslib.databinding.ActivityLoanHistoryBinding;
import com.zalbelor.commonreslib.databinding.ActivityMyBankBinding;
import com.zalbelor.commonreslib.databinding.ActivityMyBankConfirmBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentDetailBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentDetailHeaderBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentHistoryBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentHistoryDetailBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentHistoryDetailListBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentPlanBinding;
import com.zalbelor.commonreslib.databinding.ActivityRepaymentSuccessBinding;
import com.zalbelor.commonreslib.databinding.ActivityVerifyIdcardBinding;
import com.zalbelor.commonreslib.databinding.ActivityWebBinding;
import com.zalbelor.commonreslib.databinding.DialogRepaymentPayBinding;
import com.zalbelor.commonreslib.databinding.DomiViewRepayDetailBinding;
import com.zalbelor.commonreslib.databinding.FragmentAptitudeBinding;
import com.zalbelor.commonreslib.databinding.FragmentManagerMoneyBinding;
import com.zalbelor.commonreslib.databinding.FragmentRepayMoneyDetailBinding;
import com.zalbelor.commonreslib.databinding.ItemLenderChangeRecordListBinding;
import com.zalbelor.commonreslib.databinding.ItemListLoanHistoryBinding;
import com.zalbelor.commonreslib.databinding.ItemListLoanScheduleBinding;
import com.zalbelor.commonreslib.databinding.ItemListRepaymentHistoryBinding;
import com.zalbelor.commonreslib.databinding.ItemListRepaymentHistoryDetailListBinding;
import com.zalbelor.commonreslib.databinding.ItemListRepaymentStayBinding;
import com.zalbelor.commonreslib.databinding.ItemRepaymentDetailTimeBinding;
import com.zalbelor.commonreslib.databinding.ItemRepaymentPlanBinding;
import com.zalbelor.commonreslib.databinding.ItemTickerDetailBinding;
import com.zalbelor.commonreslib.databinding.PopLoanHistoryTitleBinding;
import com.zalbelor.commonreslib.databinding.PopLoanScheduleTitleBinding;
import com.zalbelor.commonreslib.databinding.ViewCashBinding;
import com.zalbelor.commonreslib.databinding.ViewListPopwindowBinding;
import com.zalbelor.commonreslib.databinding.ViewPayConfirmBinding;
import com.zalbelor.commonreslib.databinding.ViewPreviewDetailBinding;
import com.zalbelor.commonreslib.databinding.ViewPurposeBinding;
import com.zalbelor.commonreslib.databinding.ViewRightFilterBinding;
import com.zalbelor.commonreslib.databinding.ViewShareDialogBinding;
import com.tortevex.corelib.databinding.ActivityBaseBinding;
import com.tortevex.corelib.databinding.FragmentBaseBinding;

/**
 * The class sits in the android.databinding package and is package-private, as are getLayoutId,
 * convertBrIdToString and the View[] overload of getDataBinder. Only classes in that same package
 * can reach those members. Moving the class to another package, or narrowing the public members,
 * would cut off any caller in that package.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so Java copies the
   * value 16 into any class that reads it. Changing it here only reaches those readers once they
   * are recompiled as well.
   */
  final static int TARGET_MIN_SDK = 16;

  /**
   * Nothing is set up here because the class has no instance fields. Every instance behaves
   * identically, and creating one costs nothing beyond the object itself.
   */
  public DataBinderMapper() {
  }

  // Creates the binding that belongs to the given layout resource, or null for an unknown layout.
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case label is a layout id that must be a compile-time constant, and Java rejects two
    // labels with the same value. Two layouts resolving to one id would therefore stop this method
    // from compiling rather than silently picking one. Every branch returns at once, so no case
    // falls through into the next.
    switch(layoutId) {
      // Worked example: a root view inflated from activity_add_bank arrives with layoutId equal to
      // R.layout.activity_add_bank and leaves as the result of ActivityAddBankBinding.bind(view,
      // bindingComponent). The view and the component are handed to bind exactly as received; this
      // method neither checks nor wraps them.
      case R.layout.activity_add_bank:
        return ActivityAddBankBinding.bind(view, bindingComponent);
      // Cases are listed in alphabetical order of layout name, with one exception in the class
      // used for the id (see the wd_activity_web_view case). The order has no effect on which
      // branch runs and only helps a maintainer find the spot for a new layout. A new data-bound
      // layout also needs its binding class imported above and a matching tag case in getLayoutId.
      case R.layout.activity_bank_call_service:
        return ActivityBankCallServiceBinding.bind(view, bindingComponent);
      // ActivityBaseBinding is imported from a different databinding package than most of the
      // activity_ bindings around it, yet its id is read from the same R class. That R class holds
      // ids for layouts from all the modules shown here, which is why one switch can cover every
      // module.
      case R.layout.activity_base:
        return ActivityBaseBinding.bind(view, bindingComponent);
      // activity_chat and activity_choose_pic bind through classes from another module's
      // databinding package, although their names look like the app's own activity_ layouts. The
      // import list, not the layout prefix, fixes which package each simple class name means. Java
      // rejects two single-type imports with the same simple name, so no two bound layouts here
      // can share a binding class name.
      case R.layout.activity_chat:
        return ActivityChatBinding.bind(view, bindingComponent);
      case R.layout.activity_choose_pic:
        return ActivityChoosePicBinding.bind(view, bindingComponent);
      // The binding class name follows from the layout name: drop the underscores, capitalise each
      // word and append Binding. Worked example: activity_concession becomes
      // ActivityConcessionBinding, and activity_repayment_history_detail_list becomes
      // ActivityRepaymentHistoryDetailListBinding. A new case can be written the same way.
      case R.layout.activity_concession:
        return ActivityConcessionBinding.bind(view, bindingComponent);
      case R.layout.activity_concession_detail:
        return ActivityConcessionDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_deposit_failed:
        return ActivityDepositFailedBinding.bind(view, bindingComponent);
      case R.layout.activity_deposit_handle:
        return ActivityDepositHandleBinding.bind(view, bindingComponent);
      case R.layout.activity_deposit_ok:
        return ActivityDepositOkBinding.bind(view, bindingComponent);
      case R.layout.activity_deposit_web:
        return ActivityDepositWebBinding.bind(view, bindingComponent);
      case R.layout.activity_feedback:
        return ActivityFeedbackBinding.bind(view, bindingComponent);
      case R.layout.activity_forget_login_pwd_phone:
        return ActivityForgetLoginPwdPhoneBinding.bind(view, bindingComponent);
      case R.layout.activity_forget_login_pwd_setting:
        return ActivityForgetLoginPwdSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_forget_login_pwd_verify:
        return ActivityForgetLoginPwdVerifyBinding.bind(view, bindingComponent);
      case R.layout.activity_help_web:
        return ActivityHelpWebBinding.bind(view, bindingComponent);
      case R.layout.activity_homebankcard:
        return ActivityHomebankcardBinding.bind(view, bindingComponent);
      case R.layout.activity_lender_change_record:
        return ActivityLenderChangeRecordBinding.bind(view, bindingComponent);
      case R.layout.activity_loan_history:
        return ActivityLoanHistoryBinding.bind(view, bindingComponent);
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, bindingComponent);
      case R.layout.activity_my_bank:
        return ActivityMyBankBinding.bind(view, bindingComponent);
      case R.layout.activity_my_bank_confirm:
        return ActivityMyBankConfirmBinding.bind(view, bindingComponent);
      case R.layout.activity_news:
        return ActivityNewsBinding.bind(view, bindingComponent);
      case R.layout.activity_news_detail:
        return ActivityNewsDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_online_chat:
        return ActivityOnlineChatBinding.bind(view, bindingComponent);
      case R.layout.activity_personal_info:
        return ActivityPersonalInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_pic_detail:
        return ActivityPicDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_register_flow:
        return ActivityRegisterFlowBinding.bind(view, bindingComponent);
      case R.layout.activity_register_phone:
        return ActivityRegisterPhoneBinding.bind(view, bindingComponent);
      case R.layout.activity_register_pwd_setting:
        return ActivityRegisterPwdSettingBinding.bind(view, bindingComponent);
      case R.layout.activity_register_verify_code:
        return ActivityRegisterVerifyCodeBinding.bind(view, bindingComponent);
      // The header layout here is an ordinary case like any other. The mapper gives no meaning to
      // words such as header, detail or list inside a name; only the exact id selects the branch.
      case R.layout.activity_repayment_detail:
        return ActivityRepaymentDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_detail_header:
        return ActivityRepaymentDetailHeaderBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_history:
        return ActivityRepaymentHistoryBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_history_detail:
        return ActivityRepaymentHistoryDetailBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_history_detail_list:
        return ActivityRepaymentHistoryDetailListBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_plan:
        return ActivityRepaymentPlanBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_stay:
        return ActivityRepaymentStayBinding.bind(view, bindingComponent);
      case R.layout.activity_repayment_success:
        return ActivityRepaymentSuccessBinding.bind(view, bindingComponent);
      case R.layout.activity_setting:
        return ActivitySettingBinding.bind(view, bindingComponent);
      case R.layout.activity_splash:
        return ActivitySplashBinding.bind(view, bindingComponent);
      case R.layout.activity_ticker_guide:
        return ActivityTickerGuideBinding.bind(view, bindingComponent);
      case R.layout.activity_update_password:
        return ActivityUpdatePasswordBinding.bind(view, bindingComponent);
      case R.layout.activity_verify_idcard:
        return ActivityVerifyIdcardBinding.bind(view, bindingComponent);
      case R.layout.activity_web:
        return ActivityWebBinding.bind(view, bindingComponent);
      // Dialog, popup, header, item and plain view layouts take the same path as activity and
      // fragment layouts. The method looks at nothing but the id, so the kind of screen a layout
      // serves makes no difference here.
      case R.layout.dialog_repayment_pay:
        return DialogRepaymentPayBinding.bind(view, bindingComponent);
      case R.layout.domi_view_repay_detail:
        return DomiViewRepayDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_address_change:
        return FragmentAddressChangeBinding.bind(view, bindingComponent);
      // fragment_apply_name_auth_result and libcredit_fragment_apply_name_auth_result are separate
      // layouts with separate ids and separate binding classes. A case for one never handles the
      // other, so edits must target the exact layout name.
      case R.layout.fragment_apply_name_auth_result:
        return FragmentApplyNameAuthResultBinding.bind(view, bindingComponent);
      case R.layout.fragment_aptitude:
        return FragmentAptitudeBinding.bind(view, bindingComponent);
      // fragment_base, like activity_base, binds through a class from the same separate package.
      // Its id is still the one from the shared R class.
      case R.layout.fragment_base:
        return FragmentBaseBinding.bind(view, bindingComponent);
      case R.layout.fragment_manager_money:
        return FragmentManagerMoneyBinding.bind(view, bindingComponent);
      case R.layout.fragment_mine:
        return FragmentMineBinding.bind(view, bindingComponent);
      case R.layout.fragment_repay_money_detail:
        return FragmentRepayMoneyDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_repay_money_no:
        return FragmentRepayMoneyNoBinding.bind(view, bindingComponent);
      case R.layout.fragment_repayment:
        return FragmentRepaymentBinding.bind(view, bindingComponent);
      case R.layout.fragment_repayment_month:
        return FragmentRepaymentMonthBinding.bind(view, bindingComponent);
      case R.layout.fragment_repayment_real:
        return FragmentRepaymentRealBinding.bind(view, bindingComponent);
      case R.layout.fragment_repayment_unlogin:
        return FragmentRepaymentUnloginBinding.bind(view, bindingComponent);
      case R.layout.fragment_repayment_unname:
        return FragmentRepaymentUnnameBinding.bind(view, bindingComponent);
      case R.layout.fragment_repayment_week:
        return FragmentRepaymentWeekBinding.bind(view, bindingComponent);
      case R.layout.header_repayment_list:
        return HeaderRepaymentListBinding.bind(view, bindingComponent);
      // Item layouts used as list rows are matched here in the same way as whole screens. Each
      // call handles exactly the one root view passed in.
      case R.layout.item_lender_change_record_list:
        return ItemLenderChangeRecordListBinding.bind(view, bindingComponent);
      case R.layout.item_list_address_change:
        return ItemListAddressChangeBinding.bind(view, bindingComponent);
      case R.layout.item_list_loan_history:
        return ItemListLoanHistoryBinding.bind(view, bindingComponent);
      case R.layout.item_list_loan_schedule:
        return ItemListLoanScheduleBinding.bind(view, bindingComponent);
      case R.layout.item_list_repayment_history:
        return ItemListRepaymentHistoryBinding.bind(view, bindingComponent);
      case R.layout.item_list_repayment_history_detail_list:
        return ItemListRepaymentHistoryDetailListBinding.bind(view, bindingComponent);
      case R.layout.item_list_repayment_stay:
        return ItemListRepaymentStayBinding.bind(view, bindingComponent);
      case R.layout.item_news:
        return ItemNewsBinding.bind(view, bindingComponent);
      case R.layout.item_product_list:
        return ItemProductListBinding.bind(view, bindingComponent);
      case R.layout.item_repayment_detail_time:
        return ItemRepaymentDetailTimeBinding.bind(view, bindingComponent);
      case R.layout.item_repayment_plan:
        return ItemRepaymentPlanBinding.bind(view, bindingComponent);
      case R.layout.item_ticker_detail:
        return ItemTickerDetailBinding.bind(view, bindingComponent);
      // From this case through libcredit_item_list_phone_head, every layout carries the libcredit_
      // prefix. Their binding classes come from one separate databinding package imported above,
      // while the ids are still taken from the shared R class.
      case R.layout.libcredit_activity_address_location:
        return LibcreditActivityAddressLocationBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_all_auth:
        return LibcreditActivityAllAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_apply_result:
        return LibcreditActivityApplyResultBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_borrow_face:
        return LibcreditActivityBorrowFaceBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_credit_web:
        return LibcreditActivityCreditWebBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_fast_apply_personal_auth:
        return LibcreditActivityFastApplyPersonalAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_fast_apply_yys_auth:
        return LibcreditActivityFastApplyYysAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_fast_apply_zhima_auth:
        return LibcreditActivityFastApplyZhimaAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_idcard_person_auth:
        return LibcreditActivityIdcardPersonAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_idcard_repayment_auth:
        return LibcreditActivityIdcardRepaymentAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_identity_complete:
        return LibcreditActivityIdentityCompleteBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_identity_upgrade:
        return LibcreditActivityIdentityUpgradeBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_jing_dong:
        return LibcreditActivityJingDongBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_map_poi:
        return LibcreditActivityMapPoiBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_map_poi_search:
        return LibcreditActivityMapPoiSearchBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_phone_change:
        return LibcreditActivityPhoneChangeBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_relative:
        return LibcreditActivityRelativeBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_tao_bao:
        return LibcreditActivityTaoBaoBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_update_userinfo:
        return LibcreditActivityUpdateUserinfoBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_zhi_fu_bao:
        return LibcreditActivityZhiFuBaoBinding.bind(view, bindingComponent);
      case R.layout.libcredit_activity_zhima_failed:
        return LibcreditActivityZhimaFailedBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_face_auth:
        return LibcreditFragmentApplyFaceAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_face_auth_rh:
        return LibcreditFragmentApplyFaceAuthRhBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_id_auth_name:
        return LibcreditFragmentApplyIdAuthNameBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_id_auth_ocr:
        return LibcreditFragmentApplyIdAuthOcrBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_id_auth_ocr_rh:
        return LibcreditFragmentApplyIdAuthOcrRhBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_name_auth_result:
        return LibcreditFragmentApplyNameAuthResultBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_apply_personal_auth_rh:
        return LibcreditFragmentApplyPersonalAuthRhBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_credit_card:
        return LibcreditFragmentCreditCardBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_fast_apply_personal_auth:
        return LibcreditFragmentFastApplyPersonalAuthBinding.bind(view, bindingComponent);
      // Each fast-apply layout has its own binding class, and the activity and fragment variants
      // are distinct layouts with distinct ids. The fragment layout here pairs with
      // FragmentFastApplyYunyingshangAuthBinding, not with the activity's yys class.
      case R.layout.libcredit_fragment_fast_apply_yunyingshang_auth:
        return LibcreditFragmentFastApplyYunyingshangAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_fast_apply_zhima_auth:
        return LibcreditFragmentFastApplyZhimaAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_identity_upgrade:
        return LibcreditFragmentIdentityUpgradeBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_mortgage_contact_person:
        return LibcreditFragmentMortgageContactPersonBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_new_name_auth:
        return LibcreditFragmentNewNameAuthBinding.bind(view, bindingComponent);
      case R.layout.libcredit_fragment_zhima_result:
        return LibcreditFragmentZhimaResultBinding.bind(view, bindingComponent);
      case R.layout.libcredit_item_list_phone:
        return LibcreditItemListPhoneBinding.bind(view, bindingComponent);
      case R.layout.libcredit_item_list_phone_head:
        return LibcreditItemListPhoneHeadBinding.bind(view, bindingComponent);
      // From here through micron_popup_concession, every layout carries the micron_ prefix and
      // binds through classes from another module's package. micron_popup_concession and
      // popup_concession further down are two different layouts, each with its own binding class.
      case R.layout.micron_activity_apply_limit:
        return MicronActivityApplyLimitBinding.bind(view, bindingComponent);
      case R.layout.micron_activity_borrow_home:
        return MicronActivityBorrowHomeBinding.bind(view, bindingComponent);
      case R.layout.micron_activity_fast_borrow:
        return MicronActivityFastBorrowBinding.bind(view, bindingComponent);
      case R.layout.micron_activity_fast_borrow_complete:
        return MicronActivityFastBorrowCompleteBinding.bind(view, bindingComponent);
      case R.layout.micron_activity_fast_borrow_confirm:
        return MicronActivityFastBorrowConfirmBinding.bind(view, bindingComponent);
      case R.layout.micron_activity_fast_linkman_confirm:
        return MicronActivityFastLinkmanConfirmBinding.bind(view, bindingComponent);
      case R.layout.micron_activity_ticker_success:
        return MicronActivityTickerSuccessBinding.bind(view, bindingComponent);
      case R.layout.micron_fragment_borrow_apply:
        return MicronFragmentBorrowApplyBinding.bind(view, bindingComponent);
      case R.layout.micron_fragment_borrow_uncredit:
        return MicronFragmentBorrowUncreditBinding.bind(view, bindingComponent);
      case R.layout.micron_item_concession_detail:
        return MicronItemConcessionDetailBinding.bind(view, bindingComponent);
      case R.layout.micron_popup_concession:
        return MicronPopupConcessionBinding.bind(view, bindingComponent);
      // pop_loan_history_title sorts before popup_concession because "_" orders before "u". This
      // is why the pop_ and popup_ cases sit in this sequence.
      case R.layout.pop_loan_history_title:
        return PopLoanHistoryTitleBinding.bind(view, bindingComponent);
      case R.layout.pop_loan_schedule_title:
        return PopLoanScheduleTitleBinding.bind(view, bindingComponent);
      case R.layout.popup_concession:
        return PopupConcessionBinding.bind(view, bindingComponent);
      // The view_ cases bind classes from several different packages, mixed together under one
      // prefix. As elsewhere, the import list decides which class each simple name refers to.
      case R.layout.view_cash:
        return ViewCashBinding.bind(view, bindingComponent);
      case R.layout.view_chat_exit:
        return ViewChatExitBinding.bind(view, bindingComponent);
      case R.layout.view_feedback:
        return ViewFeedbackBinding.bind(view, bindingComponent);
      case R.layout.view_filter:
        return ViewFilterBinding.bind(view, bindingComponent);
      case R.layout.view_list_popwindow:
        return ViewListPopwindowBinding.bind(view, bindingComponent);
      case R.layout.view_login_usericon:
        return ViewLoginUsericonBinding.bind(view, bindingComponent);
      case R.layout.view_pay_confirm:
        return ViewPayConfirmBinding.bind(view, bindingComponent);
      case R.layout.view_preview_detail:
        return ViewPreviewDetailBinding.bind(view, bindingComponent);
      case R.layout.view_purpose:
        return ViewPurposeBinding.bind(view, bindingComponent);
      case R.layout.view_right_filter:
        return ViewRightFilterBinding.bind(view, bindingComponent);
      case R.layout.view_service_phone:
        return ViewServicePhoneBinding.bind(view, bindingComponent);
      case R.layout.view_share_dialog:
        return ViewShareDialogBinding.bind(view, bindingComponent);
      case R.layout.view_unlogin_usericon:
        return ViewUnloginUsericonBinding.bind(view, bindingComponent);
      case R.layout.view_useful_question:
        return ViewUsefulQuestionBinding.bind(view, bindingComponent);
      case R.layout.view_verify_code:
        return ViewVerifyCodeBinding.bind(view, bindingComponent);
      // From here to the end, every layout carries the wd_ prefix and binds through classes from
      // the login module's databinding package. All but one read their id from the shared R class.
      case R.layout.wd_activity_forget_check_idcard:
        return WdActivityForgetCheckIdcardBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_forget_password:
        return WdActivityForgetPasswordBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_forget_set_password:
        return WdActivityForgetSetPasswordBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_login:
        return WdActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_modify_password:
        return WdActivityModifyPasswordBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_one_key_login:
        return WdActivityOneKeyLoginBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_register:
        return WdActivityRegisterBinding.bind(view, bindingComponent);
      case R.layout.wd_activity_register_set_password:
        return WdActivityRegisterSetPasswordBinding.bind(view, bindingComponent);
      // This is the one case whose id is read from the login module's own R class instead of the
      // shared one. getLayoutId returns this same constant for the matching tag, so a tag lookup
      // followed by a bind lands on this branch.
      case com.telvovan.login.R.layout.wd_activity_web_view:
        return WdActivityWebViewBinding.bind(view, bindingComponent);
      case R.layout.wd_dialog_tips:
        return WdDialogTipsBinding.bind(view, bindingComponent);
      case R.layout.wd_fragment_imagecode_verify:
        return WdFragmentImagecodeVerifyBinding.bind(view, bindingComponent);
    }
    // Reached when no case matched. That covers a layout without data binding, a layout from
    // outside these modules, the 0 that getLayoutId returns for an unknown tag (0 is never a valid
    // resource id), or any other int. The null is how a caller learns there is no binding for that
    // id; nothing is thrown here.
    return null;
  }

  // Maps a layout tag to its layout resource id; 0 when the tag is null or unknown.
  int getLayoutId(String tag) {
    // This check has to come before the switch, because switching on a null String throws a
    // NullPointerException in Java. A root view carrying no tag therefore yields 0 instead of a
    // crash.
    if (tag == null) {
      // 0 serves as the single "not found" value of this method. It is the same result as the
      // fallthrough for an unmatched tag at the end.
      return 0;
    }
    // A String switch compares the whole tag exactly and case-sensitively (hash first, then
    // equals), so the unsorted order of the cases below does not matter. Worked example:
    // "layout/activity_main_0" returns R.layout.activity_main. Both "layout/activity_main" without
    // the suffix and "layout/Activity_main_0" fall through to 0.
    switch(tag) {
      // The tag for wd_activity_web_view resolves through the login module's R class, the same
      // constant getDataBinder switches on for this layout. Together they keep the round trip from
      // tag to binding consistent.
      case "layout/wd_activity_web_view_0":
        return com.telvovan.login.R.layout.wd_activity_web_view;
      // Every tag in this switch has the shape "layout/" + layout name + "_0". Only that exact
      // variant of each layout is recognised; a tag ending in "_1" for the same layout would
      // return 0.
      case "layout/view_pay_confirm_0":
        return R.layout.view_pay_confirm;
      case "layout/activity_register_phone_0":
        return R.layout.activity_register_phone;
      case "layout/libcredit_fragment_apply_face_auth_rh_0":
        return R.layout.libcredit_fragment_apply_face_auth_rh;
      case "layout/item_list_loan_history_0":
        return R.layout.item_list_loan_history;
      case "layout/wd_activity_forget_password_0":
        return R.layout.wd_activity_forget_password;
      case "layout/libcredit_activity_all_auth_0":
        return R.layout.libcredit_activity_all_auth;
      case "layout/popup_concession_0":
        return R.layout.popup_concession;
      case "layout/activity_register_flow_0":
        return R.layout.activity_register_flow;
      case "layout/item_repayment_plan_0":
        return R.layout.item_repayment_plan;
      case "layout/libcredit_fragment_apply_id_auth_ocr_rh_0":
        return R.layout.libcredit_fragment_apply_id_auth_ocr_rh;
      case "layout/wd_activity_login_0":
        return R.layout.wd_activity_login;
      case "layout/activity_repayment_detail_header_0":
        return R.layout.activity_repayment_detail_header;
      case "layout/activity_register_pwd_setting_0":
        return R.layout.activity_register_pwd_setting;
      case "layout/view_chat_exit_0":
        return R.layout.view_chat_exit;
      case "layout/view_purpose_0":
        return R.layout.view_purpose;
      case "layout/activity_web_0":
        return R.layout.activity_web;
      case "layout/wd_dialog_tips_0":
        return R.layout.wd_dialog_tips;
      case "layout/micron_activity_fast_borrow_confirm_0":
        return R.layout.micron_activity_fast_borrow_confirm;
      case "layout/micron_activity_ticker_success_0":
        return R.layout.micron_activity_ticker_success;
      case "layout/activity_personal_info_0":
        return R.layout.activity_personal_info;
      case "layout/libcredit_activity_address_location_0":
        return R.layout.libcredit_activity_address_location;
      case "layout/item_list_repayment_history_detail_list_0":
        return R.layout.item_list_repayment_history_detail_list;
      case "layout/libcredit_activity_fast_apply_yys_auth_0":
        return R.layout.libcredit_activity_fast_apply_yys_auth;
      case "layout/item_news_0":
        return R.layout.item_news;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/libcredit_fragment_apply_id_auth_ocr_0":
        return R.layout.libcredit_fragment_apply_id_auth_ocr;
      case "layout/item_repayment_detail_time_0":
        return R.layout.item_repayment_detail_time;
      case "layout/libcredit_fragment_credit_card_0":
        return R.layout.libcredit_fragment_credit_card;
      case "layout/fragment_manager_money_0":
        return R.layout.fragment_manager_money;
      case "layout/wd_activity_modify_password_0":
        return R.layout.wd_activity_modify_password;
      // The tags for the two base layouts (fragment_base here, activity_base further down) resolve
      // to the same ids that getDataBinder uses for FragmentBaseBinding and ActivityBaseBinding.
      // The tag-to-id-to-binding chain therefore works for layouts from that separate package too.
      case "layout/fragment_base_0":
        return R.layout.fragment_base;
      case "layout/activity_choose_pic_0":
        return R.layout.activity_choose_pic;
      case "layout/view_cash_0":
        return R.layout.view_cash;
      case "layout/item_list_address_change_0":
        return R.layout.item_list_address_change;
      case "layout/view_preview_detail_0":
        return R.layout.view_preview_detail;
      case "layout/activity_homebankcard_0":
        return R.layout.activity_homebankcard;
      case "layout/fragment_repayment_unname_0":
        return R.layout.fragment_repayment_unname;
      case "layout/activity_repayment_success_0":
        return R.layout.activity_repayment_success;
      case "layout/micron_activity_apply_limit_0":
        return R.layout.micron_activity_apply_limit;
      case "layout/item_lender_change_record_list_0":
        return R.layout.item_lender_change_record_list;
      case "layout/libcredit_fragment_fast_apply_zhima_auth_0":
        return R.layout.libcredit_fragment_fast_apply_zhima_auth;
      case "layout/fragment_repayment_0":
        return R.layout.fragment_repayment;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/micron_activity_borrow_home_0":
        return R.layout.micron_activity_borrow_home;
      case "layout/fragment_repayment_month_0":
        return R.layout.fragment_repayment_month;
      case "layout/wd_activity_register_0":
        return R.layout.wd_activity_register;
      case "layout/libcredit_fragment_identity_upgrade_0":
        return R.layout.libcredit_fragment_identity_upgrade;
      case "layout/activity_ticker_guide_0":
        return R.layout.activity_ticker_guide;
      case "layout/activity_repayment_plan_0":
        return R.layout.activity_repayment_plan;
      case "layout/fragment_repay_money_no_0":
        return R.layout.fragment_repay_money_no;
      case "layout/view_right_filter_0":
        return R.layout.view_right_filter;
      case "layout/activity_my_bank_0":
        return R.layout.activity_my_bank;
      case "layout/libcredit_activity_map_poi_search_0":
        return R.layout.libcredit_activity_map_poi_search;
      case "layout/item_list_loan_schedule_0":
        return R.layout.item_list_loan_schedule;
      case "layout/fragment_repay_money_detail_0":
        return R.layout.fragment_repay_money_detail;
      case "layout/activity_repayment_stay_0":
        return R.layout.activity_repayment_stay;
      case "layout/libcredit_activity_apply_result_0":
        return R.layout.libcredit_activity_apply_result;
      case "layout/activity_news_detail_0":
        return R.layout.activity_news_detail;
      case "layout/activity_online_chat_0":
        return R.layout.activity_online_chat;
      case "layout/libcredit_activity_identity_upgrade_0":
        return R.layout.libcredit_activity_identity_upgrade;
      case "layout/libcredit_fragment_mortgage_contact_person_0":
        return R.layout.libcredit_fragment_mortgage_contact_person;
      case "layout/activity_deposit_ok_0":
        return R.layout.activity_deposit_ok;
      case "layout/activity_repayment_history_0":
        return R.layout.activity_repayment_history;
      case "layout/libcredit_fragment_apply_face_auth_0":
        return R.layout.libcredit_fragment_apply_face_auth;
      case "layout/fragment_repayment_real_0":
        return R.layout.fragment_repayment_real;
      case "layout/libcredit_fragment_apply_id_auth_name_0":
        return R.layout.libcredit_fragment_apply_id_auth_name;
      case "layout/libcredit_fragment_zhima_result_0":
        return R.layout.libcredit_fragment_zhima_result;
      case "layout/libcredit_activity_borrow_face_0":
        return R.layout.libcredit_activity_borrow_face;
      case "layout/libcredit_activity_idcard_person_auth_0":
        return R.layout.libcredit_activity_idcard_person_auth;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/libcredit_activity_update_userinfo_0":
        return R.layout.libcredit_activity_update_userinfo;
      case "layout/fragment_repayment_week_0":
        return R.layout.fragment_repayment_week;
      case "layout/micron_popup_concession_0":
        return R.layout.micron_popup_concession;
      case "layout/dialog_repayment_pay_0":
        return R.layout.dialog_repayment_pay;
      case "layout/domi_view_repay_detail_0":
        return R.layout.domi_view_repay_detail;
      case "layout/libcredit_activity_identity_complete_0":
        return R.layout.libcredit_activity_identity_complete;
      case "layout/wd_activity_register_set_password_0":
        return R.layout.wd_activity_register_set_password;
      case "layout/activity_pic_detail_0":
        return R.layout.activity_pic_detail;
      case "layout/activity_update_password_0":
        return R.layout.activity_update_password;
      // activity_base maps to the shared R id, matching the case in getDataBinder. Changing the
      // constant on one side only would make a tagged view resolve to an id that binds nothing.
      case "layout/activity_base_0":
        return R.layout.activity_base;
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      case "layout/micron_activity_fast_borrow_complete_0":
        return R.layout.micron_activity_fast_borrow_complete;
      case "layout/activity_forget_login_pwd_setting_0":
        return R.layout.activity_forget_login_pwd_setting;
      case "layout/micron_fragment_borrow_uncredit_0":
        return R.layout.micron_fragment_borrow_uncredit;
      case "layout/activity_feedback_0":
        return R.layout.activity_feedback;
      case "layout/view_filter_0":
        return R.layout.view_filter;
      case "layout/activity_loan_history_0":
        return R.layout.activity_loan_history;
      case "layout/activity_repayment_history_detail_list_0":
        return R.layout.activity_repayment_history_detail_list;
      case "layout/wd_activity_forget_set_password_0":
        return R.layout.wd_activity_forget_set_password;
      case "layout/activity_repayment_detail_0":
        return R.layout.activity_repayment_detail;
      case "layout/activity_main_0":
        return R.layout.activity_main;
      case "layout/libcredit_fragment_fast_apply_yunyingshang_auth_0":
        return R.layout.libcredit_fragment_fast_apply_yunyingshang_auth;
      case "layout/activity_news_0":
        return R.layout.activity_news;
      case "layout/micron_activity_fast_linkman_confirm_0":
        return R.layout.micron_activity_fast_linkman_confirm;
      case "layout/micron_fragment_borrow_apply_0":
        return R.layout.micron_fragment_borrow_apply;
      case "layout/activity_concession_detail_0":
        return R.layout.activity_concession_detail;
      case "layout/libcredit_activity_phone_change_0":
        return R.layout.libcredit_activity_phone_change;
      case "layout/view_feedback_0":
        return R.layout.view_feedback;
      case "layout/activity_repayment_history_detail_0":
        return R.layout.activity_repayment_history_detail;
      case "layout/item_list_repayment_history_0":
        return R.layout.item_list_repayment_history;
      case "layout/micron_item_concession_detail_0":
        return R.layout.micron_item_concession_detail;
      case "layout/libcredit_fragment_new_name_auth_0":
        return R.layout.libcredit_fragment_new_name_auth;
      case "layout/view_login_usericon_0":
        return R.layout.view_login_usericon;
      case "layout/micron_activity_fast_borrow_0":
        return R.layout.micron_activity_fast_borrow;
      case "layout/wd_activity_one_key_login_0":
        return R.layout.wd_activity_one_key_login;
      case "layout/libcredit_activity_zhima_failed_0":
        return R.layout.libcredit_activity_zhima_failed;
      case "layout/view_useful_question_0":
        return R.layout.view_useful_question;
      case "layout/activity_deposit_handle_0":
        return R.layout.activity_deposit_handle;
      case "layout/wd_fragment_imagecode_verify_0":
        return R.layout.wd_fragment_imagecode_verify;
      case "layout/item_ticker_detail_0":
        return R.layout.item_ticker_detail;
      // Tags that differ only by a prefix, such as activity_concession, popup_concession and
      // micron_popup_concession, are separate strings with separate cases. A partial match never
      // counts.
      case "layout/activity_concession_0":
        return R.layout.activity_concession;
      case "layout/libcredit_activity_fast_apply_zhima_auth_0":
        return R.layout.libcredit_activity_fast_apply_zhima_auth;
      case "layout/view_share_dialog_0":
        return R.layout.view_share_dialog;
      case "layout/activity_deposit_web_0":
        return R.layout.activity_deposit_web;
      case "layout/fragment_aptitude_0":
        return R.layout.fragment_aptitude;
      case "layout/fragment_address_change_0":
        return R.layout.fragment_address_change;
      case "layout/libcredit_fragment_fast_apply_personal_auth_0":
        return R.layout.libcredit_fragment_fast_apply_personal_auth;
      case "layout/libcredit_activity_relative_0":
        return R.layout.libcredit_activity_relative;
      case "layout/activity_add_bank_0":
        return R.layout.activity_add_bank;
      case "layout/libcredit_fragment_apply_personal_auth_rh_0":
        return R.layout.libcredit_fragment_apply_personal_auth_rh;
      case "layout/activity_help_web_0":
        return R.layout.activity_help_web;
      case "layout/activity_my_bank_confirm_0":
        return R.layout.activity_my_bank_confirm;
      case "layout/activity_forget_login_pwd_phone_0":
        return R.layout.activity_forget_login_pwd_phone;
      case "layout/libcredit_activity_tao_bao_0":
        return R.layout.libcredit_activity_tao_bao;
      case "layout/libcredit_activity_zhi_fu_bao_0":
        return R.layout.libcredit_activity_zhi_fu_bao;
      case "layout/fragment_apply_name_auth_result_0":
        return R.layout.fragment_apply_name_auth_result;
      case "layout/activity_verify_idcard_0":
        return R.layout.activity_verify_idcard;
      case "layout/libcredit_item_list_phone_head_0":
        return R.layout.libcredit_item_list_phone_head;
      case "layout/pop_loan_schedule_title_0":
        return R.layout.pop_loan_schedule_title;
      case "layout/activity_forget_login_pwd_verify_0":
        return R.layout.activity_forget_login_pwd_verify;
      case "layout/view_list_popwindow_0":
        return R.layout.view_list_popwindow;
      case "layout/activity_bank_call_service_0":
        return R.layout.activity_bank_call_service;
      case "layout/header_repayment_list_0":
        return R.layout.header_repayment_list;
      case "layout/view_unlogin_usericon_0":
        return R.layout.view_unlogin_usericon;
      case "layout/activity_deposit_failed_0":
        return R.layout.activity_deposit_failed;
      case "layout/view_verify_code_0":
        return R.layout.view_verify_code;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/view_service_phone_0":
        return R.layout.view_service_phone;
      case "layout/libcredit_fragment_apply_name_auth_result_0":
        return R.layout.libcredit_fragment_apply_name_auth_result;
      case "layout/libcredit_item_list_phone_0":
        return R.layout.libcredit_item_list_phone;
      case "layout/wd_activity_forget_check_idcard_0":
        return R.layout.wd_activity_forget_check_idcard;
      case "layout/item_list_repayment_stay_0":
        return R.layout.item_list_repayment_stay;
      case "layout/libcredit_activity_map_poi_0":
        return R.layout.libcredit_activity_map_poi;
      case "layout/item_product_list_0":
        return R.layout.item_product_list;
      case "layout/pop_loan_history_title_0":
        return R.layout.pop_loan_history_title;
      case "layout/libcredit_activity_jing_dong_0":
        return R.layout.libcredit_activity_jing_dong;
      case "layout/fragment_repayment_unlogin_0":
        return R.layout.fragment_repayment_unlogin;
      case "layout/activity_register_verify_code_0":
        return R.layout.activity_register_verify_code;
      case "layout/activity_lender_change_record_0":
        return R.layout.activity_lender_change_record;
      case "layout/libcredit_activity_idcard_repayment_auth_0":
        return R.layout.libcredit_activity_idcard_repayment_auth;
      case "layout/libcredit_activity_fast_apply_personal_auth_0":
        return R.layout.libcredit_activity_fast_apply_personal_auth;
      // New layouts need a tag case here alongside their bind case in getDataBinder. With only one
      // of the two, the layout resolves to an id with no binding, or has a binding no tag can
      // reach.
      case "layout/libcredit_activity_credit_web_0":
        return R.layout.libcredit_activity_credit_web;
    }
    // An unmatched tag ends here with 0. Passing that 0 on to getDataBinder matches no case there
    // and yields null, so an unknown tag ends as "no binding" rather than an error.
    return 0;
  }

  // Returns the bindable property name for the given index, or null when out of range.
  String convertBrIdToString(int br) {
    // The index is checked on both sides. Worked example: br = 0 gives "_all" and br = 1 gives
    // "AddBankActivity", while br = -1, or br equal to a.length, gives null instead of an
    // ArrayIndexOutOfBoundsException. The name depends only on position in InnerBrLookup.a, so
    // inserting or reordering entries there changes the name returned for every later id.
    return (br >= 0 && br < InnerBrLookup.a.length)? InnerBrLookup.a[br]:null;
  }

  /**
   * Overload taking several root views for one layout. It ignores all three arguments and returns
   * null in every case, so no layout gets a binding through this path.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The result matches an unknown id in the single-view overload, so a caller cannot tell the
    // two apart from the return value.
    return null;
  }

  /**
   * The name table is kept in its own static nested class. Java initialises such a class on first
   * use of its static field, so the array is built on the first convertBrIdToString call, not when
   * the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Entry i is the name for bindable-property id i, with "_all" at index 0. Entries mix
     * class-style names such as "SettingActivity" with field-style names such as "amount". The
     * only access shown is the bounds-checked read in convertBrIdToString, so any id past the last
     * entry maps to null.
     */
    static String[] a = {
      "_all",
      "AddBankActivity",
      "Address",
      "AddressChangeAdapter",
      "AddressChangeFragment",
      "AddressLocationActivity",
      "ApplyFaceAuthFragment",
      "ApplyFaceAuthFragmentRH",
      "ApplyIDAuthOCRFragment",
      "ApplyIDAuthOCRFragmentRH",
      "ApplyPersonalAuthFragmentRH",
      "ApplyResultActivity",
      "BankCallServiceActivity",
      "BankCardBean",
      "BorrowApplyFragment",
      "CreditCardFragment",
      "DepositFailedActivity",
      "DepositHandleActivity",
      "FastApplyPersonalAuthFragment",
      "FastApplyYunYingShangAuthFragment",
      "FastBorrowConfirmActivity",
      "FastBorrowOKActivity",
      "FastLinkmanConfirmActivity",
      "ForgetLoginPwdSettingActivity",
      "JingDongActivity",
      "MyBankConfirmActivity",
      "NewNameAuthFragment",
      "PersonalInfoActivity",
      "PhoneChangeAdapter",
      "RegisterPwdSettingActivity",
      "RelativeActivity",
      "RepaymentHeadBean",
      "RepaymentHistoryDetailActivity",
      "RepaymentHistoryDetailListActivity",
      "Req",
      "ResponseDetail",
      "SelectPhoneActivity",
      "SettingActivity",
      "TaoBaoActivity",
      "UpdatePasswordActivity",
      "UpdateUserInfoActivity",
      "VerifyCodeFragment",
      "VerifyIdCardActivity",
      "ZhiFuBaoActivity",
      "ZhiMaFailedActivity",
      "amount",
      "available",
      "bankAccountNo",
      "bankCard",
      "bankCode",
      "bankName",
      "bean",
      "borrowMoney",
      "callType",
      "canRepay",
      "content",
      "creditAvailableBeanRes",
      "discdInterest",
      "email",
      "endColor",
      "examine",
      "examineAmt",
      "fontColor",
      "forgetLoginPwdPhoneActivity",
      "forgetLoginPwdVerifyActivity",
      "hasvalid",
      "id",
      "idcard",
      "identity",
      "imagecode",
      "insuranceInfo",
      "interest",
      "item",
      "key",
      "last",
      "lastAmt",
      "lastApplyStatus",
      "lastStatus",
      "leftName",
      "leftVisible",
      "lineVisible",
      "linkman1",
      "linkman2",
      "listBean",
      "loadEmptyType",
      "loanDay",
      "loanDayType",
      "loanHistoryActivity",
      "loanUse",
      "loginActivity",
      "logoUrl",
      "mainActivity",
      "managerMoney",
      "maxmoney",
      "minmoney",
      "mngrate",
      "name",
      "nexus",
      "noForfeit",
      "overdue",
      "overdueAmt",
      "password",
      "paymentmethod",
      "paymentmethodName",
      "perDayMaxAmt",
      "perTxnMaxAmt",
      "phone",
      "pid",
      "purpose",
      "rate",
      "rateid",
      "realNameReq",
      "registHtml",
      "registerPhoneActivity",
      "registerVerifyCodeActivity",
      "remark",
      "repaymentDetailActivity",
      "repaymentHistoryActivity",
      "repaymentMoney",
      "req",
      "rightName",
      "rightTitleColor",
      "rightVisible",
      "righttitle",
      "riskMoney",
      "showBorrowInfo",
      "startColor",
      "term",
      "termType",
      "termtype",
      "titleName",
      "titleVisible",
      "total",
      "type",
      "uid",
      "uname",
      "update",
      "userInfo",
      "value",
      "webActivity",
      "yearDiscdInterest",
      "yearInterest"};
  }
}
