/*
 * Plain holder for a trial user's device id, email id and expiry date, with no validation. The
 * full constructor routes each value through its setter, and the empty constructor leaves all
 * three null.
 */
package app.obvilin.update.models;

import java.util.Date;

public class TrialUser {
    private String DeviceId,EmailId;
    private Date ExpiryDate;

    public  TrialUser(){

    }
    public TrialUser(String DeviceId,String EmailId,Date ExpiryDate)
    {
        this.setDeviceId(DeviceId);
        this.setEmailId(EmailId);
        this.setExpiryDate(ExpiryDate);
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public Date getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        ExpiryDate = expiryDate;
    }
}
