/*
 * Runs a document-scanning camera screen built on CameraX, which gets an image either from the
 * back camera or from a single-image gallery pick and then passes it on to CropActivity. On
 * resume, startCamera asks for the camera provider asynchronously, and bindUseCases binds a
 * preview and an image-capture use case once the provider is ready. Whichever source produces the
 * bitmap, it goes to handleScannedBitmap, which stores it in SharedPrefs, opens the crop screen
 * and finishes this one. Tapping the preview focuses there and plays a circle animation drawn into
 * an off-screen bitmap, which the first layout pass sets up.
 */
package com.jx.pdfreaderedit.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityScanBinding;
import com.jx.pdfreaderedit.scan.crop.CropActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import unnamed.ConfigDefaults;
import androidx.core.content.ContextCompat;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import unnamed.RecentFiles;
import unnamed.SharedPrefs;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import unnamed.Toaster;

public class ScanActivity extends BaseBindingActivity<ActivityScanBinding> {

    /**
     * Singleton store that later carries the captured bitmap to the crop screen.
     */
    public final SharedPrefs prefs;

    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public Preview preview;
    /**
     * Largest back-camera JPEG size with a 4:3 ratio, stored width-first; it stays null if none is
     * found or camera access fails.
     */
    public Size previewSize;
    public Camera camera;
    public CameraSelector cameraSelector;
    public ImageCapture imageCapture;

    // flash mode -> icon resource
    public final SparseIntArray flashIcons = new SparseIntArray() {{
        // Each key is a flash mode passed to ImageCapture.setFlashMode, and each value is the
        // drawable shown for it; cycleFlashMode depends on the keys being 0, 1 and 2 so that
        // position and key match.
        append(0, 2131165590);
        append(1, 2131165596);
        append(2, 2131165593);
    }};

    /**
     * Position in flashIcons of the current flash mode, cycling 0 to 2.
     */
    public int flashIndex = 0;

    public final ValueAnimator shutterAnimator = ValueAnimator.ofFloat(0, 1);
    public final Canvas animCanvas = new Canvas();
    public final Paint animPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Last tap position in preview coordinates, used as the centre of the animation circle.
     */
    public int touchX, touchY;
    public Bitmap animBitmap;

    private OrientationEventListener orientationEventListener;

    public ScanActivity() {
        prefs = SharedPrefs.getInstance();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViews() {
        loadPreviewSize();

        // Posted so that it runs after layout, when getHeight is no longer zero. For a 150px
        // button, takePicBtn moves up by 50px, and the other two buttons sit at 150/1.75 - 50,
        // about 35.7px.
        binding.takePicBtn.post(() -> {
            // pick photo button below camera button
            binding.takePicBtn.setTranslationY(-binding.takePicBtn.getHeight() * 0.33333334f);
            binding.pickPicBtn.setTranslationY(binding.takePicBtn.getHeight() / 1.75f + binding.takePicBtn.getTranslationY());
            binding.switchFlashBtn.setTranslationY(binding.takePicBtn.getHeight() / 1.75f + binding.takePicBtn.getTranslationY());
        });

        // prepare the tap animation once the preview has its size
        binding.previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for the first layout because Bitmap.createBitmap throws on a zero width or
                // height; the listener removes itself so the bitmap and animator listeners are set
                // up only once.
                playShutterAnimation();
                binding.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void loadPreviewSize() {

        // The chosen size is cached as "width,height" so the camera characteristics are queried
        // only on the first run, or again on any later run where no 4:3 size was stored.
        SharedPreferences pref = getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String sizeStr = pref.getString(ConfigDefaults.CAPTURE_MAX_SIZE_KEY, null);
        if (sizeStr == null) {
            SharedPreferences.Editor editor = pref.edit();

            try {

                CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
                // Fallback ID if no camera reports back-facing: the string form of the
                // LENS_FACING_BACK constant.
                String cameraId = String.valueOf(CameraCharacteristics.LENS_FACING_BACK);
                for (String id : manager.getCameraIdList()) {
                    Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                        cameraId = id;
                        break;
                    }
                }
                CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
                Size[] sizes = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
                // compareSizeByArea orders sizes from largest to smallest, so the first 4:3 size
                // found is the largest one. For example, 4032x3024 wins over 640x480.
                Arrays.sort(sizes, (size, size2) -> compareSizeByArea(size, size2));
                for (Size size : sizes) {

                    int sizeWidth = size.getWidth();
                    int sizeHeight = size.getHeight();

                    // calculate ratio
                    double aspectRatio = sizeHeight / (double)sizeWidth;

                    // compare ratio: pick one with 3/4 ratio: 512x384, 640x480...
                    if (aspectRatio == 0.75) {
                        // found!
                        previewSize = size;
                        // store it
                        editor.putString(ConfigDefaults.CAPTURE_MAX_SIZE_KEY, String.format("%s,%s", sizeWidth, sizeHeight));
                        editor.apply();
                        break;
                    }
                }
            } catch (CameraAccessException ignored) {
            }

        } else {
            // parse from string
            String[] parts = sizeStr.split(",");
            // The cached entry is trusted to hold two comma-separated integers; a malformed value
            // throws here.
            previewSize = new Size(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
    }

    private void onShutterAnimationUpdate(ValueAnimator animation) {
        // As the animated value t goes from 0 to 1, the radius shrinks from 153.6 to 128 and the
        // alpha rises from 0 to 192. At t=0.5 the radius is 140.8 and the alpha is 96.
        float scale = 1.2f - 0.2f * ((float) animation.getAnimatedValue());
        int alpha = (int) (192 * ((float) animation.getAnimatedValue()));

        // Clears the previous frame so that only the current circle is visible.
        animCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        animPaint.setAlpha(alpha);
        animCanvas.drawCircle(touchX, touchY, 128f * scale, animPaint);

        // Resets the same bitmap on every frame so the ImageView shows the redrawn content.
        binding.pvAnimView.setImageBitmap(animBitmap);
    }

    public final void playShutterAnimation() {
        // The bitmap matches the preview size, so tap coordinates can be used directly as pixel
        // positions.
        animBitmap = Bitmap.createBitmap(binding.previewView.getWidth(), binding.previewView.getHeight(), Bitmap.Config.ARGB_8888);
        animCanvas.setBitmap(animBitmap);

        animPaint.setColor(0xffffffff);

        shutterAnimator.setDuration(500);
        shutterAnimator.addUpdateListener(animation -> onShutterAnimationUpdate(animation));
        shutterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // remove anim image when faded out
                new Handler().postDelayed(() -> {
                    binding.pvAnimView.setImageBitmap(null);
                }, 1000);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void startCamera() {
        // getInstance returns a future; binding happens in onCameraProviderReady on the main
        // thread once it completes.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(
                this::onCameraProviderReady,
                ContextCompat.getMainExecutor(this));

        // click listeners
        binding.takePicBtn.setOnClickListener(this::takePicture);
        binding.pickPicBtn.setOnClickListener(this::onPickPicClick);

        binding.switchFlashBtn.setOnClickListener((view) -> {
            cycleFlashMode(view);
        });
        // tap to focus
        binding.previewView.setOnTouchListener((view, event) -> onPreviewTouch(view, event));
    }

    private void takePicture(View view) {
        // Disabled so that repeated taps can't start overlapping captures. It is enabled again in
        // onError or in handleScannedBitmap.
        binding.takePicBtn.setClickable(false);
        // actually take picture
            imageCapture.takePicture(ContextCompat.getMainExecutor(this), new ImageCapture.OnImageCapturedCallback() {

                @Override
                public void onCaptureSuccess(ImageProxy image) {
                    int format = image.getFormat();

                    String imageInfo = image.getImageInfo().toString();

                    Log.d("ImageProxy", String.valueOf(format));
                    Log.d("ImageProxy ImageInfo", imageInfo);
                    // The bitmap is built before close() is called, because the ImageProxy buffers
                    // can't be read after closing.
                    handleScannedBitmap(RecentFiles.toBitmap(image));
                    image.close();
                }

                @Override
                public void onError(ImageCaptureException exception) {
                    binding.takePicBtn.setClickable(true);
                }
            });
        }

    private void onPickPicClick(View view) {
        openGallery();
    }

    private void onCameraProviderReady() {
        try {
            // The listener runs only once the future has completed, so get() does not block here;
            // failures are only logged.
            ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
            bindUseCases(cameraProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cycleFlashMode(View view) {
        try {
            // Moves to the next position and wraps back to 0 after the last one: 0→1→2→0.
            flashIndex = (flashIndex + 1 >= flashIcons.size()) ? 0 : flashIndex + 1;
            imageCapture.setFlashMode(flashIcons.keyAt(flashIndex));
            binding.switchFlashBtn.setImageDrawable(ContextCompat.getDrawable(this, flashIcons.get(flashIndex)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openGallery() {
        // The request code passed here must match the one checked in onActivityResult.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .theme(R.style.Matisse_Zhihu)
                .maxSelectable(1)
                .originalEnable(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showPreview(false)
                .forResult(ConfigDefaults.DEFAULT_CAPTURE_MAX_SIZE);
    }

    private boolean onPreviewTouch(View view, MotionEvent event) {
        // Acts only when the finger lifts, so a drag triggers a single focus and animation instead
        // of one for every move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            focusAt(event.getX(), event.getY());

            touchX = (int) event.getX();
            touchY = (int) event.getY();

            shutterAnimator.start();
        }

        // Returning true consumes the whole gesture, which is needed to receive ACTION_UP.
        return true;
    }

    public final void focusAt(float x, float y) {
        // The factory maps view pixel coordinates to a normalized metering point on a surface the
        // size of the preview.
        SurfaceOrientedMeteringPointFactory factory = new SurfaceOrientedMeteringPointFactory(binding.previewView.getWidth(), binding.previewView.getHeight());
        MeteringPoint point = factory.createPoint(x, y);
        // 1 = auto focus
        FocusMeteringAction action = new FocusMeteringAction.Builder(point, 1)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                .build();

        // Relies on camera having been set by bindUseCases.
        camera.getCameraControl().startFocusAndMetering(action);
    }

    public final void bindUseCases(ProcessCameraProvider cameraProvider) {
        // preview
        preview = new Preview.Builder()
                .setTargetRotation(Surface.ROTATION_0)
                .build();

        // take picture
        ImageCapture.Builder captureBuilder = new ImageCapture.Builder();
        if (previewSize != null) {
            // Width and height are swapped so that a landscape sensor size such as 4032x3024 is
            // requested as portrait 3024x4032.
            captureBuilder.setTargetResolution(new Size(previewSize.getHeight(), previewSize.getWidth()));
        }
        imageCapture = captureBuilder.build();

        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Monitors orientation values to determine the target rotation value
                int rotation;
                // Device tilt in degrees maps to the opposite Surface rotation. For example, 90
                // gives ROTATION_270. ORIENTATION_UNKNOWN (-1), reported when the device lies
                // flat, falls through to ROTATION_0.
                if (orientation >= 45 && orientation < 135) {
                    rotation = Surface.ROTATION_270;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = Surface.ROTATION_180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = Surface.ROTATION_90;
                } else {
                    rotation = Surface.ROTATION_0;
                }

                imageCapture.setTargetRotation(rotation);
            }
        };
        // Turned off in onPause; each new bind creates a new listener.
        orientationEventListener.enable();

        // back camera
        cameraSelector = new CameraSelector.Builder().requireLensFacing(1).build();

        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        // Clears earlier bindings so that calling this again on each resume doesn't hit a use-case
        // conflict.
        cameraProvider.unbindAll();
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview
                , imageCapture
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only handles the request started by openGallery, and only a successful result that
        // carries data.
        if (resultCode == RESULT_OK && data != null && requestCode == ConfigDefaults.DEFAULT_CAPTURE_MAX_SIZE) {
            List<Uri> results = Matisse.obtainResult(data);
            if (results.size() > 0) {
                Uri uri = results.get(0);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes at full resolution; RGB_565 uses 2 bytes per pixel instead of 4 to
                    // reduce memory.
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                    InputStream is = getContentResolver().openInputStream(uri);
                    Bitmap bmp;
                    try {
                        bmp = BitmapFactory.decodeStream(is, null, options);
                    } finally {
                        // The stream is closed even when decoding throws.
                        is.close();
                    }
                    // decodeStream returns null when the data is not a decodable image. Both this
                    // case and any exception show the same toast.
                    if (bmp == null) {
                        new Toaster(this, getString(R.string.msg_unable_to_load_bitmap)).show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        return;
                    }
                    handleScannedBitmap(bmp);
                } catch (Exception e) {
                    new Toaster(this, getString(R.string.msg_unable_to_load_bitmap)).show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }
        }
    }

    public final void handleScannedBitmap(Bitmap bitmap) {
        // push bmp data to prefs
        if (prefs != null) {
            // CropActivity is expected to read the image under the "scan_bmp" key; no bitmap is
            // put in the Intent.
            prefs.putBitmap("scan_bmp", bitmap);
        }
        // unlock view
        binding.takePicBtn.setClickable(true);
        // open crop activity
        startActivity(new Intent(this, CropActivity.class));
        // Finishing means that going back from the crop screen does not return to this camera
        // screen.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Camera binding and click listeners are set up again on every resume, which follows the
        // lifecycle binding.
        startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    public static int compareSizeByArea(Size lhs, Size rhs) {
        // Subtracting lhs from rhs sorts sizes by area from largest to smallest. For example,
        // 640x480 against 1280x960 gives 1228800 - 307200, a positive value, so the larger size is
        // placed first.
        return (rhs.getWidth() * rhs.getHeight()) - (lhs.getWidth() * lhs.getHeight());
    }
}
