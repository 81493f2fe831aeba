/*
 * Keeps one process-wide AppconfigBean that is loaded from preferences and written back as JSON on
 * a background executor. The lazy holder class builds the instance on the first getInstance call.
 * The constructor reads settings from UserSession, then runs initConfig, which parses the stored
 * string. If that fails it falls back to a new bean, so getBean never returns null. Setters such
 * as setEarback change the shared bean, then call save.
 */
package com.zenroro.club.sv.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenroro.club.sv.util.PrefHelper;
import com.zenroro.club.core.UserSession;
import com.zenroro.club.sv.gift.cache.AppExecutor;
import com.zenroro.club.sv.protocols.AppconfigBean;

import org.apache.thrift.ThriftUtil;

public class AppLocalConfig {
    final String TAG = "AppLocalConfig";
    AppconfigBean mBean;
    Gson mGson = new Gson();


    /**
     * spUtils must be assigned before initConfig runs, because initConfig reads through it.
     */
    private AppLocalConfig() {
        spUtils = UserSession.getInstance().getSettings();
        initConfig();
    }

    private static class SingletonClassInstance {
        private static final AppLocalConfig instance = new AppLocalConfig();
    }

    private PrefHelper spUtils;

    public static AppLocalConfig getInstance() {
        return SingletonClassInstance.instance;
    }

    public AppconfigBean getBean() {
        return mBean;
    }

    void initConfig() {
        try {
            String json = spUtils.getString2("pref_k_sync_config", "");
            if (!TextUtils.isEmpty(json)) {
                AppconfigBean bean = ThriftUtil.fromJson(json, AppconfigBean.class);
                if (bean != null)
                    mBean = bean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        // This covers an empty stored string, a parse exception or error, and a null parse result.
        if (mBean == null)
            mBean = new AppconfigBean();
    }

    void save() {
        AppExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Serialization runs on the executor thread, so it captures the bean's state when
                // the task runs, not when save was called.
                String json = ThriftUtil.toString(AppLocalConfig.this.mBean);
                spUtils.putString("pref_k_sync_config", json);
            }
        });
    }

    public void setEarback(boolean enable) {
        mBean.setEarback(enable);
        save();
    }
}
