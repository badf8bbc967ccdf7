package com.jalberen.event;

/**
 * Held as AppContext.serviceClient; nothing is called on it.
 */
public class ServiceClient {
}
