package com.mellatix.dtl.mi;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
