/*
 * Declares an empty presenter contract that SettingPresenter implements, with no methods.
 */
package com.example.qdbwl.grounding.module.setting.setting;

public interface ISettingPresenter {
}
