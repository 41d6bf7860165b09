/*
 * Empty class with no members, state or behaviour of its own.
 */
package com.telrotro.fonts.interfaces

class IDismissDialogSubsription
