/*
 * Stand-in for the ad library's callback of a full-screen video ad; the ad service itself is not rebuilt.
 */
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {

    void onRewardSuccessShow();

    void OnClose();

    void error(boolean b, String s, int i);
}
