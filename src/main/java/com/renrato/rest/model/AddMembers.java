/*
 * Holds the list it is given without copying it, so later changes to that list change the body.
 */
package com.renrato.rest.model;

import java.util.List;

/**
 * The body that invites users to a group: their ids.
 */
public class AddMembers {

    private final List<Integer> users;

    public AddMembers(List<Integer> users) {
        this.users = users;
    }
}
