/*
 * Declares an empty view contract that SettingPresenter is parameterised with, with no methods.
 */
package com.example.qdbwl.grounding.module.setting.setting;

public interface ISettingView {
}
