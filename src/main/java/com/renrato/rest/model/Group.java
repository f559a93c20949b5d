/*
 * Carries one group as plain fields for its totals, its rank and the user's membership. camelCase
 * accessors sit over snake_case fields, and the field names are the JSON keys. It is Serializable,
 * so it can go whole into a Bundle or Intent, except for members.
 */
package com.renrato.rest.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group as the group lists and the group details show it: its totals, rank, the user's
 * membership and the leaderboard members.
 */
public class Group implements Serializable {

    private int id;
    private int admin_id;
    private String group_display_name;
    private String status;
    private int total_members;
    /**
     * This is boxed, with a 0.0 default that stays when the key is absent. getTotalCalories
     * returns the box itself, so if parsing ever set it to null, a caller that unboxes it would
     * throw.
     */
    private Double total_calories = 0.0;
    private double total_distance;
    /**
     * The strides accessors read and write this rotations field, and the JSON key is
     * total_rotations, not a strides key.
     */
    private Integer total_rotations = 0;
    private int rank;
    private boolean is_member_of_group;
    private boolean allow_members_to_invite;
    /**
     * transient, so Java serialization leaves it out and a deserialized copy has null members.
     * Gson also skips transient fields by default, so members is filled only through setMembers.
     */
    private transient ArrayList<GroupMember> members;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public int getAdminId() { return admin_id; }
    public void setAdminId(int adminId) { this.admin_id = adminId; }

    public String getGroupDisplayName() { return group_display_name; }
    public void setGroupDisplayName(String groupDisplayName) { this.group_display_name = groupDisplayName; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public int getTotalMembers() { return total_members; }
    public void setTotalMembers(int totalMembers) { this.total_members = totalMembers; }

    public Double getTotalCalories() { return total_calories; }
    public void setTotalCalories(double totalCalories) { this.total_calories = totalCalories; }

    public double getTotalDistance() { return total_distance; }
    public void setTotalDistance(double totalDistance) { this.total_distance = totalDistance; }

    public Integer getTotalStrides() { return total_rotations; }
    public void setTotalStrides(int totalStrides) { this.total_rotations = totalStrides; }

    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }

    public boolean getIsMemberOfGroup() { return is_member_of_group; }
    public void setIsMemberOfGroup(boolean isMemberOfGroup) { this.is_member_of_group = isMemberOfGroup; }

    public boolean getAllowMembersToInvite() { return allow_members_to_invite; }
    public void setAllowMembersToInvite(boolean allowMembersToInvite) { this.allow_members_to_invite = allowMembersToInvite; }

    public ArrayList<GroupMember> getMembers() { return members; }
    public void setMembers(ArrayList<GroupMember> members) { this.members = members; }
}
