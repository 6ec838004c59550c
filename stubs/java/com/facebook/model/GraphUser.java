/*
 * Plain stand-in for the Facebook SDK 3.x GraphUser, used because the Facebook SDK cannot be had
 * here. Only the members the app calls.
 */
package com.facebook.model;

public interface GraphUser {
    String getId();

    String getName();
}
