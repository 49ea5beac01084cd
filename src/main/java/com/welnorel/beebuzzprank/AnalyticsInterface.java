package com.welnorel.beebuzzprank;

/**
 * Description: Interface to the platform's analytics.
 */
public interface AnalyticsInterface {

    /** Starts the analytics session. */
    public void start();

    /** Ends the analytics session. */
    public void end();

    /** Sends an event; label and value may be null. */
    public void sendEvent(String category, String action, String label, Long value);
}
