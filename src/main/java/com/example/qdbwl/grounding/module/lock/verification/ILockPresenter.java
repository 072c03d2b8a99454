/*
 * Declares the password check for the lock screen: a drawn sequence of integers plus a tip string,
 * answered true or false.
 */
package com.example.qdbwl.grounding.module.lock.verification;

import java.util.List;

public interface ILockPresenter {

    /**
     *  验证数据
     *
     * @return 返回false为 错误的密码
     */
    boolean verifyPassword(List<Integer> password, String tip);
}
