/*
 * Event subclass of BaseEvent with no fields, so only its class identifies it.
 */
package com.ixlenia.app.model.entity.event;

@SuppressWarnings("ALL")
public class LogoutEvent extends BaseEvent {
}
