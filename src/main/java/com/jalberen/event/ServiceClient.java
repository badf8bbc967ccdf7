package com.jalberen.event;

/**
 * Held as AppContext.eventBus; nothing is called on it.
 */
public class ServiceClient {
}
