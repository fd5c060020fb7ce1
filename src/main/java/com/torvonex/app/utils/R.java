package com.torvonex.app.utils;

public final class R {
    private R(){}
}
