/*
 * Shows a centred dialog built from a purchase response entity, with a confirm button that jumps
 * to a destination from that entity. Only the entity's uri_type and uri_param pass through the
 * fragment arguments. onCreate rebuilds a fresh entity from them, so the constructor's entity is
 * replaced and none of its other fields are used. Cancel and close dismiss the dialog, while
 * confirm dispatches the jump through Navigator and leaves the dialog open.
 */
package com.zenroro.club.sv.shop.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.club.sv.ui.Navigator;
import com.zenroro.club.sv.shopping.bean.ShopBuySuccessResponse;

import app.ui.binding.ShopBuyInsufficientBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class BuyResultDialog extends BaseCenterDialog {
    private ShopBuyInsufficientBinding binding;
    private HashMap viewCache;
    private ShopBuySuccessResponse.GoodsBean.BuyEntity buyEntity;

    /** The system re-creates the dialog with this one (after a rotation, say); onCreate reads the entity back. */
    public BuyResultDialog() {
    }

    public BuyResultDialog(ShopBuySuccessResponse.GoodsBean.BuyEntity resEntity) {
        this.buyEntity = resEntity;
        // Kept in the arguments so that a re-created dialog jumps to the same place.
        Bundle args = new Bundle();
        args.putString("uri_type", resEntity.getUri_type());
        args.putString("uri_param", resEntity.getUri_param());
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for both constructors, so arguments must already be set; requireArguments throws if
        // the no-arg constructor was used without them.
        buyEntity = new ShopBuySuccessResponse.GoodsBean.BuyEntity();
        buyEntity.setUri_type(requireArguments().getString("uri_type"));
        buyEntity.setUri_param(requireArguments().getString("uri_param"));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        binding = ShopBuyInsufficientBinding.inflate(inflater, container, false);

        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void bindViews(View view) {
        View.OnClickListener close = __ -> dismiss();
        if (binding != null) {
            binding.cancel.setOnClickListener(close);
            binding.close.setOnClickListener(close);
            binding.sure.setOnClickListener(__ ->
                Navigator.dispatchJump(new WeakReference<>(view == null ? null : view.getContext()),
                        buyEntity.getUri_type(), buyEntity.getUri_param()
                )
            );
        }
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not hold the old view tree after it is destroyed; a rebuilt
        // view inflates a new binding.
        binding = null;
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
