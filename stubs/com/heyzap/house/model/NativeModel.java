package com.heyzap.house.model;

/** Stands in for Heyzap's NativeModel: a fetched native house ad. */
public class NativeModel extends AdModel {
}
