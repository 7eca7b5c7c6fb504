// Stand-in for the WebEngage SDK: the channel a user opts in or out of.
package com.webengage.sdk.android;

public enum Channel {
    PUSH
}
