package com.example.qdbwl.grounding.module.lock.verification;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.qdbwl.grounding.module.base.BasePresenter;

import java.util.List;

/**
 * Keeps the lock pattern and checks drawn ones against it.
 */
public class LockPresenter extends BasePresenter<ILockView> implements ILockPresenter {
    private final SharedPreferences preferences;

    public LockPresenter(Context context) {
        // The pattern is kept in the app's own "lock" preferences file.
        preferences = context.getSharedPreferences("lock", Context.MODE_PRIVATE);
    }

    public boolean hasPassword() {
        // The key exists only after savePassword, so until then each opening of the lock screen
        // sets a new pattern.
        return preferences.contains("password");
    }

    public void savePassword(List<Integer> password) {
        // Kept as the list's text form, such as "[0, 4, 8]", so order matters: [8, 4, 0] does not
        // match it.
        preferences.edit().putString("password", password.toString()).apply();
    }

    /**
     * @param tip what the screen showed while the pattern was drawn (not needed for the check)
     */
    @Override
    public boolean verifyPassword(List<Integer> password, String tip) {
        // With no saved pattern getString gives null, so the check is false.
        boolean right = password.toString().equals(preferences.getString("password", null));
        if (right) {
            // The view must still be attached; the lock screen calls this only while it is alive.
            getView().onSuccess();
        } else {
            getView().onError();
        }
        return right;
    }
}
