package com.jalberen.drivingquiz;

public final class R$string {
    public static final int app_name=0x7f080001;
    public static final int hello=0x7f080000;
}
