/*
 * toString returns the name, so an ArrayAdapter of companies shows their names. A missing name
 * gives null.
 */
package com.renrato.rest.model;

/**
 * A company found by the company search (companies?q=...).
 */
public class Company {

    private int id;
    private String name;

    public int getId() { return id; }

    public String getName() { return name; }

    @Override
    public String toString() {
        return name;
    }
}
