/*
 * Realm-stored server entry keyed by an int Id, holding address, password, user name, display flag
 * data, priority and selected and active flags. It has most of Server's fields but no port,
 * network or connection-failure field. The full constructor sets every field through its setter
 * except IsSelected and Country, which stay false and null until set.
 */
package app.obvilin.update.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RecentServer extends RealmObject {
    /**
     * Primary key: Realm allows only one stored object per Id, and copyToRealm throws on a
     * duplicate, whereas copyToRealmOrUpdate overwrites the existing one.
     */
    @PrimaryKey
    private int Id;
    private boolean IsSelected;
    private String ServerName;
    private String Flag;
    private String IP;
    private String Password;
    private String CFId;
    private String Country;
    private String UserName;
    private int Priority;
    private int FlagID;
    private boolean IsActive;

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    /**
     * No-argument constructor, which Realm needs to create instances.
     */
    public RecentServer() {

    }

    /**
     * Arguments come in a different order from the fields (IP, Password, ServerName, UserName,
     * Flag, IsActive, Priority, CFId, FlagID), so callers must match positions; for example,
     * FlagID is last even though it is set third.
     */
    public RecentServer(int Id, String IP,String Password,String ServerName,String UserName,String Flag,boolean IsActive,int Priority,String CFId,int FlagID){
        setId(Id);
        setIp(IP);
        setPassword(Password);
        setFlagID(FlagID);
        setServerName(ServerName);
        setUserName(UserName);
        setFlag(Flag);
        setPriority(Priority);
        setCFId(CFId);
        setIsActive(IsActive);
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * The accessor names do not form bean pairs: getIsSelected pairs with setSelected.
     */
    public boolean getIsSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getServerName() {
        return ServerName;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public String getIp() {
        return IP;
    }

    public void setIp(String ip) {
        IP = ip;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public String getCFId() {
        return CFId;
    }

    public void setCFId(String CFId) {
        this.CFId = CFId;
    }

    public int getFlagID() {
        return FlagID;
    }

    public void setFlagID(int flagID) {
        FlagID = flagID;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }
}
