package com.weimida.resourcelib;

/**
 * Each constant maps a name to a fixed int key, and the set holds no other state. _all is 0 and
 * the other names run 1 to 141 with no gaps, in sorted order.
 */
public class BR {
  /**
   * 0 is kept apart from every named key, so code that branches on a key can treat 0 as "all"
   * rather than as one name.
   */
  public static final int _all = 0;

  /**
   * Names are sorted case-sensitively, so every name starting with an upper-case letter (1 to 44)
   * comes before any lower-case one (45 to 141). Adding a name in the middle shifts every later
   * number.
   */
  public static final int AddBankActivity = 1;

  public static final int Address = 2;

  public static final int AddressChangeAdapter = 3;

  public static final int AddressChangeFragment = 4;

  public static final int AddressLocationActivity = 5;

  public static final int ApplyFaceAuthFragment = 6;

  public static final int ApplyFaceAuthFragmentRH = 7;

  public static final int ApplyIDAuthOCRFragment = 8;

  public static final int ApplyIDAuthOCRFragmentRH = 9;

  public static final int ApplyPersonalAuthFragmentRH = 10;

  public static final int ApplyResultActivity = 11;

  public static final int BankCallServiceActivity = 12;

  public static final int BankCardBean = 13;

  public static final int BorrowApplyFragment = 14;

  public static final int CreditCardFragment = 15;

  public static final int DepositFailedActivity = 16;

  public static final int DepositHandleActivity = 17;

  public static final int FastApplyPersonalAuthFragment = 18;

  public static final int FastApplyYunYingShangAuthFragment = 19;

  public static final int FastBorrowConfirmActivity = 20;

  public static final int FastBorrowOKActivity = 21;

  public static final int FastLinkmanConfirmActivity = 22;

  public static final int ForgetLoginPwdSettingActivity = 23;

  public static final int JingDongActivity = 24;

  public static final int MyBankConfirmActivity = 25;

  public static final int NewNameAuthFragment = 26;

  public static final int PersonalInfoActivity = 27;

  public static final int PhoneChangeAdapter = 28;

  public static final int RegisterPwdSettingActivity = 29;

  public static final int RelativeActivity = 30;

  public static final int RepaymentHeadBean = 31;

  public static final int RepaymentHistoryDetailActivity = 32;

  public static final int RepaymentHistoryDetailListActivity = 33;

  /**
   * Req (34) and req (119) differ only in case, and each has its own key. Code that lower-cases
   * names before looking them up would merge the two.
   */
  public static final int Req = 34;

  public static final int ResponseDetail = 35;

  public static final int SelectPhoneActivity = 36;

  public static final int SettingActivity = 37;

  public static final int TaoBaoActivity = 38;

  public static final int UpdatePasswordActivity = 39;

  public static final int UpdateUserInfoActivity = 40;

  public static final int VerifyCodeFragment = 41;

  public static final int VerifyIdCardActivity = 42;

  public static final int ZhiFuBaoActivity = 43;

  public static final int ZhiMaFailedActivity = 44;

  /**
   * The lower-case block starts here at 45, right after the last upper-case name,
   * ZhiMaFailedActivity at 44.
   */
  public static final int amount = 45;

  public static final int available = 46;

  public static final int bankAccountNo = 47;

  public static final int bankCard = 48;

  public static final int bankCode = 49;

  public static final int bankName = 50;

  public static final int bean = 51;

  public static final int borrowMoney = 52;

  public static final int callType = 53;

  public static final int canRepay = 54;

  public static final int content = 55;

  public static final int creditAvailableBeanRes = 56;

  public static final int discdInterest = 57;

  public static final int email = 58;

  public static final int endColor = 59;

  public static final int examine = 60;

  public static final int examineAmt = 61;

  public static final int fontColor = 62;

  public static final int forgetLoginPwdPhoneActivity = 63;

  public static final int forgetLoginPwdVerifyActivity = 64;

  public static final int hasvalid = 65;

  /**
   * The key named id is 66, not 0. Only _all holds 0.
   */
  public static final int id = 66;

  public static final int idcard = 67;

  public static final int identity = 68;

  public static final int imagecode = 69;

  public static final int insuranceInfo = 70;

  public static final int interest = 71;

  public static final int item = 72;

  public static final int key = 73;

  public static final int last = 74;

  public static final int lastAmt = 75;

  public static final int lastApplyStatus = 76;

  public static final int lastStatus = 77;

  public static final int leftName = 78;

  public static final int leftVisible = 79;

  public static final int lineVisible = 80;

  public static final int linkman1 = 81;

  public static final int linkman2 = 82;

  public static final int listBean = 83;

  public static final int loadEmptyType = 84;

  public static final int loanDay = 85;

  public static final int loanDayType = 86;

  public static final int loanHistoryActivity = 87;

  public static final int loanUse = 88;

  public static final int loginActivity = 89;

  public static final int logoUrl = 90;

  public static final int mainActivity = 91;

  public static final int managerMoney = 92;

  public static final int maxmoney = 93;

  public static final int minmoney = 94;

  public static final int mngrate = 95;

  public static final int name = 96;

  public static final int nexus = 97;

  public static final int noForfeit = 98;

  public static final int overdue = 99;

  public static final int overdueAmt = 100;

  public static final int password = 101;

  public static final int paymentmethod = 102;

  public static final int paymentmethodName = 103;

  public static final int perDayMaxAmt = 104;

  public static final int perTxnMaxAmt = 105;

  public static final int phone = 106;

  public static final int pid = 107;

  public static final int purpose = 108;

  public static final int rate = 109;

  public static final int rateid = 110;

  public static final int realNameReq = 111;

  public static final int registHtml = 112;

  public static final int registerPhoneActivity = 113;

  public static final int registerVerifyCodeActivity = 114;

  public static final int remark = 115;

  public static final int repaymentDetailActivity = 116;

  public static final int repaymentHistoryActivity = 117;

  public static final int repaymentMoney = 118;

  public static final int req = 119;

  public static final int rightName = 120;

  public static final int rightTitleColor = 121;

  public static final int rightVisible = 122;

  public static final int righttitle = 123;

  public static final int riskMoney = 124;

  public static final int showBorrowInfo = 125;

  public static final int startColor = 126;

  public static final int term = 127;

  /**
   * termType (128) and termtype (129) are separate keys. A value sent under one is not seen under
   * the other.
   */
  public static final int termType = 128;

  public static final int termtype = 129;

  public static final int titleName = 130;

  public static final int titleVisible = 131;

  public static final int total = 132;

  public static final int type = 133;

  public static final int uid = 134;

  public static final int uname = 135;

  public static final int update = 136;

  public static final int userInfo = 137;

  public static final int value = 138;

  public static final int webActivity = 139;

  public static final int yearDiscdInterest = 140;

  /**
   * yearInterest is the last and highest key at 141. A new name sorting after it would get 142
   * without renumbering the others.
   */
  public static final int yearInterest = 141;
}
