/*
 * Base for live-section fragments: subclasses supply the view through inflateView, set it up in
 * initView once it exists, and get onPageShow and onPageHide as visibility hooks. onPageShow fires
 * on the first resume of each view lifetime while the fragment is not hidden. onPageHide fires on
 * every pause. onDestroyView resets the flag, so a recreated view gets onPageShow again.
 */
package com.zenroro.club.sv.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenroro.club.sv.base.ui.view.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.zenroro.club.sv.util.DebugLog;

public abstract class LiveBaseFragment extends Fragment {
  /**
   * True once onPageShow has run for the current view; cleared in onDestroyView.
   */
  private boolean resumed;

  /**
   * Built on the first getLoadingDialog call using getContext(), so that call needs the fragment
   * attached. The same non-cancelable dialog is then reused for the fragment instance's whole
   * life, across view recreation.
   */
  private final Lazy loadingDialog = LazyKt.lazy(new LoadingDialogFactory());

  private HashMap cache;

  protected final LoadingDialog getLoadingDialog() {
    return (LoadingDialog) this.loadingDialog.getValue();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    WeakReference<Context> weakRef = new WeakReference<Context>(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflateView(inflater, container, savedInstanceState);
  }

  public abstract View inflateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState);

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    resumed = false;
    clearCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  public abstract void initView();


  @Override
  public void onPause() {
    super.onPause();
    // Runs on every pause, unlike onPageShow, so hide calls can outnumber show calls.
    onPageHide();
  }

  @Override
  public void onResume() {
    super.onResume();
    /* 如果页面之前没有显示过则调用onPageShow 保证onPageShow一次有效 */
    if (!resumed && !isHidden()) {
      onPageShow();
      resumed = true;
    }

    DebugLog.log("LiveBaseFragment", "onResume");
  }

  public abstract void onPageHide();

  public abstract void onPageShow();

  public void clearCache() {
    // Does nothing while the map is null.
    if (cache != null) {
      cache.clear();
    }
  }


  private final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
    LoadingDialogFactory() {
      super(0);
    }

    @Override
    public final LoadingDialog invoke() {
      LoadingDialog loadingDialog = new LoadingDialog(LiveBaseFragment.this.getContext(), true);
      loadingDialog.setCancelable(false);
      loadingDialog.setCanceledOnTouchOutside(false);
      return loadingDialog;
    }
  }
}
