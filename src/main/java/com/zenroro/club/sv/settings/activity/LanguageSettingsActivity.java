/*
 * Lets the user pick one of four interface languages, save it to the server, and restart the app
 * in that language. languages, languageItems and checkIcons are parallel arrays, so an index means
 * the same language in all three. initView sets savedLanguageIndex and selectedLanguageIndex from
 * LocaleManager's current code. selectLanguage moves the check mark and shows the save button only
 * while the selection differs from the saved language. saveLanguage sends the chosen code and, on
 * result 1, stores the language locally and restarts from StartActivity.
 */
package com.zenroro.club.sv.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.core.ActivityStack;
import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.start.activity.StartActivity;
import com.zenroro.club.sv.util.UserViewUtils;
import com.zenroro.club.sv.util.locale.LocaleManager;
import com.luck.picture.lib.tools.DoubleUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;
import net.config.HttpResponseCallback;

import java.util.HashMap;

public class LanguageSettingsActivity extends BaseActivity implements OnClickListener {
    private View saveButton;
    private View[] languageItems;
    private View[] checkIcons;
    private String[] languages ;
    /**
     * Index of the row currently checked, or -1 when none is.
     */
    private int selectedLanguageIndex;
    /**
     * Index of the language in effect when the screen opened, or -1 if it matched none of the
     * codes.
     */
    private int savedLanguageIndex;

    public LanguageSettingsActivity() {
        // The order must match the row and check-icon indices 0 to 3 used in initView and onClick;
        // saveLanguage passes the same index plus one to LocaleManager.
        languages = new String[]{"zh-CN", "zh-TW", "en", "ms"};
        languageItems = new View[languages.length];
        checkIcons = new View[languages.length];
    }

    private void restartApp() {
        // Finishes the activities tracked by ActivityStack, then launches StartActivity.
        ActivityStack.finishAll();
        startActivity(new Intent(LanguageSettingsActivity.this, StartActivity.class));
    }

    private void saveLanguage() {

        // Ignores a save that follows the previous click too closely.
        if(DoubleUtils.isFastDoubleClick()){
            return;
        }

        // Nothing is sent when the selection equals the saved language or lies outside the array,
        // which includes -1.
        if (savedLanguageIndex == selectedLanguageIndex || selectedLanguageIndex >= languages.length || selectedLanguageIndex < 0) {
            return;
        }
        HashMap<String, String> params = UserViewUtils.buildUserParams();

        // For example, the English row at index 2 sends lang_set=en.
        params.put("lang_set", languages[selectedLanguageIndex]);

        RequestParams requestParams = new RequestParams(params);
        HttpApi.sendGet(DomainConfig.withApiHost("/user/set_lang"), requestParams, new HttpResponseCallback(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable ex) {
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }

            @Override
            public void onSuccess(HttpBaseResponse t) {
                dismissProgressDialog();
                if (t.getResult() != 1) {
                    UserViewUtils.showToast(t.getMsg());
                    return;
                }
                // LocaleManager receives the index plus one, so English at index 2 is passed as 3.
                // The pre-increment also raises the field, which nothing reads again before the
                // restart.
                LocaleManager.getInstance().setLanguage(++selectedLanguageIndex, true);
                restartApp();
            }
        });
    }

    private void selectLanguage(int selectLangIndex) {
        // Selecting the row that is already checked changes nothing.
        if (selectedLanguageIndex == selectLangIndex) {
            return;
        }
        // When nothing was checked (-1), there is no previous icon to hide.
        if (selectedLanguageIndex >= 0) {
            checkIcons[selectedLanguageIndex].setVisibility(View.GONE);
        }
        checkIcons[selectLangIndex].setVisibility(View.VISIBLE);
        selectedLanguageIndex = selectLangIndex;
        // Selecting the saved language again hides the save button.
        if (selectLangIndex != savedLanguageIndex) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    public void initView() {

        TextView titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText(UserViewUtils.getString4(R.string.language));
        findViewById(R.id.top_back).setOnClickListener(this);

        languageItems[0] = findViewById(R.id.language_settings_zh_cn);

        languageItems[1] = findViewById(R.id.language_settings_zh_tw);
        languageItems[2] = findViewById(R.id.language_settings_en);
        languageItems[3] = findViewById(R.id.language_settings_ms);

        checkIcons[0] = findViewById(R.id.language_settings_zh_cn_select);
        checkIcons[1] = findViewById(R.id.language_settings_zh_tw_select);
        checkIcons[2] = findViewById(R.id.language_settings_en_select);
        checkIcons[3] = findViewById(R.id.language_settings_ms_select);

        saveButton = findViewById(R.id.language_settings_save);

        languageItems[0].setOnClickListener(this);
        languageItems[1].setOnClickListener(this);
        languageItems[2].setOnClickListener(this);
        languageItems[3].setOnClickListener(this);

        saveButton.setOnClickListener(this);

        // If the current language matches none of the codes, both indices stay -1 and no check icon
        // is shown.
        String selectedLanguage = LocaleManager.getInstance().getLanguage();
        savedLanguageIndex = -1;
        selectedLanguageIndex = -1;

        // Exact, case-sensitive match of LocaleManager's code against the four codes.
        for (int i = 0; i < languages.length; i++) {
            if (languages[i].equals(selectedLanguage)) {
                savedLanguageIndex = i;
                selectedLanguageIndex = i;
                checkIcons[i].setVisibility(View.VISIBLE);
            } else {
                checkIcons[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.language_settings_zh_cn:
                selectLanguage(0);
                break;
            case R.id.language_settings_zh_tw:
                selectLanguage(1);
                break;
            case R.id.language_settings_en:
                selectLanguage(2);
                break;
            case R.id.language_settings_ms:
                selectLanguage(3);
                break;
            case R.id.language_settings_save:
                saveLanguage();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_settings);
        initView();
    }
}
