package com.telririo.svip.network;

/**
 * Thrown by a message handler that cannot serve a message.
 */
public class ServiceException extends Exception {
}
