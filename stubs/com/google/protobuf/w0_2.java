package com.google.protobuf;

// Renamed Intrinsics.stringPlus.
public final class w0_2 {
    public static String j(String prefix, Object value) {
        return prefix + value;
    }
}
