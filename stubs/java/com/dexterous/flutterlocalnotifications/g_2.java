// Stand-in for the local notifications plugin's permission result listener: f() reports a request in progress, m(granted) the result.
package com.dexterous.flutterlocalnotifications;

public interface g_2 {
    void f();

    void m(boolean granted);
}
