/*
 * Carries one pending group invitation for display: the group's id and name, and the inviting
 * admin's name parts, which are only read back joined by getFullName.
 */
package com.renrato.rest.model;

/**
 * A group invitation shown to the user: the group and the admin who invited.
 */
public class GroupNotification {

    private int groupId;
    private String groupName;
    private String adminFirstName;
    private String adminLastName;

    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }

    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }

    public void setAdminFirstName(String adminFirstName) { this.adminFirstName = adminFirstName; }

    public void setAdminLastName(String adminLastName) { this.adminLastName = adminLastName; }

    /** The admin's first and last name. */
    public String getFullName() {
        // Null parts become empty strings and the space between them is always kept, so the result
        // is never null.
        return (adminFirstName == null ? "" : adminFirstName) + " " + (adminLastName == null ? "" : adminLastName);
    }
}
