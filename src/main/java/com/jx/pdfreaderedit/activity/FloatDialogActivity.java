/*
 * Shows a small dialog-style activity whose layout and behaviour depend on the "isFloatDialog"
 * extra. The float variant uses its own layout and closes on the ignore button. The other variant
 * moves the window up 33 dp, hides the cancel and icon views, fills in a permission request, and
 * closes on the confirm button. Touching outside the window and pressing back are both blocked, so
 * the buttons are the only way to close it.
 */
package com.jx.pdfreaderedit.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.pdfreaderedit.R;

import unnamed.UiUtils;

public class FloatDialogActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isFloatDialog = getIntent().getBooleanExtra("isFloatDialog", false);
        if (isFloatDialog) {
            setContentView(R.layout.floatdialog_activity);
        } else {
            setContentView(R.layout.flow_dialog_activity);
        }

        Display display = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Only the non-float window is offset; y is in pixels, so 33 dp is converted for the
        // screen density.
        if (!isFloatDialog) {
            params.x = 0;
            params.y = -UiUtils.dipToPx(this, 33);
        }
        // Eighty percent of the display width, e.g. 1080 px gives 864 px, drawn slightly
        // translucent.
        params.width = (int) (display.getWidth() * 0.8);
        params.alpha = 0.95f;

        getWindow().setAttributes(params);
        setFinishOnTouchOutside(false);

        if (isFloatDialog) {
            findViewById(R.id.btn_ignore)
                    .setOnClickListener(this::onCloseClick);
        } else {
            findViewById(R.id.cancel).setVisibility(View.GONE);
            findViewById(R.id.iv_cancel).setVisibility(View.GONE);
            findViewById(R.id.iv).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_01)).setText("请开启应用权限");
            ((TextView) findViewById(R.id.tv_02)).setText(Html.fromHtml("为了向您提供" + "<font color=\"" + "#0081FF" + "\">" + "全盘扫描文件" + "</font>" + "的服务，需要您授权所有文件访问权限"));
            TextView textView = findViewById(R.id.ensure);
            textView.setText("确定");
            textView.setOnClickListener(this::onConfirmClick);
        }
    }

    /**
     * Left empty on purpose so back doesn't close the dialog; only the buttons finish it.
     */
    @Override
    public void onBackPressed() {

    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Confirm only closes this activity; it doesn't request the permission itself.
     */
    private void onConfirmClick(View v) {
        finish();
    }
}
