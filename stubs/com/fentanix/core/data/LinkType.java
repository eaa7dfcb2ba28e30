/*
 * Small working replacement of the fentanix framework's LinkType (the framework itself can't be
 * had): how the conditions of one search are joined.
 */
package com.fentanix.core.data;

public enum LinkType {
    AND, OR
}
