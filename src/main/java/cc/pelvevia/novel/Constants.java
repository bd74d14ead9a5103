package cc.pelvevia.novel;

import cc.pelvevia.novel.bean.ConfigBean;

public class Constants {
    /** MMKV key: the user has agreed to the user agreement and privacy policy */
    public static final String isAgree = "isAgree";
    private static final Constants instance = new Constants();
    private ConfigBean config;

    public static Constants getInstance() {
        return instance;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }
}
