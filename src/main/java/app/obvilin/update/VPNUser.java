/*
 * Holds one account's login, expiry, creation, payment, platform and device details, filled either
 * by the full constructor or by the empty constructor and setters. Some fields only have a getter
 * or only have a setter, so the two ways of building it do not cover the same fields.
 */
package app.obvilin.update;

import java.util.Date;

public class VPNUser {
    private String userName;
    private String password;
    private Date expiryDate;
    private String server;
    private Date createDate;
    private String contactNumber;
    private String platform;
    private String createdBy;
    private String updatedBy;
    private String paymentStaus;
    /**
     * These wrappers stay null after the empty constructor until set, so code that unboxes
     * getIsTrial or getIsActive then throws; the full constructor boxes its primitives and never
     * leaves them null.
     */
    private Boolean isTrial;
    private Boolean isActive;
    private String deviceId;


    /**
     * Parameter order differs from field order, with createdBy and updatedBy before createDate;
     * most of the String parameters compile in any order, so callers must match positions.
     */
    public VPNUser(String userName, String password, Date expiryDate, String server,String createdBy,String updatedBy, Date createDate, String paymentStatus, boolean isActive,boolean isTrial,String contactNumber,String platform,String deviceId) {
        this.userName = userName;
        this.expiryDate = expiryDate;
        this.password = password;
        this.createdBy = createdBy;
        this.isActive = isActive;
        this.isTrial = isTrial;
        this.paymentStaus = paymentStatus;
        this.server = server;
        this.updatedBy = updatedBy;
        this.createDate = createDate;
        this.contactNumber = contactNumber;
        this.platform = platform;
        this.deviceId = deviceId;
    }

    public String getUserName() {
        return userName;
    }
    public Date getExpiryDate() {
        return expiryDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns createdBy; updatedBy has setters but no getter.
     */
    public String getcreatedBy() {
        return createdBy;
    }

    public String getPaymentStaus() {
        return paymentStaus;
    }

    public Boolean getIsTrial() {
        return isTrial;
    }

    public String getServer() {
        return server;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Leaves every field null.
     */
    public VPNUser() {
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    /**
     * Writes the same field as setUpdatedBy.
     */
    public void setUpdateBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }


    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
