package com.ixlenia.app.model.entity.event;

/**
 * Posted when a recharge has finished; success tells whether it was paid.
 */
@SuppressWarnings("ALL")
public class RechargeEvent extends BaseEvent {

    /**
     * Set only by the constructor; there is no setter.
     */
    private boolean success;

    public RechargeEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
