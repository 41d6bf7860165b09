/*
 * Interface with no methods, so it declares no requests.
 */
package com.telrotro.fonts.data.remote.noti;

public interface ApiNotification {
}
