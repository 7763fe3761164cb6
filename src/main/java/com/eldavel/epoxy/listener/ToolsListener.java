package com.eldavel.epoxy.listener;

/**
 * Empty interface that declares no methods and extends nothing.
 */
public interface ToolsListener {
}
