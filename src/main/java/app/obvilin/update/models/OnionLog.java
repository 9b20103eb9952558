/*
 * Holds one log entry: a message, an error type, a server name and address, the remaining days and
 * a user name, keyed by an int Id. The all-fields constructor sends each value through its setter,
 * so the setters are the only place the fields are written. The class carries Realm's PrimaryKey
 * annotation on Id but does not extend RealmObject.
 */
package app.obvilin.update.models;

import io.realm.annotations.PrimaryKey;

public class OnionLog {
    /**
     * Marked as the primary key, so each stored entry needs its own Id value.
     */
    @PrimaryKey
    private int Id;
    private String Message;
    private String ErrorType;
    private String ServerName;
    private String ServerIP;
    /**
     * Integer rather than int, so it can hold null; getRemainingDays then returns null, and
     * unboxing that into an int throws NullPointerException.
     */
    private Integer RemainingDays;
    private String UserName;


    /**
     * The no-argument constructor leaves Id at 0 and every other field null.
     */
    public OnionLog(){}
    public OnionLog(int Id,String Message,String ErrorType,String ServerName,String ServerIP,Integer RemainingDays, String UserName)
    {
        setId(Id);
        setMessage(Message);
        setErrorType(ErrorType);
        setServerName(ServerName);
        setServerIP(ServerIP);
        setRemainingDays(RemainingDays);
        setUserName(UserName);
    }


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrorType() {
        return ErrorType;
    }

    public void setErrorType(String errorType) {
        ErrorType = errorType;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public String getServerIP() {
        return ServerIP;
    }

    public void setServerIP(String serverIP) {
        ServerIP = serverIP;
    }

    public Integer getRemainingDays() {
        return RemainingDays;
    }

    public void setRemainingDays(Integer remainingDays) {
        RemainingDays = remainingDays;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
