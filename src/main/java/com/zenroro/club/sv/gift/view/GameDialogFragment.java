/*
 * A dialog pinned to the bottom of the screen offers three game entries and reports which one was
 * picked through an integer callback. onCreateView inflates the binding, onViewCreated calls
 * bindGameOptions to set visibility and click handlers, and onStart stretches the window across
 * the screen. Each handler dismisses the dialog, passes 0 (daily award), 1 (wheel) or 2 (lucky
 * number) to the callback if one is set, and logs an analytics click. onDestroyView clears the
 * binding, and onDestroy also drops the callback and the dismiss listener.
 */
package com.zenroro.club.sv.gift.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.beltetix.hila.R;

import app.ui.binding.LivePartGameDialogBinding;

import com.zenroro.club.sv.chatroom.game.ChatRoomController;
import com.zenroro.club.sv.util.analytics.Analytics;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameDialogFragment extends DialogFragment {
   
   /**
    * Set in onCreateView and nulled in onDestroyView and onDestroy; bindGameOptions does nothing
    * while it is null.
    */
   private LivePartGameDialogBinding binding;
   /**
    * Read only by bindGameOptions: 0 hides the point marker, and any other value shows it.
    */
   private int mode;
   private Function1<? super Integer, Unit> onItemSelected;
   /**
    * Only emptied by clearViewCache, which null-checks it first.
    */
   private HashMap viewCache;

   /**
    * Runs once per created view. Both the marker and the lucky-number visibility are computed
    * here, so they do not change while the dialog stays open.
    */
   private final void bindGameOptions() {
      LivePartGameDialogBinding b = this.binding;
      if(b != null) {
         ImageView gamePoint = b.gamePoint;
         int visibility;
         // Mode 0 hides the point marker.
         if(this.mode == 0) {
            visibility = View.GONE;
         } else {
            visibility = View.VISIBLE;
         }

         gamePoint.setVisibility(visibility);
         ChatRoomController controller = ChatRoomController.getInstance();
         // The lucky-number entry appears only while the room controller reports the user is in a
         // room.
         if(controller.isInRoom()) {
            b.luckyNumberView.setVisibility(View.VISIBLE);
         } else {
            b.luckyNumberView.setVisibility(View.GONE);
         }

         b.luckyNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The listener is read at click time rather than at bind time, so a callback set
               // after the view was bound still receives the choice.
               GameDialogFragment.this.dismiss();
               Function1<Integer, Unit> listener = GameDialogFragment.this.getOnItemSelected();
               if(listener != null) {
                  listener.invoke(2);
               }

               Analytics.trackEvent("Party_room_game_dialog", "click", "lucky_num");
            }
         });
         b.dailyAward.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               GameDialogFragment.this.dismiss();
               Function1<Integer, Unit> listener = GameDialogFragment.this.getOnItemSelected();
               if(listener != null) {
                  listener.invoke(0);
               }

               Analytics.trackEvent("Party_room_game_dialog", "click", "award");
            }
         });
         b.rotary.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               GameDialogFragment.this.dismiss();
               Function1<Integer, Unit> listener = GameDialogFragment.this.getOnItemSelected();
               if(listener != null) {
                  listener.invoke(1);
               }

               Analytics.trackEvent("Party_room_game_dialog", "click", "wheel");
            }
         });
      }
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Without an attached context it falls back to the default dialog. Otherwise it uses the
      // translucent bottom style.
      if(this.getContext() == null) {
         return super.onCreateDialog(savedInstanceState);
      } else {

         return new Dialog(this.requireContext(), R.style.DialogStyleBottomTranslucent);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      LivePartGameDialogBinding b = LivePartGameDialogBinding.inflate(inflater, container, false);
      this.binding = b;
      return b != null?b.getRoot():null;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Dropping the binding and the callback here stops the destroyed fragment from holding the
      // caller's lambda or the views.
      this.binding = null;
      this.onItemSelected = null;
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         dialog.setOnDismissListener(null);
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
      this.clearViewCache();
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            // Set in onStart, once the dialog window exists.
            window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.bindGameOptions();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   public final Function1<Integer, Unit> getOnItemSelected() {
      // Widens the stored wildcard type so the click handlers can pass boxed 0, 1 or 2 to invoke.
      return (Function1<Integer, Unit>) this.onItemSelected;
   }

   /**
    * May be set before or after show. A null value makes every click only dismiss the dialog and
    * log the event.
    */
   public final void setOnItemSelected(Function1<? super Integer, Unit> listener) {
      this.onItemSelected = listener;
   }
}
