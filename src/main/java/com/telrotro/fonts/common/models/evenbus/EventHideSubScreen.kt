/*
 * Stateless marker class whose instances carry meaning only through their type.
 */
package com.telrotro.fonts.common.models.evenbus

class EventHideSubScreen
