/*
 * Shows a scanned bitmap in a crop view, detects its document corners with SmartCropper, and lets
 * the user confirm, cancel, rotate or switch between the detected corners and the whole image.
 * initViews wires the buttons and starts loadImage, which loads the image on an IO thread, shows
 * it on the main thread, runs detection on IO and applies the points on the main thread. The
 * bitmaps pass between screens through the shared prefs store: it is read under "scan_bmp" and
 * written under "crop_bmp". Each rotation reruns the same chain on the bitmap currently shown, and
 * onDestroy disposes of the latest chain.
 */
package com.jx.pdfreaderedit.scan.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jx.pdfreaderedit.R;
import com.jx.pdfreaderedit.base.BaseBindingActivity;
import com.jx.pdfreaderedit.databinding.ActivityCropBinding;

import java.util.concurrent.ExecutionException;

import me.pqpo.smartcropperlib.SmartCropper;

import unnamed.AnnotationLoader;
import unnamed.Consumer;
import unnamed.Disposable;
import unnamed.ImageLoader;
import unnamed.IoScheduler;
import unnamed.LoadingDialog2;
import unnamed.Mapper;
import unnamed.MainScheduler;
import unnamed.Rotation;
import unnamed.SharedPrefs;
import unnamed.ToastHelper;
import unnamed.UiUtils;

public class CropActivity extends BaseBindingActivity<ActivityCropBinding> {

    /**
     * Holds the subscription of the latest loadImage call; each call overwrites it, so onDestroy
     * only disposes of the most recent chain.
     */
    public Disposable disposable;
    public final SharedPrefs prefs = SharedPrefs.getInstance();
    /**
     * Corners from the most recent detection, reused by toggleFullSelect; null until the first
     * scan completes.
     */
    public Point[] detectedPoints;
    /**
     * Starts true, matching the full-image frame that the first successful load sets;
     * toggleFullSelect flips it between that frame and the detected corners.
     */
    public boolean fullSelect = true;

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void confirmCrop(View view) {
        // Cropping only proceeds when the view accepts the current points; otherwise a centered
        // toast shows for 1000 ms.
        if (binding.cropImgView.canRightCrop()) {
            Bitmap result = binding.cropImgView.crop();
            // The bitmap travels through the prefs store, not the intent; the extra only carries
            // the key name for the next screen to look up.
            prefs.put("crop_bmp", result);
            Intent intent = new Intent(this, TransformPicActivity.class);
            intent.putExtra("crop_bmp", "crop_bmp");
            startActivity(intent);
            this.finish();
        } else {
            new ToastHelper(context, getString(R.string.crop_failed_msg)).show(1000, Gravity.CENTER);
        }

    }

    private void cancelCrop(View view) {
        // Drops the scanned source bitmap from the store before leaving.
        prefs.remove("scan_bmp");
        this.finish();
    }

    private void toggleFullSelect(View view) {
        if (fullSelect) {
            binding.cropImgView.setCropPoints(detectedPoints);
            fullSelect = false;
        } else {
            // The full frame is only applied if the view accepts the current points, but the flag
            // flips either way.
            if (binding.cropImgView.canRightCrop()) {
                binding.cropImgView.setFullImgCrop();
            }
            fullSelect = true;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        adjustListHeight();
        // Builds the detector that the scan step in loadImage relies on.
        SmartCropper.buildImageDetector(this);
        loadImage(false, 0);
        binding.loadingView.getRoot().setVisibility(View.GONE);
        binding.confirmTextViewBtn.setOnClickListener(view -> confirmCrop(view));
        binding.cancelTextViewBtn.setOnClickListener(view -> cancelCrop(view));
        binding.cropFullSelect.setOnClickListener(view -> toggleFullSelect(view));
        binding.cropLeftRotate.setOnClickListener(view -> rotateLeft(view));
        binding.cropRightRotate.setOnClickListener(view -> rotateRight(view));
    }

    public final void adjustListHeight() {
        //窗口设为透明
        UiUtils.makeStatusBarTranslucent(this);
        //动态设置上布局的高度
        ViewGroup.LayoutParams layoutParams = binding.llListView.getLayoutParams();
        layoutParams.height = UiUtils.getStatusBarHeight(this);
        binding.llListView.setLayoutParams(layoutParams);
    }

    /**
     * With rotate false it reads the original bitmap from "scan_bmp"; with rotate true it rotates
     * the bitmap already in the view by degrees, for example 90 from rotateRight or -90 from
     * rotateLeft.
     */
    public final void loadImage(boolean rotate, int degrees) {
        if (rotate) {
            LoadingDialog2.show(this.getString(R.string.loading_for_rotating_pic));
        }
        disposable = AnnotationLoader.create(rotate)
                .map(new Mapper<Boolean, Bitmap>() {
                    @Override
                    public Bitmap apply(Boolean rotate) throws InterruptedException, ExecutionException {
                        Bitmap result = null;
                        if (rotate) {
                            // Blocks the IO thread until the loader finishes rotating; an
                            // exception from get() goes to the error consumer.
                            result = ImageLoader.with(CropActivity.this).asBitmap().load(binding.cropImgView.getBitmap()).apply(new Rotation(degrees)).submit().get();
                        } else {
                            result = (Bitmap) prefs.get("scan_bmp");
                        }
                        return result;
                    }
                }).subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .map(new Mapper<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(Bitmap result) {
                        if (!rotate) {
                            // Only the first load shows the edge-locating message, since a
                            // rotation already opened its own dialog.
                            LoadingDialog2.showMessage(CropActivity.this, CropActivity.this.getString(R.string.localing_edge));
                        }
                        binding.cropImgView.setImageBitmap(result);
                        return result;
                    }
                }).observeOn(IoScheduler.io())
                .map(new Mapper<Bitmap, Point[]>() {
                    @Override
                    public Point[] apply(Bitmap bitmap) {
                        detectedPoints = SmartCropper.scan(bitmap);
                        return detectedPoints;
                    }
                }).observeOn(MainScheduler.mainThread())
                .subscribe(new Consumer<Point[]>() {
                    @Override
                    public void accept(Point[] point) {
                        LoadingDialog2.dismiss();
                        binding.cropImgView.setCropPoints(point);
                        // The points are set first so canRightCrop has something to check; if they
                        // pass, the frame widens to the whole image while detectedPoints stay
                        // available for the toggle.
                        if (binding.cropImgView.canRightCrop()) {
                            binding.cropImgView.setFullImgCrop();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any failure in the chain closes the dialog and shows the crop-failed
                        // toast.
                        LoadingDialog2.dismiss();
                        e.printStackTrace();
                        new ToastHelper(context, CropActivity.this.getString(R.string.crop_failed_msg)).show(1000, Gravity.CENTER);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing keeps late callbacks from touching the views after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void rotateLeft(View view) {
        loadImage(true, -90);
    }

    private void rotateRight(View view) {
        loadImage(true, 90);
    }
}
