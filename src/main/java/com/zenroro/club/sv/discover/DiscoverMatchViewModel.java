/*
 * Loads a paged list from the guide-chat endpoint and hands each non-empty page to observers as a
 * one-shot event. Server errors and network errors go out as ErrorMsg events with code -1. A page
 * counter is shared between the request and its failure callback, so it can be stepped back when
 * the network fails. batchGreet sends a uid string to the greet endpoint and leaves the reply to
 * SimpleMsgCallback.
 */
package com.zenroro.club.sv.discover;

import android.app.Application;

import com.loopj.android.http.RequestParams;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse;
import com.zenroro.club.sv.bean.http.DiscoverMatchResponse.DiscoverData.DiscoverBean;
import com.zenroro.club.sv.common.bean.UserLoginInfo;
import com.zenroro.club.sv.domain.HttpApi;
import com.zenroro.club.sv.domain.DomainConfig;
import com.zenroro.club.sv.newhila.mvvm.base.BaseViewModel;
import com.zenroro.club.sv.newhila.mvvm.base.ErrorMsg;
import com.zenroro.club.sv.newhila.mvvm.base.SingleLiveEvent;
import com.zenroro.club.sv.protocols.SimpleMsgResponse;
import com.zenroro.club.sv.util.UserViewUtils;
import com.beltetix.hila.R;
import com.mt.http.bean.HttpBaseResponse;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.config.HttpResponseCallback;

public final class DiscoverMatchViewModel extends BaseViewModel {

    /**
     * The page most recently requested. It starts at 1 and fetchGuideChat moves it up or resets
     * it.
     */
    private int page;
    private Application application;
    /**
     * Set only when a page comes back with result 1 and a non-empty list. An empty or missing list
     * posts no event at all.
     */
    private final SingleLiveEvent<List<DiscoverBean>> discoverLiveData;
    private final SingleLiveEvent<ErrorMsg> errorLiveData2;

    public DiscoverMatchViewModel(Application context) {
        super(context);
        application = context;
        page = 1;
        discoverLiveData = new SingleLiveEvent<>();
        errorLiveData2 = new SingleLiveEvent<>();
    }

    public final SingleLiveEvent<ErrorMsg> getErrorLiveData2() {
        return errorLiveData2;
    }

    public final SingleLiveEvent<List<DiscoverBean>> getDiscoverLiveData() {
        return discoverLiveData;
    }

    /**
     * Refresh restarts at page 1. Otherwise the counter advances before the request, so the first
     * non-refresh call asks for page 2; a network failure steps it back again.
     */
    public final void fetchGuideChat(final boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        // Uid and page are added on top of the base user parameters, so the page value is read
        // after the counter has changed.
        Map params = UserViewUtils.buildUserParams();
        UserLoginInfo userLoginInfo = UserLoginInfo.getInstance();
        Intrinsics.checkNotNullExpressionValue(userLoginInfo, "UserLoginInfo.getInstance()");
        params.put("uid", "" + userLoginInfo.getUid());
        params.put("page", String.valueOf(this.page));
        String url = DomainConfig.withApiHost("/v1-1/match/guide_chat");
        HttpApi.sendGet(url, new RequestParams(params), new HttpResponseCallback<DiscoverMatchResponse>(DiscoverMatchResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                // Only a result of 1 counts as success. The cast depends on the callback being
                // built for DiscoverMatchResponse.
                if (response.getResult() == 1) {
                    DiscoverMatchResponse discoverResponse = (DiscoverMatchResponse) response;
                    if (discoverResponse.getData() != null) {
                        if (discoverResponse.getData().getList() != null) {
                            if (discoverResponse.getData().getList().size() > 0) {
                                discoverLiveData.setValue(discoverResponse.getData().getList());
                            }
                        }
                    }
                } else {
                    // Any other result sends the server's message with code -1, and the page
                    // counter stays where it is.
                    errorLiveData2.setValue(new ErrorMsg(-1, response.getMsg()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Refresh requests are always for page 1, so only paging calls step the counter
                // back.
                if (!isRefresh) {
                    page--;
                }
                // Observers get the error event, and the user also sees a toast with the same
                // text.
                errorLiveData2.setValue(new ErrorMsg(-1,
                 DiscoverMatchViewModel.this.application.getResources().getString(R.string.fail_to_net)));
                UserViewUtils.showToastRes(R.string.fail_to_net);
            }
        });
    }

  public final void batchGreet(String uids) {
    // Calling length() throws if uids is null. An empty string sends no request and shows a prompt
    // instead.
    boolean empty = uids.length() == 0;
    if (!empty) {
      Map paramsMap = UserViewUtils.buildUserParams();
      paramsMap.put("uids", uids);
      String url = DomainConfig.withApiHost("/live/fans/batchGreet");
      // The result comes back only as a toast from SimpleMsgCallback, and this view model posts no
      // events for it.
      HttpApi.sendGet(url, new RequestParams(paramsMap), new SimpleMsgCallback(SimpleMsgResponse.class));
    } else {
      UserViewUtils.showToast(this.application.getResources().getString(R.string.hila_choiceplase));
    }
  }
}
