// Stand-in for ShareSDK's WhatsApp platform (cn.sharesdk.whatsapp): its name.
package cn.sharesdk.whatsapp;

public class WhatsApp {
    public static final String NAME = "WhatsApp";
}
