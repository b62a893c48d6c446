/*
 * Groups two separate user models. EmergencyReq is an observable emergency-contact form model
 * whose setters notify bound views through BR ids. Res is a Serializable record of user, card and
 * bank details, whose getters turn null or empty values into "", except getCreditStatus, which
 * falls back to "-2".
 */
package com.tortevex.resourcelib.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.telvovan.login.BR;

import java.io.Serializable;

public class UserInfoBean {
	/**
	 * Fields start as "" rather than null, but the getters return them unchanged, so a null passed
	 * to a setter is read back as null.
	 */
	public static class EmergencyReq extends BaseObservable {
		private String name = "";
		private String phone = "";
		private String nexus = "";


		@Bindable
		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
			// BR.name is the id generated from the @Bindable getName; notifying after the
			// assignment lets bound views read the new value, and setPhone and setNexus work the
			// same way.
			notifyPropertyChanged(BR.name);
		}

		@Bindable
		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
			notifyPropertyChanged(BR.phone);
		}

		@Bindable
		public String getNexus() {
			return nexus;
		}

		public void setNexus(String nexus) {
			this.nexus = nexus;
			notifyPropertyChanged(BR.nexus);
		}
	}

	/**
	 * Implements Serializable, and every field is a String, so a whole instance serializes without
	 * extra code.
	 */
	public static class Res implements Serializable {
		private String bankLogoUrl;
		private String id;
		private String uname;
		private String idcard;
		private String mobile;
		private String sex;
		private String hasmarry;
		private String education;
		private String hascar;
		private String linkman1;
		private String linkman2;
		private String status;
		private String bankno;
		private String openbank;
		private String bankmobile;
		private String creditStatus;
		private String region;
		private String openbankcode;
		private String cardStatus;//0 未验证  1 通过  2 待审核  3 拒绝
		private String liveAddress;
		private String company;
		private String email;
		private String creditLabel;

		/**
		 * TextUtils.isEmpty checks both null and "", so either gives "" here, as in every getter
		 * of this class except getCreditStatus.
		 */
		public String getCrditLabel() {
			return TextUtils.isEmpty(creditLabel) ? "" : creditLabel;
		}

		public void setCrditLabel(String creditLabel) {
			this.creditLabel = creditLabel;
		}

		public String getEmail() {
			return TextUtils.isEmpty(email) ? "" : email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getCompany() {
			return TextUtils.isEmpty(company) ? "" : company;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public String getLiveAddress() {
			return TextUtils.isEmpty(liveAddress) ? "" : liveAddress;
		}

		public void setLiveAddress(String liveAddress) {
			this.liveAddress = liveAddress;
		}

		/**
		 * Returns one of the codes listed on the field, or "" when unset, which is none of them.
		 */
		public String getCardStatus() {
			return TextUtils.isEmpty(cardStatus) ? "" : cardStatus;
		}

		public void setCardStatus(String cardStatus) {
			this.cardStatus = cardStatus;
		}

		public String getOpenbankcode() {
			return TextUtils.isEmpty(openbankcode) ? "" : openbankcode;
		}

		public void setOpenbankcode(String openbankcode) {
			this.openbankcode = openbankcode;
		}

		public String getBankLogoUrl() {
			return TextUtils.isEmpty(bankLogoUrl) ? "" : bankLogoUrl;
		}

		public void setBankLogoUrl(String bankLogoUrl) {
			this.bankLogoUrl = bankLogoUrl;
		}

		public String getRegion() {
			return TextUtils.isEmpty(region) ? "" : region;
		}

		public void setRegion(String region) {
			this.region = region;
		}

		public String getCreditStatus() {
			// An unset or empty creditStatus reads as "-2" rather than "", so a caller comparing
			// it against status codes always gets a non-empty value.
			return TextUtils.isEmpty(creditStatus) ? "-2" : creditStatus;
		}

		public void setCreditStatus(String creditStatus) {
			this.creditStatus = creditStatus;
		}

		public String getBankmobile() {
			return TextUtils.isEmpty(bankmobile) ? "" : bankmobile;
		}


		public void setBankmobile(String bankmobile) {
			this.bankmobile = bankmobile;
		}

		public String getBankno() {
			return TextUtils.isEmpty(bankno) ? "" : bankno;
		}

		public void setBankno(String bankno) {
			this.bankno = bankno;
		}

		public String getEducation() {
			return TextUtils.isEmpty(education) ? "" : education;
		}

		public void setEducation(String education) {
			this.education = education;
		}

		public String getHascar() {
			return TextUtils.isEmpty(hascar) ? "" : hascar;
		}

		public void setHascar(String hascar) {
			this.hascar = hascar;
		}

		public String getHasmarry() {
			return TextUtils.isEmpty(hasmarry) ? "" : hasmarry;
		}

		public void setHasmarry(String hasmarry) {
			this.hasmarry = hasmarry;
		}

		public String getId() {
			return TextUtils.isEmpty(id) ? "" : id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getIdcard() {
			return TextUtils.isEmpty(idcard) ? "" : idcard;
		}

		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}

		public String getLinkman1() {
			return TextUtils.isEmpty(linkman1) ? "" : linkman1;
		}

		public void setLinkman1(String linkman1) {
			this.linkman1 = linkman1;
		}

		public String getLinkman2() {
			return TextUtils.isEmpty(linkman2) ? "" : linkman2;
		}

		public void setLinkman2(String linkman2) {
			this.linkman2 = linkman2;
		}

		public String getMobile() {
			return TextUtils.isEmpty(mobile) ? "" : mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getOpenbank() {
			return TextUtils.isEmpty(openbank) ? "" : openbank;
		}

		public void setOpenbank(String openbank) {
			this.openbank = openbank;
		}

		public String getSex() {
			return TextUtils.isEmpty(sex) ? "" : sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getStatus() {
			return TextUtils.isEmpty(status) ? "" : status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getUname() {
			return TextUtils.isEmpty(uname) ? "" : uname;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		@Override
		public String toString() {
			return "Res{" +
					"bankLogoUrl='" + bankLogoUrl + '\'' +
					", id='" + id + '\'' +
					", uname='" + uname + '\'' +
					", idcard='" + idcard + '\'' +
					", mobile='" + mobile + '\'' +
					", sex='" + sex + '\'' +
					", hasmarry='" + hasmarry + '\'' +
					", education='" + education + '\'' +
					", hascar='" + hascar + '\'' +
					", linkman1='" + linkman1 + '\'' +
					", linkman2='" + linkman2 + '\'' +
					", status='" + status + '\'' +
					", bankno='" + bankno + '\'' +
					", openbank='" + openbank + '\'' +
					", bankmobile='" + bankmobile + '\'' +
					", creditStatus='" + creditStatus + '\'' +
					", region='" + region + '\'' +
					", openbankcode='" + openbankcode + '\'' +
					", cardStatus='" + cardStatus + '\'' +
					'}';
		}
	}
}
