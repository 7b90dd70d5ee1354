// Stand-in for the platform SDK's consent callback.
package com.quickgamesdk.c;

public interface a_2 {
    void onSuccess();

    void onFailed(String errMsg);
}
