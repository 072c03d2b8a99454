/*
 * Two callbacks that tell the lock screen view whether a password check passed or failed.
 */
package com.example.qdbwl.grounding.module.lock.verification;

public interface ILockView {

    /**
     * 密码 成功
     */
    void onSuccess();


    void onError();
}
