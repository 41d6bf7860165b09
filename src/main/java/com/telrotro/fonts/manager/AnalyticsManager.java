/*
 * Empty class with no fields or methods; creating one does nothing.
 */
package com.telrotro.fonts.manager;

public class AnalyticsManager {
}
