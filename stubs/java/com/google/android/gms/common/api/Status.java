// Stand-in for the Play services call status: only the members this project calls.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status r = new Status(8);

    public final int statusCode;

    private Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean a() {
        return statusCode <= 0;
    }
}
