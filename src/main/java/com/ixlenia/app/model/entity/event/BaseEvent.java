/*
 * Empty base class for event types; it declares no fields or methods.
 */
package com.ixlenia.app.model.entity.event;

@SuppressWarnings("ALL")
public class BaseEvent {
}
