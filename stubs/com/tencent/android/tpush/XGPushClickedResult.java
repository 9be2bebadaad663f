package com.tencent.android.tpush;

/**
 * Stand-in for the closed Tencent XG push SDK: a tapped notification. The stand-in shows no
 * notifications of its own, so it never creates one.
 */
public class XGPushClickedResult {
}
