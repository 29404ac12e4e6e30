// Stand-in for the Baidu location SDK's Jni bridge: the native library is not here, so it gives no key.
package com.baidu.location;

public class Jni {

    public static String getldkaiv() {
        return null;
    }
}
