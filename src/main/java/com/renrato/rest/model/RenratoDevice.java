/*
 * A plain holder with a getter and setter per field, tying one saved bike to the user it belongs
 * to through userID. Nothing is checked on set, so an unset id or userID reads 0 and unset strings
 * read null.
 */
package com.renrato.rest.model;

/**
 * A Renrato bike saved on this phone for a user: its id, name, the name given to it and its
 * Bluetooth address.
 */
public class RenratoDevice {

    private int id;
    private String name;
    private String renratoName;
    private String macAddress;
    private int userID;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getRenratoName() { return renratoName; }
    public void setRenratoName(String renratoName) { this.renratoName = renratoName; }

    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }

    public int getUserID() { return userID; }
    public void setUserID(int userID) { this.userID = userID; }
}
