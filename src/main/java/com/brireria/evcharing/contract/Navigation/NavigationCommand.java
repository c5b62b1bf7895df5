/*
 * Lets a presenter open a screen given only the activity class to start.
 */
package com.brireria.evcharing.contract.Navigation;

public interface NavigationCommand {
    void navigate(Class clasz);
}
