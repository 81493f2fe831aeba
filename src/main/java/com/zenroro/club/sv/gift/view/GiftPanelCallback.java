/*
 * Methods a gift panel host implements to report its tab and page state and to receive gift
 * selection and hiding.
 */
package com.zenroro.club.sv.gift.view;

import com.zenroro.club.sv.base.ui.view.PagePointNew;
import com.zenroro.club.sv.bean.Gift;

interface GiftPanelCallback {

    void clearSelection();

    PagePointNew getPagePoint();

    int getDefaultTab();

    int getPageIndex();



    boolean onGiftSelected(Gift gift);

    void onPanelHidden();

}
