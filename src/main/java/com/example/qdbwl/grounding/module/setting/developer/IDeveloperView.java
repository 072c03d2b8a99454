/*
 * The developer screen's view gives its presenter just one thing, its Activity.
 */
package com.example.qdbwl.grounding.module.setting.developer;

import android.app.Activity;

public interface IDeveloperView {
    Activity getActivity();
}
