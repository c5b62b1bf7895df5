// Stand-in for the BeeCloud payment SDK's BeeCloud: keeps the sandbox switch and app credentials.
package cn.beecloud;

public class BeeCloud {

    private static boolean sandbox;
    private static String appId;
    private static String appSecret;

    public static void setSandbox(boolean isSandbox) {
        sandbox = isSandbox;
    }

    public static void setAppIdAndSecret(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
