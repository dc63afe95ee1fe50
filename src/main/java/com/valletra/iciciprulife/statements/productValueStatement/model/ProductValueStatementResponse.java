/*
 * Holds one product value statement as a flat Gson-mapped object. Every scalar value is kept as
 * text. Four lists hold the PrdFundDetail, PrdChargesList, PrdOtherCharge and PrdAllChargesList
 * entries. Gson fills an instance through the no-argument constructor and the field annotations,
 * while Java code builds one either through the all-fields constructor or field by field through
 * the setters. No method computes, validates or converts anything, so each getter returns exactly
 * what the constructor, a setter or Gson last stored, null included.
 */
package com.valletra.iciciprulife.statements.productValueStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A plain mutable holder with no equals, hashCode or toString of its own, so two instances with
 * identical content compare unequal and print as Object does. It has no synchronization, so an
 * instance shared between threads needs outside coordination.
 */
public class ProductValueStatementResponse {

	/**
	 * Being static, it is skipped by Gson's default exclusion of static fields and never appears
	 * in the JSON.
	 */
	private static final long serialVersionUID = -5238468684274882190L;
	@Expose
	@SerializedName("prdFundDetails")
	private List<PrdFundDetail> prdFundDetails = null;
	/**
	 * Same null rule as the fund list: absent key means null, and an empty JSON array gives an
	 * empty list.
	 */
	@Expose
	@SerializedName("prdChargesList")
	private List<PrdChargesList> prdChargesList = null;
	@Expose
	@SerializedName("prdOtherCharges")
	private List<PrdOtherCharge> prdOtherCharges = null;
	/**
	 * Separate from prdChargesList and prdOtherCharges; no code here merges them into this list,
	 * so it holds only what the JSON or a caller put in it.
	 */
	@Expose
	@SerializedName("prdAllChargesList")
	private List<PrdAllChargesList> prdAllChargesList = null;
	@Expose
	@SerializedName("policyHolderID")
	private String policyHolderID;
	/**
	 * The image path fields are plain strings passed through unchanged; nothing here checks that a
	 * path exists or is well formed.
	 */
	@Expose
	@SerializedName("websiteImgPath")
	private String websiteImgPath;
	@Expose
	@SerializedName("helplineImgPath")
	private String helplineImgPath;
	@Expose
	@SerializedName("emailImgPath")
	private String emailImgPath;
	@Expose
	@SerializedName("serviceImgPath")
	private String serviceImgPath;
	@Expose
	@SerializedName("faxImgPath")
	private String faxImgPath;
	@Expose
	@SerializedName("ipruLogoImgPath")
	private String ipruLogoImgPath;
	@Expose
	@SerializedName("impInfoImgPath")
	private String impInfoImgPath;
	@Expose
	@SerializedName("regNoteImgPath")
	private String regNoteImgPath;
	/**
	 * Stored as received; its relation to totalFundsAllocated or the fund list is not enforced
	 * here.
	 */
	@Expose
	@SerializedName("fundAllocated")
	private String fundAllocated;
	/**
	 * The address fields one to seven are independent strings, with address5, address6 and
	 * address7 declared further down among other fields. No code joins them or requires them to be
	 * filled in order, so any of them may be null while a later one has text.
	 */
	@Expose
	@SerializedName("address1")
	private String address1;
	@Expose
	@SerializedName("address2")
	private String address2;
	@Expose
	@SerializedName("address3")
	private String address3;
	@Expose
	@SerializedName("address4")
	private String address4;
	/**
	 * A string, so leading zeros are kept and no format is checked.
	 */
	@Expose
	@SerializedName("pinCode")
	private String pinCode;
	/**
	 * Monetary and unit figures like this one are stored as text with no numeric parsing, so
	 * formatting, rounding and an empty value reach the reader untouched. A caller doing
	 * arithmetic must parse them and handle a failed parse itself.
	 */
	@Expose
	@SerializedName("productValue")
	private String productValue;
	@Expose
	@SerializedName("SEPARATE")
	private String sEPARATE;
	@Expose
	@SerializedName("polHolderName")
	private String polHolderName;
	@Expose
	@SerializedName("address5")
	private String address5;
	@Expose
	@SerializedName("productName")
	private String productName;
	/**
	 * Held as text like the other unit figures; no relation to valueAsPerUnit or
	 * accumulationUnitPrice is computed here.
	 */
	@Expose
	@SerializedName("unitAsPerPAS")
	private String unitAsPerPAS;
	@Expose
	@SerializedName("valueAsPerUnit")
	private String valueAsPerUnit;
	@Expose
	@SerializedName("premAllocationCharges")
	private String premAllocationCharges;
	@Expose
	@SerializedName("premInclTopUp")
	private String premInclTopUp;
	@Expose
	@SerializedName("address6")
	private String address6;
	/**
	 * The key differs in case from the field name, so the annotation is what links them. Changing
	 * the annotation string changes the wire name, while renaming the field alone does not.
	 */
	@Expose
	@SerializedName("UINCODE")
	private String uINCODE;
	@Expose
	@SerializedName("address7")
	private String address7;
	@Expose
	@SerializedName("accountBranch")
	private String accountBranch;
	@Expose
	@SerializedName("accountMonth")
	private String accountMonth;
	@Expose
	@SerializedName("accountAmount")
	private String accountAmount;
	@Expose
	@SerializedName("accumulationUnitPrice")
	private String accumulationUnitPrice;
	@Expose
	@SerializedName("totalWithdrawals")
	private String totalWithdrawals;
	/**
	 * Totals such as this one are independent fields; no code sums list entries into them, so they
	 * agree with the lists only if the producer made them agree.
	 */
	@Expose
	@SerializedName("totalFundValue")
	private String totalFundValue;
	@Expose
	@SerializedName("totalFundsAllocated")
	private String totalFundsAllocated;
	@Expose
	@SerializedName("totSwitchOut")
	private String totSwitchOut;
	@Expose
	@SerializedName("totalPercentageAlloc")
	private String totalPercentageAlloc;
	/**
	 * The annotation text is matched exactly, so this key must stay spelled as the JSON spells it
	 * even if the field is renamed.
	 */
	@Expose
	@SerializedName("totAmountSeggratedFunds")
	private String totAmountSeggratedFunds;
	@Expose
	@SerializedName("totUnitsInvested")
	private String totUnitsInvested;
	@Expose
	@SerializedName("totOtherCharges")
	private String totOtherCharges;
	@Expose
	@SerializedName("totAllocationCharges")
	private String totAllocationCharges;
	@Expose
	@SerializedName("totPolAdminCharges")
	private String totPolAdminCharges;
	@Expose
	@SerializedName("totBonusUnitsAllocation")
	private String totBonusUnitsAllocation;
	/**
	 * One of several charge totals, each set on its own; none is derived from another here.
	 */
	@Expose
	@SerializedName("totServiceTax")
	private String totServiceTax;
	@Expose
	@SerializedName("totMortalityCharges")
	private String totMortalityCharges;
	@Expose
	@SerializedName("totSwitchCharge")
	private String totSwitchCharge;
	@Expose
	@SerializedName("portfolioUpperValue")
	private String portfolioUpperValue;
	@Expose
	@SerializedName("portfolioLowerValue")
	private String portfolioLowerValue;
	@Expose
	@SerializedName("premPaidSinceInception")
	private String premPaidSinceInception;
	@Expose
	@SerializedName("totRiskPremFrmInception")
	private String totRiskPremFrmInception;
	/**
	 * Upper-case key on a lower-case-led field, mapped only through the annotation.
	 */
	@Expose
	@SerializedName("SUMINS")
	private String sUMINS;
	@Expose
	@SerializedName("unrealizedGainLoss")
	private String unrealizedGainLoss;
	/**
	 * Not computed from totMortalityCharges or the other charge totals; it is whatever value was
	 * supplied.
	 */
	@Expose
	@SerializedName("totChargesOtherThanMortality")
	private String totChargesOtherThanMortality;
	@Expose
	@SerializedName("salesChannelAgtNo")
	private String salesChannelAgtNo;
	@Expose
	@SerializedName("salesChannelAgtType")
	private String salesChannelAgtType;
	@Expose
	@SerializedName("annualPremium")
	private String annualPremium;
	@Expose
	@SerializedName("modelPremium")
	private String modelPremium;
	@Expose
	@SerializedName("premPaymentOption")
	private String premPaymentOption;
	/**
	 * Dates here are strings in whatever format the JSON carries. Nothing parses them, and
	 * comparing two with String.compareTo orders them by characters rather than by time.
	 */
	@Expose
	@SerializedName("backdationDate")
	private String backdationDate;
	@Expose
	@SerializedName("gender")
	private String gender;
	@Expose
	@SerializedName("productCode")
	private String productCode;
	@Expose
	@SerializedName("productDesc")
	private String productDesc;
	/**
	 * The key is all capitals, so the annotation is required for Gson to fill this field.
	 */
	@Expose
	@SerializedName("DOB")
	private String dOB;
	@Expose
	@SerializedName("deathBenefit")
	private String deathBenefit;
	/**
	 * Mixed-case key mapped through the annotation; the field name alone would not match.
	 */
	@Expose
	@SerializedName("SAMultiple")
	private String sAMultiple;
	@Expose
	@SerializedName("spouseName")
	private String spouseName;
	@Expose
	@SerializedName("firstName")
	private String firstName;
	@Expose
	@SerializedName("lastName")
	private String lastName;
	/**
	 * The key is matched character for character, so the annotation and the JSON must keep the
	 * same spelling.
	 */
	@Expose
	@SerializedName("marritalStatus")
	private String marritalStatus;
	@Expose
	@SerializedName("modeOfPayment")
	private String modeOfPayment;
	@Expose
	@SerializedName("spouseDOB")
	private String spouseDOB;
	/**
	 * Declared before periodFromDate; declaration order has no effect on matching, because Gson
	 * finds each field by its key.
	 */
	@Expose
	@SerializedName("periodToDate")
	private String periodToDate;
	@Expose
	@SerializedName("periodFromDate")
	private String periodFromDate;
	@Expose
	@SerializedName("prtFolioStrategyOnRCD")
	private String prtFolioStrategyOnRCD;
	@Expose
	@SerializedName("term")
	private String term;
	/**
	 * Flag-like values such as this are held as strings with no allowed set enforced, so callers
	 * comparing them must match the exact text, case included.
	 */
	@Expose
	@SerializedName("staff")
	private String staff;
	@Expose
	@SerializedName("premPaymentTerm")
	private String premPaymentTerm;
	/**
	 * A string, not a boolean, so any text, an empty string or null may arrive here.
	 */
	@Expose
	@SerializedName("srvceTaxNotApplicable")
	private String srvceTaxNotApplicable;
	/**
	 * Two separate values with no relation enforced between them.
	 */
	@Expose
	@SerializedName("ebiValue4Percent")
	private String ebiValue4Percent;
	@Expose
	@SerializedName("ebiValue8Percent")
	private String ebiValue8Percent;
	@Expose
	@SerializedName("loginDate")
	private String loginDate;
	/**
	 * Like the other annotations, this key is matched exactly as written.
	 */
	@Expose
	@SerializedName("illustationYear")
	private String illustationYear;
	/**
	 * Carried in the same object as the statement data. Nothing here clears the data when an error
	 * is set, or the reverse, so callers decide from this field whether to read the rest.
	 */
	@Expose
	@SerializedName("errCode")
	private String errCode;
	@Expose
	@SerializedName("errDesc")
	private String errDesc;
	/**
	 * Set only through the constructor, its setter or Gson; the class never derives it from any
	 * list's size.
	 */
	@Expose
	@SerializedName("chargesBeanSize")
	private String chargesBeanSize;
	/**
	 * Text, not a number, so an empty string and null stay distinct and no range is checked.
	 */
	@Expose
	@SerializedName("age")
	private String age;

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public ProductValueStatementResponse() {
	}

	/**
	 * Parameters follow a different order from the field declarations. The four lists come in the
	 * middle and near the end rather than first. Almost every other parameter is a String, so
	 * swapping two arguments, for example address1 and address2, compiles and stores each value in
	 * the other's field.
	 */
	public ProductValueStatementResponse(String policyHolderID,
			String websiteImgPath, String helplineImgPath,
			String emailImgPath, String serviceImgPath, String faxImgPath,
			String ipruLogoImgPath, String impInfoImgPath,
			String regNoteImgPath, String fundAllocated, String address1,
			String address2, String address3, String address4,
			String pinCode, String productValue, String sEPARATE,
			String polHolderName, String address5, String productName,
			String unitAsPerPAS, String valueAsPerUnit,
			String premAllocationCharges, String premInclTopUp,
			String address6, String uINCODE, String address7,
			String accountBranch, String accountMonth, String accountAmount,
			String accumulationUnitPrice, String totalWithdrawals,
			String totalFundValue, String totalFundsAllocated,
			String totSwitchOut, String totalPercentageAlloc,
			String totAmountSeggratedFunds, String totUnitsInvested,
			List<PrdFundDetail> prdFundDetails, String totOtherCharges,
			String totAllocationCharges, String totPolAdminCharges,
			String totBonusUnitsAllocation, String totServiceTax,
			String totMortalityCharges, String totSwitchCharge,
			List<PrdChargesList> prdChargesList,
			String portfolioUpperValue, String portfolioLowerValue,
			String premPaidSinceInception, String totRiskPremFrmInception,
			String sUMINS, String unrealizedGainLoss,
			String totChargesOtherThanMortality, String salesChannelAgtNo,
			String salesChannelAgtType, String annualPremium,
			String modelPremium, String premPaymentOption,
			String backdationDate, String gender, String productCode,
			String productDesc, String dOB, String deathBenefit,
			String sAMultiple, String spouseName, String firstName,
			String lastName, String marritalStatus, String modeOfPayment,
			String spouseDOB, String periodToDate, String periodFromDate,
			String prtFolioStrategyOnRCD, String term, String staff,
			String premPaymentTerm, String srvceTaxNotApplicable,
			String ebiValue4Percent, String ebiValue8Percent,
			String loginDate, String illustationYear, String errCode,
			String errDesc, List<PrdOtherCharge> prdOtherCharges,
			List<PrdAllChargesList> prdAllChargesList,
			String chargesBeanSize, String age) {
		super();
		this.policyHolderID = policyHolderID;
		this.websiteImgPath = websiteImgPath;
		this.helplineImgPath = helplineImgPath;
		this.emailImgPath = emailImgPath;
		this.serviceImgPath = serviceImgPath;
		this.faxImgPath = faxImgPath;
		this.ipruLogoImgPath = ipruLogoImgPath;
		this.impInfoImgPath = impInfoImgPath;
		this.regNoteImgPath = regNoteImgPath;
		this.fundAllocated = fundAllocated;
		this.address1 = address1;
		this.address2 = address2;
		this.address3 = address3;
		this.address4 = address4;
		this.pinCode = pinCode;
		this.productValue = productValue;
		this.sEPARATE = sEPARATE;
		this.polHolderName = polHolderName;
		this.address5 = address5;
		this.productName = productName;
		this.unitAsPerPAS = unitAsPerPAS;
		this.valueAsPerUnit = valueAsPerUnit;
		this.premAllocationCharges = premAllocationCharges;
		this.premInclTopUp = premInclTopUp;
		this.address6 = address6;
		this.uINCODE = uINCODE;
		this.address7 = address7;
		this.accountBranch = accountBranch;
		this.accountMonth = accountMonth;
		this.accountAmount = accountAmount;
		this.accumulationUnitPrice = accumulationUnitPrice;
		this.totalWithdrawals = totalWithdrawals;
		this.totalFundValue = totalFundValue;
		this.totalFundsAllocated = totalFundsAllocated;
		this.totSwitchOut = totSwitchOut;
		this.totalPercentageAlloc = totalPercentageAlloc;
		this.totAmountSeggratedFunds = totAmountSeggratedFunds;
		this.totUnitsInvested = totUnitsInvested;
		// Stores the caller's list reference, not a copy, so later changes the caller makes to
		// that list show through getPrdFundDetails.
		this.prdFundDetails = prdFundDetails;
		this.totOtherCharges = totOtherCharges;
		this.totAllocationCharges = totAllocationCharges;
		this.totPolAdminCharges = totPolAdminCharges;
		this.totBonusUnitsAllocation = totBonusUnitsAllocation;
		this.totServiceTax = totServiceTax;
		this.totMortalityCharges = totMortalityCharges;
		this.totSwitchCharge = totSwitchCharge;
		// Same as the fund list: the reference is kept as passed, null included.
		this.prdChargesList = prdChargesList;
		this.portfolioUpperValue = portfolioUpperValue;
		this.portfolioLowerValue = portfolioLowerValue;
		this.premPaidSinceInception = premPaidSinceInception;
		this.totRiskPremFrmInception = totRiskPremFrmInception;
		this.sUMINS = sUMINS;
		this.unrealizedGainLoss = unrealizedGainLoss;
		this.totChargesOtherThanMortality = totChargesOtherThanMortality;
		this.salesChannelAgtNo = salesChannelAgtNo;
		this.salesChannelAgtType = salesChannelAgtType;
		this.annualPremium = annualPremium;
		this.modelPremium = modelPremium;
		this.premPaymentOption = premPaymentOption;
		this.backdationDate = backdationDate;
		this.gender = gender;
		this.productCode = productCode;
		this.productDesc = productDesc;
		this.dOB = dOB;
		this.deathBenefit = deathBenefit;
		this.sAMultiple = sAMultiple;
		this.spouseName = spouseName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.marritalStatus = marritalStatus;
		this.modeOfPayment = modeOfPayment;
		this.spouseDOB = spouseDOB;
		this.periodToDate = periodToDate;
		this.periodFromDate = periodFromDate;
		this.prtFolioStrategyOnRCD = prtFolioStrategyOnRCD;
		this.term = term;
		this.staff = staff;
		this.premPaymentTerm = premPaymentTerm;
		this.srvceTaxNotApplicable = srvceTaxNotApplicable;
		this.ebiValue4Percent = ebiValue4Percent;
		this.ebiValue8Percent = ebiValue8Percent;
		this.loginDate = loginDate;
		this.illustationYear = illustationYear;
		this.errCode = errCode;
		this.errDesc = errDesc;
		// Kept as passed; a null here leaves the field null exactly as Gson would for an absent
		// key.
		this.prdOtherCharges = prdOtherCharges;
		// Stored independently of the other three lists; nothing here fills it from them.
		this.prdAllChargesList = prdAllChargesList;
		// Assigned as given, with no check against the sizes of the lists above.
		this.chargesBeanSize = chargesBeanSize;
		this.age = age;
	}

	public String getPolicyHolderID() {
		return policyHolderID;
	}

	/**
	 * No validation: null, empty or any text is accepted and returned unchanged by the getter.
	 */
	public void setPolicyHolderID(String policyHolderID) {
		this.policyHolderID = policyHolderID;
	}

	public String getWebsiteImgPath() {
		return websiteImgPath;
	}

	public void setWebsiteImgPath(String websiteImgPath) {
		this.websiteImgPath = websiteImgPath;
	}

	public String getHelplineImgPath() {
		return helplineImgPath;
	}

	public void setHelplineImgPath(String helplineImgPath) {
		this.helplineImgPath = helplineImgPath;
	}

	public String getEmailImgPath() {
		return emailImgPath;
	}

	public void setEmailImgPath(String emailImgPath) {
		this.emailImgPath = emailImgPath;
	}

	public String getServiceImgPath() {
		return serviceImgPath;
	}

	public void setServiceImgPath(String serviceImgPath) {
		this.serviceImgPath = serviceImgPath;
	}

	public String getFaxImgPath() {
		return faxImgPath;
	}

	public void setFaxImgPath(String faxImgPath) {
		this.faxImgPath = faxImgPath;
	}

	public String getIpruLogoImgPath() {
		return ipruLogoImgPath;
	}

	public void setIpruLogoImgPath(String ipruLogoImgPath) {
		this.ipruLogoImgPath = ipruLogoImgPath;
	}

	public String getImpInfoImgPath() {
		return impInfoImgPath;
	}

	public void setImpInfoImgPath(String impInfoImgPath) {
		this.impInfoImgPath = impInfoImgPath;
	}

	public String getRegNoteImgPath() {
		return regNoteImgPath;
	}

	public void setRegNoteImgPath(String regNoteImgPath) {
		this.regNoteImgPath = regNoteImgPath;
	}

	public String getFundAllocated() {
		return fundAllocated;
	}

	public void setFundAllocated(String fundAllocated) {
		this.fundAllocated = fundAllocated;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String address4) {
		this.address4 = address4;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getProductValue() {
		return productValue;
	}

	public void setProductValue(String productValue) {
		this.productValue = productValue;
	}

	/**
	 * JavaBeans introspection keeps a name whose first two letters are capitals unchanged, so
	 * bean-based tools see this property as SEPARATE, matching the JSON key rather than the field
	 * name.
	 */
	public String getSEPARATE() {
		return sEPARATE;
	}

	public void setSEPARATE(String sEPARATE) {
		this.sEPARATE = sEPARATE;
	}

	public String getPolHolderName() {
		return polHolderName;
	}

	public void setPolHolderName(String polHolderName) {
		this.polHolderName = polHolderName;
	}

	public String getAddress5() {
		return address5;
	}

	public void setAddress5(String address5) {
		this.address5 = address5;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getUnitAsPerPAS() {
		return unitAsPerPAS;
	}

	public void setUnitAsPerPAS(String unitAsPerPAS) {
		this.unitAsPerPAS = unitAsPerPAS;
	}

	public String getValueAsPerUnit() {
		return valueAsPerUnit;
	}

	public void setValueAsPerUnit(String valueAsPerUnit) {
		this.valueAsPerUnit = valueAsPerUnit;
	}

	public String getPremAllocationCharges() {
		return premAllocationCharges;
	}

	public void setPremAllocationCharges(String premAllocationCharges) {
		this.premAllocationCharges = premAllocationCharges;
	}

	public String getPremInclTopUp() {
		return premInclTopUp;
	}

	public void setPremInclTopUp(String premInclTopUp) {
		this.premInclTopUp = premInclTopUp;
	}

	public String getAddress6() {
		return address6;
	}

	public void setAddress6(String address6) {
		this.address6 = address6;
	}

	/**
	 * Under the same bean naming rule, the property seen through this getter is UINCODE.
	 */
	public String getUINCODE() {
		return uINCODE;
	}

	public void setUINCODE(String uINCODE) {
		this.uINCODE = uINCODE;
	}

	public String getAddress7() {
		return address7;
	}

	public void setAddress7(String address7) {
		this.address7 = address7;
	}

	public String getAccountBranch() {
		return accountBranch;
	}

	public void setAccountBranch(String accountBranch) {
		this.accountBranch = accountBranch;
	}

	public String getAccountMonth() {
		return accountMonth;
	}

	public void setAccountMonth(String accountMonth) {
		this.accountMonth = accountMonth;
	}

	public String getAccountAmount() {
		return accountAmount;
	}

	public void setAccountAmount(String accountAmount) {
		this.accountAmount = accountAmount;
	}

	public String getAccumulationUnitPrice() {
		return accumulationUnitPrice;
	}

	public void setAccumulationUnitPrice(String accumulationUnitPrice) {
		this.accumulationUnitPrice = accumulationUnitPrice;
	}

	public String getTotalWithdrawals() {
		return totalWithdrawals;
	}

	public void setTotalWithdrawals(String totalWithdrawals) {
		this.totalWithdrawals = totalWithdrawals;
	}

	public String getTotalFundValue() {
		return totalFundValue;
	}

	public void setTotalFundValue(String totalFundValue) {
		this.totalFundValue = totalFundValue;
	}

	public String getTotalFundsAllocated() {
		return totalFundsAllocated;
	}

	public void setTotalFundsAllocated(String totalFundsAllocated) {
		this.totalFundsAllocated = totalFundsAllocated;
	}

	public String getTotSwitchOut() {
		return totSwitchOut;
	}

	public void setTotSwitchOut(String totSwitchOut) {
		this.totSwitchOut = totSwitchOut;
	}

	public String getTotalPercentageAlloc() {
		return totalPercentageAlloc;
	}

	public void setTotalPercentageAlloc(String totalPercentageAlloc) {
		this.totalPercentageAlloc = totalPercentageAlloc;
	}

	public String getTotAmountSeggratedFunds() {
		return totAmountSeggratedFunds;
	}

	public void setTotAmountSeggratedFunds(String totAmountSeggratedFunds) {
		this.totAmountSeggratedFunds = totAmountSeggratedFunds;
	}

	public String getTotUnitsInvested() {
		return totUnitsInvested;
	}

	public void setTotUnitsInvested(String totUnitsInvested) {
		this.totUnitsInvested = totUnitsInvested;
	}

	/**
	 * Returns the stored reference itself, or null when never set; adding or removing elements
	 * through it changes this object.
	 */
	public List<PrdFundDetail> getPrdFundDetails() {
		return prdFundDetails;
	}

	/**
	 * Replaces the reference. With Gson's default settings, which omit null fields, passing null
	 * drops this key from the output.
	 */
	public void setPrdFundDetails(List<PrdFundDetail> prdFundDetails) {
		this.prdFundDetails = prdFundDetails;
	}

	public String getTotOtherCharges() {
		return totOtherCharges;
	}

	public void setTotOtherCharges(String totOtherCharges) {
		this.totOtherCharges = totOtherCharges;
	}

	public String getTotAllocationCharges() {
		return totAllocationCharges;
	}

	public void setTotAllocationCharges(String totAllocationCharges) {
		this.totAllocationCharges = totAllocationCharges;
	}

	public String getTotPolAdminCharges() {
		return totPolAdminCharges;
	}

	public void setTotPolAdminCharges(String totPolAdminCharges) {
		this.totPolAdminCharges = totPolAdminCharges;
	}

	public String getTotBonusUnitsAllocation() {
		return totBonusUnitsAllocation;
	}

	public void setTotBonusUnitsAllocation(String totBonusUnitsAllocation) {
		this.totBonusUnitsAllocation = totBonusUnitsAllocation;
	}

	public String getTotServiceTax() {
		return totServiceTax;
	}

	public void setTotServiceTax(String totServiceTax) {
		this.totServiceTax = totServiceTax;
	}

	public String getTotMortalityCharges() {
		return totMortalityCharges;
	}

	public void setTotMortalityCharges(String totMortalityCharges) {
		this.totMortalityCharges = totMortalityCharges;
	}

	public String getTotSwitchCharge() {
		return totSwitchCharge;
	}

	public void setTotSwitchCharge(String totSwitchCharge) {
		this.totSwitchCharge = totSwitchCharge;
	}

	/**
	 * Returns the live list, not a copy, or null when absent.
	 */
	public List<PrdChargesList> getPrdChargesList() {
		return prdChargesList;
	}

	/**
	 * Replaces the whole list; the previous list is no longer referenced by this object.
	 */
	public void setPrdChargesList(List<PrdChargesList> prdChargesList) {
		this.prdChargesList = prdChargesList;
	}

	public String getPortfolioUpperValue() {
		return portfolioUpperValue;
	}

	public void setPortfolioUpperValue(String portfolioUpperValue) {
		this.portfolioUpperValue = portfolioUpperValue;
	}

	public String getPortfolioLowerValue() {
		return portfolioLowerValue;
	}

	public void setPortfolioLowerValue(String portfolioLowerValue) {
		this.portfolioLowerValue = portfolioLowerValue;
	}

	public String getPremPaidSinceInception() {
		return premPaidSinceInception;
	}

	public void setPremPaidSinceInception(String premPaidSinceInception) {
		this.premPaidSinceInception = premPaidSinceInception;
	}

	public String getTotRiskPremFrmInception() {
		return totRiskPremFrmInception;
	}

	public void setTotRiskPremFrmInception(String totRiskPremFrmInception) {
		this.totRiskPremFrmInception = totRiskPremFrmInception;
	}

	/**
	 * Bean tools read this property as SUMINS, since its first two letters are capitals.
	 */
	public String getSUMINS() {
		return sUMINS;
	}

	public void setSUMINS(String sUMINS) {
		this.sUMINS = sUMINS;
	}

	public String getUnrealizedGainLoss() {
		return unrealizedGainLoss;
	}

	public void setUnrealizedGainLoss(String unrealizedGainLoss) {
		this.unrealizedGainLoss = unrealizedGainLoss;
	}

	public String getTotChargesOtherThanMortality() {
		return totChargesOtherThanMortality;
	}

	/**
	 * Stores the value as given. The charge totals stay consistent with each other only if the
	 * caller sets them together.
	 */
	public void setTotChargesOtherThanMortality(
			String totChargesOtherThanMortality) {
		this.totChargesOtherThanMortality = totChargesOtherThanMortality;
	}

	public String getSalesChannelAgtNo() {
		return salesChannelAgtNo;
	}

	public void setSalesChannelAgtNo(String salesChannelAgtNo) {
		this.salesChannelAgtNo = salesChannelAgtNo;
	}

	public String getSalesChannelAgtType() {
		return salesChannelAgtType;
	}

	public void setSalesChannelAgtType(String salesChannelAgtType) {
		this.salesChannelAgtType = salesChannelAgtType;
	}

	public String getAnnualPremium() {
		return annualPremium;
	}

	public void setAnnualPremium(String annualPremium) {
		this.annualPremium = annualPremium;
	}

	public String getModelPremium() {
		return modelPremium;
	}

	public void setModelPremium(String modelPremium) {
		this.modelPremium = modelPremium;
	}

	public String getPremPaymentOption() {
		return premPaymentOption;
	}

	public void setPremPaymentOption(String premPaymentOption) {
		this.premPaymentOption = premPaymentOption;
	}

	public String getBackdationDate() {
		return backdationDate;
	}

	public void setBackdationDate(String backdationDate) {
		this.backdationDate = backdationDate;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	/**
	 * Bean introspection names this property DOB, the same text as the JSON key.
	 */
	public String getDOB() {
		return dOB;
	}

	public void setDOB(String dOB) {
		this.dOB = dOB;
	}

	public String getDeathBenefit() {
		return deathBenefit;
	}

	public void setDeathBenefit(String deathBenefit) {
		this.deathBenefit = deathBenefit;
	}

	/**
	 * Bean introspection keeps the name SAMultiple, matching the JSON key.
	 */
	public String getSAMultiple() {
		return sAMultiple;
	}

	public void setSAMultiple(String sAMultiple) {
		this.sAMultiple = sAMultiple;
	}

	public String getSpouseName() {
		return spouseName;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMarritalStatus() {
		return marritalStatus;
	}

	public void setMarritalStatus(String marritalStatus) {
		this.marritalStatus = marritalStatus;
	}

	public String getModeOfPayment() {
		return modeOfPayment;
	}

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public String getSpouseDOB() {
		return spouseDOB;
	}

	public void setSpouseDOB(String spouseDOB) {
		this.spouseDOB = spouseDOB;
	}

	public String getPeriodToDate() {
		return periodToDate;
	}

	public void setPeriodToDate(String periodToDate) {
		this.periodToDate = periodToDate;
	}

	public String getPeriodFromDate() {
		return periodFromDate;
	}

	public void setPeriodFromDate(String periodFromDate) {
		this.periodFromDate = periodFromDate;
	}

	public String getPrtFolioStrategyOnRCD() {
		return prtFolioStrategyOnRCD;
	}

	public void setPrtFolioStrategyOnRCD(String prtFolioStrategyOnRCD) {
		this.prtFolioStrategyOnRCD = prtFolioStrategyOnRCD;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getStaff() {
		return staff;
	}

	public void setStaff(String staff) {
		this.staff = staff;
	}

	public String getPremPaymentTerm() {
		return premPaymentTerm;
	}

	public void setPremPaymentTerm(String premPaymentTerm) {
		this.premPaymentTerm = premPaymentTerm;
	}

	public String getSrvceTaxNotApplicable() {
		return srvceTaxNotApplicable;
	}

	public void setSrvceTaxNotApplicable(String srvceTaxNotApplicable) {
		this.srvceTaxNotApplicable = srvceTaxNotApplicable;
	}

	public String getEbiValue4Percent() {
		return ebiValue4Percent;
	}

	public void setEbiValue4Percent(String ebiValue4Percent) {
		this.ebiValue4Percent = ebiValue4Percent;
	}

	public String getEbiValue8Percent() {
		return ebiValue8Percent;
	}

	public void setEbiValue8Percent(String ebiValue8Percent) {
		this.ebiValue8Percent = ebiValue8Percent;
	}

	public String getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}

	public String getIllustationYear() {
		return illustationYear;
	}

	public void setIllustationYear(String illustationYear) {
		this.illustationYear = illustationYear;
	}

	/**
	 * Null when the JSON had no such key; an empty string is returned as is.
	 */
	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrDesc() {
		return errDesc;
	}

	public void setErrDesc(String errDesc) {
		this.errDesc = errDesc;
	}

	/**
	 * Returns the live list or null; callers iterating it should check for null first.
	 */
	public List<PrdOtherCharge> getPrdOtherCharges() {
		return prdOtherCharges;
	}

	public void setPrdOtherCharges(List<PrdOtherCharge> prdOtherCharges) {
		this.prdOtherCharges = prdOtherCharges;
	}

	/**
	 * Returns the stored reference, so changes through it are visible to every holder of this
	 * object.
	 */
	public List<PrdAllChargesList> getPrdAllChargesList() {
		return prdAllChargesList;
	}

	/**
	 * Overwrites only this list; the other charge lists and chargesBeanSize are left as they were.
	 */
	public void setPrdAllChargesList(
			List<PrdAllChargesList> prdAllChargesList) {
		this.prdAllChargesList = prdAllChargesList;
	}

	/**
	 * Returns the stored text, not the size of any list.
	 */
	public String getChargesBeanSize() {
		return chargesBeanSize;
	}

	public void setChargesBeanSize(String chargesBeanSize) {
		this.chargesBeanSize = chargesBeanSize;
	}

	public String getAge() {
		return age;
	}

	/**
	 * Accepts any text; callers that need a number must parse it and handle a failed parse.
	 */
	public void setAge(String age) {
		this.age = age;
	}
}
