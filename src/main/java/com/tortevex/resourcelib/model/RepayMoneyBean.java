/*
 * Carries the parts of a repayment amount, each stored as a string and returned rounded to two
 * decimals. Every getter returns "0" when its field is null or empty and otherwise passes the
 * value through format, so a missing amount reads "0" while a received zero reads "0.00".
 */
package com.tortevex.resourcelib.model;

import android.text.TextUtils;

import java.math.BigDecimal;

public class RepayMoneyBean {
	/**
	 * realInterest and realOperatingMngFee start at "0", so before any set their getters go
	 * through format and return "0.00".
	 */
	private String realInterest = "0";
	/**
	 * 实收利息
	 */
	public String getRealInterest() {
		return TextUtils.isEmpty(realInterest) ? "0" : format(realInterest) ;
	}

	public void setRealInterest(String realInterest) {
		this.realInterest = realInterest;
	}

	/**
	 * 实收操作费
	 */
	public String getRealOperatingMngFee() {
		return TextUtils.isEmpty(realOperatingMngFee) ? "0":format(realOperatingMngFee) ;
	}

	public void setRealOperatingMngFee(String realOperatingMngFee) {
		this.realOperatingMngFee = realOperatingMngFee;
	}

	private String realOperatingMngFee = "0";
	/**
	 * The remaining amounts start null and read as "0" until they are set.
	 */
	private String capital;
	private String interest;
	private String interestReduce;
	private String overduePenalty;
	private String penaltyReduce;
	private String penalty;
	private String mngMoney;
	private String otherMoney;
	private String repayMoney;

	public String getCapital() {
		return TextUtils.isEmpty(capital) ? "0" : format(capital) ;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public String getInterest() {
		return TextUtils.isEmpty(interest) ? "0" : format(interest) ;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public String getInterestReduce() {
		return TextUtils.isEmpty(interestReduce) ? "0" : format(interestReduce);
	}

	public void setInterestReduce(String interestReduce) {
		this.interestReduce = interestReduce;
	}

	public String getOverduePenalty() {
		return TextUtils.isEmpty(overduePenalty) ? "0" :format(overduePenalty) ;
	}

	public void setOverduePenalty(String overduePenalty) {
		this.overduePenalty = overduePenalty;
	}

	public String getPenaltyReduce() {
		return TextUtils.isEmpty(penaltyReduce) ? "0" : format(penaltyReduce);
	}

	public void setPenaltyReduce(String penaltyReduce) {
		this.penaltyReduce = penaltyReduce;
	}

	public String getPenalty() {
		return TextUtils.isEmpty(penalty) ? "0" : format(penalty) ;
	}

	public void setPenalty(String penalty) {
		this.penalty = penalty;
	}

	public String getMngMoney() {
		return TextUtils.isEmpty(mngMoney) ? "0" : format(mngMoney);
	}

	public void setMngMoney(String mngMoney) {
		this.mngMoney = mngMoney;
	}

	public String getOtherMoney() {
		return TextUtils.isEmpty(otherMoney) ? "0" : format(otherMoney) ;
	}

	public void setOtherMoney(String otherMoney) {
		this.otherMoney = otherMoney;
	}

	public String getRepayMoney() {
		return TextUtils.isEmpty(repayMoney) ? "0" : format (repayMoney);
	}

	public void setRepayMoney(String repayMoney) {
		this.repayMoney = repayMoney;
	}

	/**
	 * Parses the amount with BigDecimal and rounds half up to scale 2, so "12.345" becomes "12.35"
	 * and "5" becomes "5.00". A string that is not a number makes the BigDecimal constructor throw
	 * NumberFormatException, and every getter here that sees a non-empty value relies on this
	 * method.
	 */
	public static String format(String amount){
		return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();

	}
}
