package com.example.qdbwl.net;

import com.example.qdbwl.MyApplication;

/**
 * Each constant holds a service method name that getUrl appends to PFURL.
 */
public enum CallUrls {
    GETHOME(""), //首页
    SMS("Smsend.sendSms"),//获取验证码
    LOGIN("User.login"),//登录
    ABOUT("Product.getProductInfo"),//关于我们
    PROBLEM("Product.problem"),//常见问题
    FEEDBACK("User.feedback"),//意见反馈
    PRODINFO("Prod.getProdInfo"),//产品详情
    CLICKAPPLY("Prod.clickApply"),//点击申请
    INDEXDATA("Index.getIndexData"),//首页每日新闻
    HOTLIST("Prod.gethotList"),//热门列表
    GETLIST("Prod.getList"),//最新列表
    GETTOKEN("Apply.getQiniuToken"),//获取token
    BASIC_CONFIG("Apply.getBasicConfig"),//基础配置
    BASIC_CONFIG2("Apply.getHomeConfig"),//首页配置
    CHECK_IF_APPLY("Apply.checkifapply"),//检查是否申请
    SUB_INFO_FORM("Apply.subinfo_form"),//个人信息
    PIC_FORM("Apply.pic_form"),//照片信息
    SUB_INFO("Apply.sub_info"),//补充信息
    APPLY_SUB_AAPPLY("Apply.sub_apply"),//最终申请
    UPGRADE("Product.upgrade"),//更新
    FREQUENCY("Start.frequency"),//app启动接口
    CONSULT("Consult.getList"),//新闻资讯
    RAIDERS("Raiders.getList"),//攻略
    GETMSGLIST("User.getMsgList"),//获取消息
    NEWHOME("NewHome.getData"),//新的首页
    HOTLISTNEW("Prod.gethotListNew"),//热门最新列表
    GETLISTNEW("Prod.getListNew"),//贷款
    HOMEAD("Prod.clickHomeAD"),//首页广告
    GETHOME2("Ad.GetHome"), //首页
    GETBACKPRODUCT("Ad.GetBackProduct"),//获取回调产品
    GETINIT("Ad.getInit"),//获取初始化
    MSGSTATE("User.MsgState"),//修改消息状态
    TEST("http://203.0.113.10/Home/Login/index"); //测试url
    private String url;
    /**
     * This is built once, when the enum class initializes. Package and channel ids read later do
     * not change it unless PFURL is reassigned.
     */
    public static String PFURL = "http://mapi.loanapp.example:8081/?product_id=" + MyApplication.getAppPackageID() + "&channel_id=" + MyApplication.getChannelID() + "&service=";

    /**
     * @param url 方法名
     */
    CallUrls(String url) {
        this.url = url;
    }

    /**
     * Enum constants are single instances, so this changes the method name for every caller for
     * the rest of the process.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 获取完整Url
     *
     * @return a full url
     */
    public String getUrl() {
        // For example, LOGIN gives PFURL followed by "User.login", so the call ends with
        // "&service=User.login".
        StringBuffer sBuffer = new StringBuffer(PFURL);
        sBuffer.append(url);
        return sBuffer.toString().trim();
    }
}
