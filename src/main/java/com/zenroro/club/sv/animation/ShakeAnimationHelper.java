/*
 * Builds, starts and returns one ObjectAnimator that scales and rotates a view along a shared
 * keyframe timeline. In the first half of each cycle the view scales and rocks, and in the second
 * half it rests. For example, with a duration of 1000 ms the view shakes for 500 ms and then stays
 * still for 500 ms. Each repeat replays both halves.
 */
package com.zenroro.club.sv.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeAnimationHelper {

 public final ObjectAnimator playShake(View view, float scaleStart, float scaleEnd, float rotation,
   long duration, int repeatCount) {
   // Throws before any animator is built if view is null.
   Intrinsics.checkNotNullParameter(view, "view");
   // Scale goes from 1 to scaleStart at fraction 0.1, then to scaleEnd, holds there from 0.2 to
   // 0.4, and is back at 1 by 0.5.
   final PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofKeyframe(
           View.SCALE_X,
           Keyframe.ofFloat(0.0f, 1.0f),
           Keyframe.ofFloat(0.1f, scaleStart),
           Keyframe.ofFloat(0.2f, scaleEnd),
           Keyframe.ofFloat(0.3f, scaleEnd),
           Keyframe.ofFloat(0.4f, scaleEnd),
           Keyframe.ofFloat(0.5f, 1f),
           Keyframe.ofFloat(0.6f, 1f),
           Keyframe.ofFloat(0.7f, 1f),
           Keyframe.ofFloat(0.8f, 1f),
           Keyframe.ofFloat(0.9f, 1f),
           Keyframe.ofFloat(1.0f, 1f)
   );

   // Uses the same keyframes as scale X, so the view keeps its proportions while it scales.
   final PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofKeyframe(
           View.SCALE_Y,
           Keyframe.ofFloat(0.0f, 1.0f),
           Keyframe.ofFloat(0.1f, scaleStart),
           Keyframe.ofFloat(0.2f, scaleEnd),
           Keyframe.ofFloat(0.3f, scaleEnd),
           Keyframe.ofFloat(0.4f, scaleEnd),
           Keyframe.ofFloat(0.5f, 1f),
           Keyframe.ofFloat(0.6f, 1f),
           Keyframe.ofFloat(0.7f, 1f),
           Keyframe.ofFloat(0.8f, 1f),
           Keyframe.ofFloat(0.9f, 1f),
           Keyframe.ofFloat(1.0f, 1f)
   );

   // Rotation flips sign every 0.05 of the timeline between -rotation and +rotation, from 0.05
   // through 0.45, which gives nine swings, and is back at 0 by 0.5.
   final PropertyValuesHolder rotateValuesHolder = PropertyValuesHolder.ofKeyframe(
           View.ROTATION,
           Keyframe.ofFloat(0.0f, 0.0f),
           Keyframe.ofFloat(0.05f, -rotation),
           Keyframe.ofFloat(0.1f, rotation),
           Keyframe.ofFloat(0.15f, -rotation),
           Keyframe.ofFloat(0.2f, rotation),
           Keyframe.ofFloat(0.25f, -rotation),
           Keyframe.ofFloat(0.3f, rotation),
           Keyframe.ofFloat(0.35f, -rotation),
           Keyframe.ofFloat(0.4f, rotation),
           Keyframe.ofFloat(0.45f, -rotation),
           Keyframe.ofFloat(0.5f, 0f),
           Keyframe.ofFloat(0.55f, 0f),
           Keyframe.ofFloat(0.6f, 0f),
           Keyframe.ofFloat(0.65f, 0f),
           Keyframe.ofFloat(0.7f, 0f),
           Keyframe.ofFloat(0.75f, 0f),
           Keyframe.ofFloat(0.8f, 0f),
           Keyframe.ofFloat(0.85f, 0f),
           Keyframe.ofFloat(0.9f, 0f),
           Keyframe.ofFloat(0.95f, 0f),
           Keyframe.ofFloat(1.0f, 0f)
   );
   // All three holders drive one animator, so scale and rotation share the same duration, repeats
   // and timing.
   final ObjectAnimator animator =
    ObjectAnimator.ofPropertyValuesHolder(view, scaleXValuesHolder, scaleYValuesHolder, rotateValuesHolder);
   animator.setDuration(duration);
   // The repeat count covers the whole timeline, including the still half, so repeats are spaced
   // apart by that rest.
   animator.setRepeatCount(repeatCount);
   // The animator is already running when it is returned, so a caller can cancel it or add
   // listeners to it mid-play.
   animator.start();
   return animator;
  }
}
