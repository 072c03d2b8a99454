/*
 * Binds BasePresenter to ISettingMainView and implements ISettingMainPresenter, adding no members
 * of its own.
 */
package com.example.qdbwl.grounding.module.setting.main;

import com.example.qdbwl.grounding.module.base.BasePresenter;

public class SettingMainPresenter extends BasePresenter<ISettingMainView> implements ISettingMainPresenter {
}
