/*
 * Developer-screen actions: open or copy the GitHub, blog and JianShu entries, copy the email,
 * plus toAlipay.
 */
package com.example.qdbwl.grounding.module.setting.developer;

public interface IDeveloperPresenter {
    void openGithub();
    void copyGithub();

    void openBlog();
    void copyBlog();

    void openJianShu();
    void copyJianShu();

    void copyEmail();

    void toAlipay();
}
