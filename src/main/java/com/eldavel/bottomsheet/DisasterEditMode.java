/*
 * Six edit-mode constants; the enum holds no fields or behavior, only names and ordinals.
 */
package com.eldavel.bottomsheet;

public enum DisasterEditMode {
    DisasterType,
    RouteStatus,
    InputNotes,
    InputArea,
    InputDepth,
    InputSection;
}
