package com.solneto.xbqcore.net.common.vo;

import java.util.List;

/**
 * CacheUtils stores the whole object as Gson JSON. Renaming a field drops that value from logins
 * cached earlier.
 */
public class LoginVO {
    private String token;
    private String userName;
    /**
     * Names of the paid features this account may use, see FeatureEnum.
     */
    private List<String> features;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public List<String> getFeatures() {
        return features;
    }
}
