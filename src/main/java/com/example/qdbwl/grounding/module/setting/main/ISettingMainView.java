/*
 * Declares an empty view contract for the main settings screen, with no methods.
 */
package com.example.qdbwl.grounding.module.setting.main;

public interface ISettingMainView {
}
