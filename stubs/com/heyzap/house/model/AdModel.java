package com.heyzap.house.model;

/** Stands in for Heyzap's house-ad AdModel: one fetched house ad of an ad unit. */
public class AdModel {
}
