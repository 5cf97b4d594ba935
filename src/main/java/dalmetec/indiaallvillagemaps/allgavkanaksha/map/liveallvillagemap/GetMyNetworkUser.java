package dalmetec.indiaallvillagemaps.allgavkanaksha.map.liveallvillagemap;

/**
 * One row of a scraped list. The state, district and sub-district adapters read the name
 * (referralCode), the total beside it (fullName) and the site-relative href (mobileNo);
 * the village adapter reads the village pair.
 */
public class GetMyNetworkUser {

    private String referralCode, fullName, mobileNo, villageitem, villageitemlink;

    public String getReferralCode() { return referralCode; }

    public void setReferralCode(String referralCode) { this.referralCode = referralCode; }

    public String getFullName() { return fullName; }

    public void setFullName(String fullName) { this.fullName = fullName; }

    public String getMobileNo() { return mobileNo; }

    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }

    public String getVillageitem() { return villageitem; }

    public void setVillageitem(String villageitem) { this.villageitem = villageitem; }

    public String getVillageitemlink() { return villageitemlink; }

    public void setVillageitemlink(String villageitemlink) { this.villageitemlink = villageitemlink; }
}
