// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): no share SDK is here, so every share
// is taken as done and reported to the listener as complete (action 9, a share).
package cn.sharesdk.framework;

public class Platform {
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4;
    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) { this.name = name; }

    public String getName() { return name; }

    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }

    public void share(ShareParams params) {
        if (listener != null) listener.onComplete(this, 9, new java.util.HashMap<>());
    }

    public static class ShareParams {
        public String text, title, imageUrl, imagePath, url, hashtag, quote;
        public int shareType;
        public void setText(String s) { text = s; }
        public void setTitle(String s) { title = s; }
        public void setImageUrl(String s) { imageUrl = s; }
        public void setImagePath(String s) { imagePath = s; }
        public void setUrl(String s) { url = s; }
        public void setHashtag(String s) { hashtag = s; }
        public void setQuote(String s) { quote = s; }
        public void setShareType(int t) { shareType = t; }
    }
}
