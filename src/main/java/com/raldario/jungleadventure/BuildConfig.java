package com.raldario.jungleadventure;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
