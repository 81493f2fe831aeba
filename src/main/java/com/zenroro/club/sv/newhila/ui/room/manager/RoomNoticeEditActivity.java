/*
 * Lets the user edit a room announcement's title and body and save them through
 * RoomManagerViewModel. onCreate sets up the header and status bar, attaches character counters to
 * both fields, wires the back and save buttons, subscribes to the view model's notice, result and
 * error LiveData, and then asks for the current notice. A loaded notice fills the fields, using
 * default strings for missing parts. Save sends the field texts back, and a result shows a toast
 * and closes the screen. Views are looked up through a small id-to-view cache.
 */
package com.zenroro.club.sv.newhila.ui.room.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.res.ViewIds;

import com.zenroro.club.sv.base.ui.activity.BaseActivity;
import com.zenroro.club.sv.beannew.RoomNoticeBean;
import com.zenroro.club.sv.throttle.ThrottledClickListener;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;

import com.zenroro.club.sv.util.StatusBarHelper;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * description ：房间公告编辑
 */
public final class RoomNoticeEditActivity extends BaseActivity {

    /**
     * Created lazily, so ViewModelProvider runs only on the first getViewModel call, which happens
     * in onCreate once the activity is attached. Later calls return the same instance.
     */
    private final Lazy<RoomManagerViewModel> viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    /**
     * The counters also update when observeData fills the fields, because setText fires
     * TextWatchers.
     */
    private final void initView() {
        ((EditText) findCachedView(ViewIds.room_notice_title)).addTextChangedListener(new TitleWatcher());
        ((EditText) findCachedView(ViewIds.room_notice_content)).addTextChangedListener(new ContentWatcher());
    }


    /**
     * The loaded notice reaches the screen only through the getRoomNotice observer registered in
     * observeData.
     */
    private final void loadNotice() {
        getViewModel().loadRoomNotice();
    }


    private final RoomManagerViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    private final void initTopBar() {
        View top_back = findViewById(R.id.top_back);
        top_back.setOnClickListener(new ThrottledClickListener(new BackClickListener()));

        View top_right_text = findViewById(R.id.top_right_text);
        // Save reads both fields at click time and does no validation here, so empty text is sent
        // as it is.
        top_right_text.setOnClickListener(new ThrottledClickListener(new SaveClickListener()));
    }

    
    private final void observeData() {
        getViewModel().getRoomNotice().observe(this, new Observer<RoomNoticeBean>() {
            @Override
            public final void onChanged(RoomNoticeBean notice) {
                EditText room_notice_title = (EditText) findCachedView(ViewIds.room_notice_title);
                // A null notice or a null title falls back to the hila_notice string. An empty
                // title stays empty.
                String title = (notice == null ? null : notice.getTitle());
                if (title == null) {
                    title = RoomNoticeEditActivity.this.getString(R.string.hila_notice);
                }
                room_notice_title.setText(title);

                EditText room_notice_content = (EditText) findCachedView(ViewIds.room_notice_content);
                // The body uses the same fallback, with hila_no_announcement for a null notice or
                // null content.
                String content = (notice == null ? null : notice.getContent());
                if (content == null) {
                    content = RoomNoticeEditActivity.this.getString(R.string.hila_no_announcement);
                }
                room_notice_content.setText(content);
            }
        });


        getViewModel().getResultDate().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String result) {
                // Any emitted value counts as success, null included; the string itself is not
                // read.
                UserViewUtils.showToast("保存成功");
                finish();
            }
        });

        // Errors go to the shared ErrorMsgObserver, which takes no action, so after a failed load
        // or save the screen stays open.
        getViewModel().getErrorLiveData().observe(this, ErrorMsgObserver.INSTANCE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roomnotice_edit);
        // 标题栏
        TextView top_title = (TextView) findViewById(R.id.top_title);
        top_title.setText(getString(R.string.hila_edit_room_announcement));
        // 右上角保存按钮
        TextView top_right_text = (TextView) findViewById(R.id.top_right_text);
        top_right_text.setText(getString(R.string.hila_save));
        top_right_text.setTextColor(Color.parseColor("#4997F7"));//设置下字体颜色

        StatusBarHelper immersionBar = StatusBarHelper.with(this);
        immersionBar.titleBar(findViewById(R.id.view_placeholder));
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        // The watchers are attached before any text is set, and the observers before loadNotice,
        // so the first loaded notice also updates both counters.
        initView();
        initTopBar();
        observeData();
        loadNotice();
    }

    /**
     * Maps view id to view. It is created on first use by findCachedView.
     */
    private HashMap _$_findViewCache;

    /**
     * Returns the cached view for the id and looks it up with findViewById on a miss. A null
     * lookup is stored but treated as a miss, so an id that is not in the layout is searched again
     * on every call.
     */
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this._$_findViewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    /**
     * Keeps room_notice_title_num as "length/15"; for example, typing "Hello" shows 5/15. The 15
     * is only displayed, and this watcher does not shorten longer text.
     */
    private final class TitleWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            TextView textView = (TextView) RoomNoticeEditActivity.this.findCachedView(ViewIds.room_notice_title_num);
            EditText editText = (EditText) RoomNoticeEditActivity.this.findCachedView(ViewIds.room_notice_title);
            textView.setText(editText.length() + "/15");
        }
    }

    /**
     * Does the same for the body, shown as "length/500" in room_notice_content_num.
     */
    private final class ContentWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            TextView textView = (TextView) RoomNoticeEditActivity.this.findCachedView(ViewIds.room_notice_content_num);
            EditText editText = (EditText) RoomNoticeEditActivity.this.findCachedView(ViewIds.room_notice_content);
            textView.setText(editText.length() + "/500");
        }
    }

    /**
     * Supplies viewModelLazy. ViewModelProvider returns the RoomManagerViewModel already held for
     * this activity if one exists.
     */
    private final class ViewModelInitializer implements Function0<RoomManagerViewModel> {

        @Override
        public final RoomManagerViewModel invoke() {
            return new ViewModelProvider(RoomNoticeEditActivity.this).get(RoomManagerViewModel.class);
        }
    }

    private final class BackClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            RoomNoticeEditActivity.this.finish();
        }
    }

    /**
     * The outcome of the send comes back through getResultDate or getErrorLiveData, both observed
     * in observeData.
     */
    private final class SaveClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            RoomManagerViewModel viewModel = RoomNoticeEditActivity.this.getViewModel();
            EditText editText = (EditText) RoomNoticeEditActivity.this.findCachedView(ViewIds.room_notice_title);
            String title = editText.getText().toString();
            EditText editText2 = (EditText) RoomNoticeEditActivity.this.findCachedView(ViewIds.room_notice_content);
            viewModel.sendRoomNotice(title, editText2.getText().toString());
        }
    }
}
