/*
 * Gives callers one EdgeEffect API on every Android version. From SDK 31 it uses the
 * attribute-aware constructor, the distance-returning pull and the distance query, each guarded by
 * a catch that falls back to the older call or to zero. Below 31 it uses the plain constructor and
 * onPull, and the stretch distance always reads as 0.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
   
   public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectCompat.Api31Impl.createEdgeEffect(context, attrs);
      }
      else {
         return new EdgeEffect(context);
      }
   }
   
   /**
    * Returns how much of deltaDistance the effect consumed. Below SDK 31 the whole delta is
    * reported as consumed, so a caller that subtracts the result has nothing left over.
    */
   public static float pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      if (Build.VERSION.SDK_INT >= 31) {
         return EdgeEffectCompat.Api31Impl.pullWithDistance(edgeEffect, deltaDistance, displacement);
      }
      else {
         pullLegacy(edgeEffect, deltaDistance, displacement);
         return deltaDistance;
      }
   }
   
   public static void pullLegacy(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      LegacyEdgeEffectImpl.pull(edgeEffect, deltaDistance, displacement);
   }
   
   public static float getEdgeDistance(EdgeEffect edgeEffect) {
      return Build.VERSION.SDK_INT >= 31 ? EdgeEffectCompat.Api31Impl.getDistance(edgeEffect) : 0.0F;
   }
   
   public static class Api31Impl {
      public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
         // If the attribute-aware constructor throws, the context-only constructor is used, so the
         // caller still gets an effect.
         try {
            return new EdgeEffect(context, attrs);
         } catch (Throwable e) {
            return new EdgeEffect(context);
         }
      }
      
      public static float pullWithDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
         float consumed;
         try {
            consumed = edgeEffect.onPullDistance(deltaDistance, displacement);
         } catch (Throwable e) {
            edgeEffect.onPull(deltaDistance, displacement);
            consumed = 0.0F;
         }
         
         return consumed;
      }
      
      public static float getDistance(EdgeEffect edgeEffect) {
         try {
            return edgeEffect.getDistance();
         } catch (Throwable e) {
            return 0.0F;
         }
      }
   }
   
   public static class LegacyEdgeEffectImpl {
      public static void pull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
         edgeEffect.onPull(deltaDistance, displacement);
      }
   }
}
