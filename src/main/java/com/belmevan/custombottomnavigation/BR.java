/*
 * Holds no members, so no binding variable ids are declared here.
 */
package com.belmevan.custombottomnavigation;

public class BR {
}
