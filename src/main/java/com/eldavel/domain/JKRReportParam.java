/*
 * Abstract base type with no members, usable only through its subclasses.
 */
package com.eldavel.domain;

public abstract class JKRReportParam {
}
