package com.ixlenia.app.model.entity.event;

/**
 * Posted after a login or a real-name verification; success tells whether it went through.
 */
@SuppressWarnings("ALL")
public class LoginEvent extends BaseEvent {

    private boolean success;
    /**
     * Not checked for null here; success alone tells the outcome.
     */
    private String msg;

    public LoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
