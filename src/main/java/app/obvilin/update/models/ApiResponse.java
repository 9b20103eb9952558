/*
 * Plain data holder for an account reply: an API token, expiry date, plan name, day count, active,
 * expired and auth flags, a new-user value and a timestamp. It has no logic beyond getters and
 * setters, each reading or writing one field directly.
 */
package app.obvilin.update.models;

public class ApiResponse {

    /**
     * The field name starts upper-case; getApiToken and setApiToken are its accessors.
     */
    private String ApiToken;

    /**
     * Two accessor pairs, getExpiryDate/setExpiryDate and getExpiry_date/setExpiry_date, read and
     * write this same field.
     */
    private String expiry_date;

    private boolean active;
    private String plan;
    private int  days;
    private boolean expired;

    /**
     * Held as a String, unlike the boolean flags active, expired and auth.
     */
    private String newUser;
    private boolean auth;

    /**
     * A long with no unit fixed by this class.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public String getExpiryDate() {
        return expiry_date;
    }

    public void setExpiryDate(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getNewUser() {
        return newUser;
    }

    public void setNewUser(String newUser) {
        this.newUser = newUser;
    }

    public String getApiToken() {
        return ApiToken;
    }

    public void setApiToken(String apiToken) {
        ApiToken = apiToken;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }
}
