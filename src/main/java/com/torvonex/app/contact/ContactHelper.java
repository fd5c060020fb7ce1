package com.torvonex.app.contact;

/**
 * Sets up the UIKit's contact list.
 */
public class ContactHelper {

    /**
     * The app has no contact list of its own (its contacts are the customer-service agents, listed by
     * CustomerServiceTeamActivity from the app's server), so there is nothing to set up.
     */
    public static void init() {
    }
}
