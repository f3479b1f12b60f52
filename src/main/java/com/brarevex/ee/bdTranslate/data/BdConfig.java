package com.brarevex.ee.bdTranslate.data;

/**
 * Settings of one picture translation: the account (app id and secret key), the languages, the
 * picture file, and whether the translated text is erased from (erase) and pasted back onto
 * (paste) the picture, each 1 for yes and 0 for no.
 */
public class BdConfig {

    private String appId;
    private String secretKey;
    private String from = "auto";
    private String to = "zh";
    private String picPath;
    private int erase;
    private int paste;

    public BdConfig(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    public void lang(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public void pic(String picPath) {
        this.picPath = picPath;
    }

    public void erase(int erase) {
        this.erase = erase;
    }

    public void paste(int paste) {
        this.paste = paste;
    }

    public String getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getErase() {
        return erase;
    }

    public int getPaste() {
        return paste;
    }
}
