package com.welnorel.beebuzzprank;

/**
 * Description: Interface to help share between platform.
 */
public interface ShareInterface {

    /**
     * Fallback that ignores every share request; both subject and message are dropped.
     */
    class Universal implements ShareInterface {

        @Override
        public void share(String subject, String message) {
        }
    }

    public void share(String subject, String message);
}
