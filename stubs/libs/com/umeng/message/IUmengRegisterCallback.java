package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's register callback (the served SDK reports to an outside
 * host as soon as it starts, so it can't run here).
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
