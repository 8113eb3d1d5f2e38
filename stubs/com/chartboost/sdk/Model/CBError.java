package com.chartboost.sdk.Model;

/** Stands in for Chartboost's CBError: why a request to the ad server failed. */
public class CBError {
}
