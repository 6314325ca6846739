/*
 * Sets the wanted target rotation on an image capture builder. When an existing rotation differs
 * from it by a quarter turn, it also swaps the width and height of any target resolution already
 * set.
 */
package unnamed;

import android.util.Size;

public final class RotationCorrector {

  public static void correctTargetRotation(UseCase.Builder<?, ?, ?> builder, int desiredRotation) {
      // The builder must really build an ImageCaptureConfig, or these casts throw.
      final ImageCaptureConfig config = (ImageCaptureConfig)builder.getUseCaseConfig();
      // A value of -1 means no rotation has been set yet.
      final int currentRotation = config.getTargetRotation(-1);

      if (currentRotation == -1 || currentRotation != desiredRotation) {
        ((ImageCaptureConfig.Builder) builder).setTargetRotation(desiredRotation);
      }

      if (currentRotation != -1
              && desiredRotation != -1
              && currentRotation != desiredRotation) {
          final int currentValue = RotationUtils.toDegrees(currentRotation);
          final int desiredValue = RotationUtils.toDegrees(desiredRotation);

          // A quarter turn swaps the width and height of the target resolution.
          if (Math.abs(desiredValue - currentValue) % 180 == 90) {
              final Size targetResolution = config.getTargetResolution(null);

              if (targetResolution != null) {
                  ((ImageCaptureConfig.Builder) builder).setTargetResolution(new Size(targetResolution.getHeight(), targetResolution.getWidth()));
              }
          }
      }
  }
}
