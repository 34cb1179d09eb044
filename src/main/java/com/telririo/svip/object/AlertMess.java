package com.telririo.svip.object;

/**
 * An alert message; BaseInfo.msgAlert holds them, and nothing fills it yet.
 */
public class AlertMess {
}
