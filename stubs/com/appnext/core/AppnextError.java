// Stand-in for Appnext's error type: the ad service can't be had here and reports no errors.
package com.appnext.core;

public class AppnextError {
}
