/*
 * Gson-mapped bean for a customer's profile: personal details, contact numbers, email addresses
 * and a postal address. SerializedName ties each Java field to a JSON key, and several keys differ
 * from the field names (birthday, martialStatus, mobileNumber). Most getters replace a null field
 * with "NA", but the replacement is not uniform. The EIA number also treats "" as missing. The
 * address-line getters return raw values. For the pin code and both landline fields, one getter
 * substitutes and a second, differently cased getter returns the raw value. Setters store their
 * arguments unchanged.
 */
package com.valletra.iciciprulife.myProfile.model;

import com.google.gson.annotations.SerializedName;

public class MyProfileCusResponse {

    /**
     * Read by getEiaNumber, which treats both null and "" as missing.
     */
    @SerializedName("eiaNumber")
    private String eiaNumber;
    /**
     * flatBldg, roadSector and landmark have no "NA" fallback; their getters may return null.
     */
    @SerializedName("flatBldg")
    private String flatBldg;
    @SerializedName("roadSector")
    private String roadSector;
    @SerializedName("landmark")
    private String landmark;
    /**
     * Has no SerializedName, so Gson uses the field name id as the key; a missing key leaves it 0.
     */
    private int id;
    /**
     * The JSON key birthday fills dateOfBirth, so the JSON key and the getter name differ.
     */
    @SerializedName("birthday")
    private String dateOfBirth;
    @SerializedName("gender")
    private String gender;
    @SerializedName("nationality")
    private String nationality;
    /**
     * Filled from the JSON key martialStatus; the Java side exposes it as getMarital/setMarital.
     */
    @SerializedName("martialStatus")
    private String marital;
    @SerializedName("panNumber")
    private String panNumber;
    @SerializedName("mobileNumber")
    private String mobileNo;
    @SerializedName("personalEmail")
    private String personalEmail;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("officeEmail")
    private String officeEmail;
    @SerializedName("area")
    private String area;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("country")
    private String country;
    @SerializedName("pinCode")
    private String pinCode;
    /**
     * Unannotated, so Gson maps it from a key named landlineNo; it is separate from landline1 and
     * landline2.
     */
    private String landlineNo;
    @SerializedName("landline1")
    private String landline1;
    @SerializedName("landline2")
    private String landline2;
    @SerializedName("residentialStatus")
    private String residentialStatus;

    public String getEiaNumber() {
        // Unlike the other getters, this checks for emptiness too. For example, null gives "NA",
        // "" gives "NA", and "E12" gives "E12".
        return eiaNumber != null && !eiaNumber.equals("") ? eiaNumber : "NA";
    }

    public void setEiaNumber(String eiaNumber) {
        this.eiaNumber = eiaNumber;
    }

    public String getFlatBldg() {
        // Returns the stored value, which may be null.
        return flatBldg;
    }

    public void setFlatBldg(String flatBldg) {
        this.flatBldg = flatBldg;
    }

    public String getRoadSector() {
        return roadSector;
    }

    public void setRoadSector(String roadSector) {
        this.roadSector = roadSector;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDateOfBirth() {
        return dateOfBirth == null ? "NA" : dateOfBirth;
    }

    public String getGender() {
        return gender == null ? "NA" : gender;
    }

    public String getNationality() {
        return nationality == null ? "NA" : nationality;
    }

    public String getMarital() {
        return marital == null ? "NA" : marital;
    }

    public String getPanNumber() {
        return panNumber == null ? "NA" : panNumber;
    }

    public String getMobileNo() {
        return mobileNo == null ? "NA" : mobileNo;
    }

    public String getPersonalEmail() {
        return personalEmail == null ? "NA" : personalEmail;
    }

    public String getFirstName() {
        return firstName == null ? "NA" : firstName;
    }

    public String getLastName() {
        return lastName == null ? "NA" : lastName;
    }

    public String getOfficeEmail() {
        return officeEmail == null ? "NA" : officeEmail;
    }

    public String getArea() {
        return area == null ? "NA" : area;
    }

    public String getCity() {
        return city  == null ? "NA" : city;
    }

    public String getState() {
        return state == null ? "NA" : state;
    }

    public String getCountry() {
        return country  == null ? "NA" : country;
    }

    /**
     * Substituting getter for pinCode. With pinCode null, getPincode returns "NA" while getPinCode
     * returns null.
     */
    public String getPincode() {
        return pinCode == null ? "NA" : pinCode;
    }

    public String getLandlineNo() {
        return landlineNo == null ? "NA" : landlineNo;
    }

    /**
     * The lowercase-l getters substitute "NA" for null. getLandline1 and getLandline2 return the
     * same fields raw, so which one a caller uses decides whether null can appear.
     */
    public String getlandline1() {
        return landline1 == null ? "NA" : landline1;
    }

    public String getlandline2() {
        return landline2 == null ? "NA" : landline2;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public void setOfficeEmail(String officeEmail) {
        this.officeEmail = officeEmail;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Raw counterpart of getPincode; it can return null.
     */
    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setLandlineNo(String landlineNo) {
        this.landlineNo = landlineNo;
    }

    /**
     * Raw access to landline1, with no "NA" substitution, unlike getlandline1.
     */
    public String getLandline1() {
        return landline1;
    }

    public void setLandline1(String landline1) {
        this.landline1 = landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public void setLandline2(String landline2) {
        this.landline2 = landline2;
    }


    /**
     * Returns "NA" for null only; an empty string is returned as is.
     */
    public String getResidentialStatus() {
        return residentialStatus == null ? "NA" : residentialStatus;
    }

    public void setResidentialStatus(String residentialStatus) {
        this.residentialStatus = residentialStatus;
    }
}
