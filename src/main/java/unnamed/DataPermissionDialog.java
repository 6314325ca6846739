package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Explains why the picker asks for the Android/data folder; "去授权" opens the system's folder
 * picker there (request 99, handled by PdfSelectActivity), after which the hint is hidden.
 */
public class DataPermissionDialog {
    public final Activity activity;
    public final TextView hintView;
    public final ConfirmDialog dialog;

    public DataPermissionDialog(Context context, Activity activity, TextView hintView) {
        this.activity = activity;
        this.hintView = hintView;
        this.dialog = new ConfirmDialog(activity);
    }

    public void show() {
        dialog.showMessage("授权访问", "部分应用的文件保存在Android/data目录下，授权访问该目录后才能找到这些文件。", "取消", "去授权");
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                hintView.setVisibility(View.GONE);
                DocumentTreeUtils.startForRoot(activity, 99);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
