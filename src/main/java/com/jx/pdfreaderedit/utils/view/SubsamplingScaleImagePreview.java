package com.jx.pdfreaderedit.utils.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jx.pdfreaderedit.databinding.SubsamplingScaleImageViewBinding;

import unnamed.MessageToast;

public class SubsamplingScaleImagePreview extends AppCompatActivity {


    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SubsamplingScaleImageViewBinding binding = SubsamplingScaleImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        Intent intent = getIntent();
        if (intent != null) {
            // The extra key contains a space; the sender must use exactly this string.
            imagePath = intent.getStringExtra("open _image_path");
            if (imagePath == null) {
                MessageToast toast = new MessageToast(this, "图片不存在");
                toast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
                finish();
                return;
            }
        }
        SubsamplingScaleImageView imageView = binding.imageView;

        // The whole file is decoded into memory. It is null for unreadable or unsupported files,
        // which show a toast and close.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {

            // Images more than twice as tall as wide get scale type 2, the rest type 1.
            boolean fillByWidth = bitmap.getHeight() > 2 * bitmap.getWidth();

            final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            // Without a WindowManager no image is set and the activity stays open empty.
            if (wm != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);

                // Example: a 2160 px wide bitmap on a 1080 px wide screen gives a minimum scale of
                // 2.0.
                imageView.setMinScale((float) bitmap.getWidth() / metrics.widthPixels);
                imageView.setMinimumScaleType(fillByWidth ? 2 : 1);
                imageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
            }

        } else {
            MessageToast toast = new MessageToast(this, "文件暂不支持预览，请到相册或文件目录下查看");
            toast.show(Toast.LENGTH_SHORT, Gravity.CENTER);
            finish();
        }

    }
}
