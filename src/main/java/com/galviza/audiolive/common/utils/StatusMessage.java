/*
 * Status message hierarchy with four final variants, error, failure, success and warning, each
 * built from a title and a message passed to the base constructor.
 */
package com.galviza.audiolive.common.utils;

public abstract class StatusMessage {

    public static final class ErrorMessage extends StatusMessage {
        public ErrorMessage(String title, String message) {
            super(title, message);
        }
    }

    public static final class FailureMessage extends StatusMessage {
        public FailureMessage(String title, String message) {
            super(title, message);
        }
    }

    public static final class SuccessMessage extends StatusMessage {
        public SuccessMessage(String title, String message) {
            super(title, message);
        }
    }

    public static final class WarningMessage extends StatusMessage {
        public WarningMessage(String title, String message) {
            super(title, message);
        }
    }

    /**
     * Stores neither argument, so a message carries only its subclass type.
     */
    public StatusMessage(String title, String message) {
    }
}
