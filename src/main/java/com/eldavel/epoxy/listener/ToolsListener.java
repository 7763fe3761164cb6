package com.eldavel.epoxy.listener;

/**
 * Called when a tool row is checked or unchecked.
 */
public interface ToolsListener {
    void toolsUpdate();
}
