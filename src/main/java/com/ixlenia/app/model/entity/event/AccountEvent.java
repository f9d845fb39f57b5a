package com.ixlenia.app.model.entity.event;

/**
 * Carries no data. The type alone signals that the account (balance, cards) has changed.
 */
@SuppressWarnings("ALL")
public class AccountEvent extends BaseEvent {
}
