/*
 * Binds BasePresenter to ISettingView and implements ISettingPresenter, adding no members of its
 * own.
 */
package com.example.qdbwl.grounding.module.setting.setting;

import com.example.qdbwl.grounding.module.base.BasePresenter;

public class SettingPresenter extends BasePresenter<ISettingView> implements ISettingPresenter {


}
