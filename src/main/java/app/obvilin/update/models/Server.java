/*
 * Realm-stored server entry keyed by an int id, holding address, port, credentials, display flag
 * data, priority, network and state flags. Each constructor fills a different subset of fields,
 * and any field it skips keeps its Java default of 0, false or null. Only the (int, String,
 * String, int) constructor sets id from an argument; the others leave it at 0.
 */
package app.obvilin.update.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Server extends RealmObject {
    /**
     * Primary key; because most constructors leave it at 0, callers must assign distinct ids
     * before storing more than one Server.
     */
    @PrimaryKey
    private int id;
    private int port;
    private boolean IsSelected;
    private String ServerName;
    private String Flag;
    private String IP;
    private String Password;
    private String CFId;
    String Country;
    private String UserName;
    private int Priority;
    private int FlagID;
    private boolean IsActive;
    /**
     * Set only by the eleven-argument constructor or by setConnectionfail.
     */
    private boolean IsConnectionfail;
    private String Network;

    public String getNetwork() {
        return Network;
    }

    public void setNetwork(String network) {
        Network = network;
    }

    public Server() {

    }

    /**
     * Sets address, credentials and display fields, but not id, port, Network or IsConnectionfail.
     */
    public Server(String IP,String Password,String ServerName,String UserName,String Flag,boolean IsActive,int Priority,String CFId,int FlagID){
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

    /**
     * Shorter form without flag data or priority: FlagID and Priority stay 0, while Flag and CFId
     * stay null.
     */
    public Server(String IP,String Password,String ServerName,String UserName,String Network, boolean IsActive){
        setIp(IP);
        setPassword(Password);
        setServerName(ServerName);
        setUserName(UserName);
        setNetwork(Network);
        setIsActive(IsActive);
    }

    /**
     * The fullest constructor; apart from id and port, only IsSelected and Country keep their
     * defaults.
     */
    public Server(String IP,String Password,String ServerName,String UserName,String Flag,boolean IsActive,int Priority,String CFId, String network, int FlagID, boolean isConnectionFail){
        setIp(IP);
        setPassword(Password);
        setFlagID(FlagID);
        setServerName(ServerName);
        setUserName(UserName);
        setFlag(Flag);
        setPriority(Priority);
        setCFId(CFId);
        setNetwork(network);
        setIsActive(IsActive);
        setConnectionfail(isConnectionFail);
    }
    /**
     * Minimal entry with an explicit id: only id, IP, FlagID and ServerName are set.
     */
    public Server(int id, String IP,String ServerName, int FlagID){
        setId(id);
        setIp(IP);
        setFlagID(FlagID);
        setServerName(ServerName);
    }

    public Server(String IP,String ServerName,int FlagID) {
        // getId() reads the field while it still holds its default, so id stays 0.
        setId(getId());
        setIp(IP);
        setFlagID(FlagID);
        setServerName(ServerName);
    }

    public Server(String IP, int port, String Password,String ServerName,String UserName, boolean ServerState) {
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * The accessor names do not form bean pairs: getIsSelected pairs with setSelected, and
     * isConnectionfail pairs with setConnectionfail.
     */
    public boolean getIsSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public boolean isConnectionfail() {
        return IsConnectionfail;
    }

    public void setConnectionfail(boolean connectionfail) {
        IsConnectionfail = connectionfail;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
