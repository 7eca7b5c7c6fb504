// Stand-in for the Xiaomi push SDK: the server region an app registers in.
package com.xiaomi.channel.commonutils.android;

public enum Region {
    India
}
