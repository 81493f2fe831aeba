/*
 * Maps a login type to a third-party login handler built with the given activity and callback. It
 * also stores the type's number under last_login_type in the key-value store.
 */
package app.ui.res;

import android.app.Activity;

import app.ui.res.auth.LoginCallback;
import app.ui.res.auth.LoginHandler;
import app.ui.res.provider.FacebookLogin;
import app.ui.res.provider.GoogleLogin;
import app.ui.res.provider.LineLogin;
import app.ui.res.provider.TwitterLogin;
import app.ui.res.provider.WxLogin;

import com.zenroro.club.sv.storage.KvStore;

public class LoginFactory {

    public enum LoginType {
        NONE(0),
        PHONE_LOGIN(1), //标准手机登陆
        PHONE_REG(2), // 标准手机注册
        TWITTER(3),
        WX(4), // 微信登陆
        FACEBOOK(5),
        GOOGLE(6),
        LINE(7), // LINE第三方登录
        ;

        /**
         * Mutable: setType changes the number for this constant across the whole process, and that
         * changed number is what create stores.
         */
        private int type;

        LoginType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static LoginHandler create(Activity activity, LoginType type, LoginCallback callback) {
        LoginHandler loginHandler = null;
        // Only the five third-party types have a case. NONE, PHONE_LOGIN and PHONE_REG leave
        // loginHandler null, and null is returned. A null type throws NullPointerException at the
        // switch.
        switch (type) {
            case TWITTER:
                loginHandler = new TwitterLogin(activity, callback);
                break;
            case WX:
                loginHandler = new WxLogin(activity, callback);
                break;
            case FACEBOOK:
                loginHandler = new FacebookLogin(activity, callback);
                break;
            case GOOGLE:
                loginHandler = new GoogleLogin(activity, callback);
                break;
            case LINE:
                loginHandler = new LineLogin(activity, callback);
                break;

        }

        // Runs for every type, including those with no handler. For example, GOOGLE stores 6 and
        // PHONE_LOGIN stores 1.
        KvStore.getInstance().getMmkv().encode("last_login_type", type.getType());
        return loginHandler;
    }
}
