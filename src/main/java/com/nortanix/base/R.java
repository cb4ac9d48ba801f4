package com.nortanix.base;

public final class R {
    private R() {
    }
}
