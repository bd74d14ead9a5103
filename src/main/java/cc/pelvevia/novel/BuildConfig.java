package cc.pelvevia.novel;

public final class BuildConfig {
    public static final String FLAVOR = "ixcc";
    /**API地址，**/
    public static final String host = "http://novel.example/";
    public static final String AD_REWARD_CODEID = "951570589";//激励视频广告ID
    public static final String AD_BANNER_CODEID = "945846860";//Banner广告ID
    public static final String AD_INTERSTITIAL_CODEID = "959142403";//插屏广告
    public static final String AD_READ_CODEID = "951570568";//阅读界面页尾广告ID
    public static final String AD_EXPRESS_CODEID = "951570568";//阅读Express广告ID

    public static final String applicationId = "com.deyue.reads";



    public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";


    public static final String APPLICATION_ID = "com.deyue.reads";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 36;
    public static final String VERSION_NAME = "2.3.5";
}
