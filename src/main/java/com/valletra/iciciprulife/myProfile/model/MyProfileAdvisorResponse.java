/*
 * Plain bean holding an advisor's profile: identity, contact details, home address, licence and
 * branch data, all kept as strings except the numeric id. Setters store values exactly as given,
 * and every String getter swaps a null field for the literal "NA", so callers never receive null
 * from a getter. Empty strings are not replaced: a field set to "" is returned as "". No Gson
 * annotations appear here, so any JSON mapping relies on the field names matching the incoming
 * keys. A setter called with null makes the matching getter report "NA" again.
 */
package com.valletra.iciciprulife.myProfile.model;

public class MyProfileAdvisorResponse {

    /**
     * Primitive, so it defaults to 0 when never set, and getId has no "NA" fallback.
     */
    private int id;
    /**
     * Every String field from here on may hold null; the fallback to "NA" happens only on read,
     * never on write.
     */
    private String agentKey;
    private String agentPK;
    private String agentfullname;
    private String dateofbirth;
    private String agentmobilenumber;
    private String agenthometelephone1;
    private String agentofficetelephone1;
    private String email;
    private String homeaddress;
    private String homepincode;
    private String homecity;
    private String homestate;
    private String homecountry;
    private String pan;
    private String agentlicenseexpirydate;
    private String agentgender;
    private String maritialstatus;
    private String landlineNo;
    private String adhrnum;
    private String agentcode;
    private String agentappointmentdate;
    private String branchcode;
    private String branchname;
    private String gstin;


    /**
     * Returns the raw int, so a missing id shows as 0, not "NA".
     */
    public int getId() {
        return id;
    }

    /**
     * Returns "NA" only when the field is null. For example, null gives "NA", "" gives "", and
     * "A1" gives "A1". The getters below follow the same rule.
     */
    public String getAgentKey() {
        return agentKey == null ? "NA" : agentKey;
    }

    public String getAgentPK() {
        return agentPK == null ? "NA" : agentPK;
    }

    public String getAgentfullname() {
        return agentfullname == null ? "NA" : agentfullname;
    }

    public String getDateofbirth() {
        return dateofbirth == null ? "NA" : dateofbirth;
    }

    public String getAgentmobilenumber() {
        return agentmobilenumber == null ? "NA" : agentmobilenumber;
    }

    public String getAgenthometelephone1() {
        return agenthometelephone1 == null ? "NA" : agenthometelephone1;
    }

    public String getAgentofficetelephone1() {
        return agentofficetelephone1 == null ? "NA" : agentofficetelephone1;
    }

    public String getEmail() {
        return email == null ? "NA" : email;
    }

    public String getHomeaddress() {
        return homeaddress == null ? "NA" : homeaddress;
    }

    public String getHomepincode() {
        return homepincode == null ? "NA" : homepincode;
    }

    public String getHomecity() {
        return homecity == null ? "NA" : homecity;
    }

    public String getHomestate() {
        return homestate == null ? "NA" : homestate;
    }

    public String getHomecountry() {
        return homecountry == null ? "NA" : homecountry;
    }

    public String getPan() {
        return pan == null ? "NA" : pan;
    }

    public String getAgentlicenseexpirydate() {
        return agentlicenseexpirydate == null ? "NA" : agentlicenseexpirydate;
    }

    public String getAgentgender() {
        return agentgender == null ? "NA" : agentgender;
    }

    public String getMaritialstatus() {
        return maritialstatus == null ? "NA" : maritialstatus;
    }

    public String getLandlineNo() {
        return landlineNo == null ? "NA" : landlineNo;
    }

    public String getAdhrnum() {
        return adhrnum == null ? "NA" : adhrnum;
    }

    public String getAgentcode() {
        return agentcode == null ? "NA" : agentcode;
    }

    public String getAgentappointmentdate() {
        return agentappointmentdate == null ? "NA" : agentappointmentdate;
    }

    public String getBranchcode() {
        return branchcode == null ? "NA" : branchcode;
    }

    public String getBranchname() {
        return branchname == null ? "NA" : branchname;
    }

    /**
     * Last of the null-to-"NA" getters; the setters below do no checks or trimming.
     */
    public String getGstin() {
        return gstin == null ? "NA" : gstin;
    }

    /**
     * Setters assign directly with no validation, so "NA" never reaches the fields; it is produced
     * only by the getters.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Passing null here does not clear the value to empty: getAgentKey will return "NA"
     * afterwards.
     */
    public void setAgentKey(String agentKey) {
        this.agentKey = agentKey;
    }

    public void setAgentPK(String agentPK) {
        this.agentPK = agentPK;
    }

    public void setAgentfullname(String agentfullname) {
        this.agentfullname = agentfullname;
    }

    public void setDateofbirth(String dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public void setAgentmobilenumber(String agentmobilenumber) {
        this.agentmobilenumber = agentmobilenumber;
    }

    public void setAgenthometelephone1(String agenthometelephone1) {
        this.agenthometelephone1 = agenthometelephone1;
    }

    public void setAgentofficetelephone1(String agentofficetelephone1) {
        this.agentofficetelephone1 = agentofficetelephone1;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHomeaddress(String homeaddress) {
        this.homeaddress = homeaddress;
    }

    public void setHomepincode(String homepincode) {
        this.homepincode = homepincode;
    }

    public void setHomecity(String homecity) {
        this.homecity = homecity;
    }

    public void setHomestate(String homestate) {
        this.homestate = homestate;
    }

    public void setHomecountry(String homecountry) {
        this.homecountry = homecountry;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setAgentlicenseexpirydate(String agentlicenseexpirydate) {
        this.agentlicenseexpirydate = agentlicenseexpirydate;
    }

    public void setAgentgender(String agentgender) {
        this.agentgender = agentgender;
    }

    public void setMaritialstatus(String maritialstatus) {
        this.maritialstatus = maritialstatus;
    }

    public void setLandlineNo(String landlineNo) {
        this.landlineNo = landlineNo;
    }

    public void setAdhrnum(String adhrnum) {
        this.adhrnum = adhrnum;
    }

    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    public void setAgentappointmentdate(String agentappointmentdate) {
        this.agentappointmentdate = agentappointmentdate;
    }

    public void setBranchcode(String branchcode) {
        this.branchcode = branchcode;
    }

    public void setBranchname(String branchname) {
        this.branchname = branchname;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }
}
