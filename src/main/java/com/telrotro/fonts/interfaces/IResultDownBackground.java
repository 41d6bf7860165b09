/*
 * Marker interface with an empty body and no methods.
 */
package com.telrotro.fonts.interfaces;

public interface IResultDownBackground {
}
