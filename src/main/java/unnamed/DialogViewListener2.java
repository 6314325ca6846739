package unnamed;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

public interface DialogViewListener2<D extends BaseDialog> extends Marker2 {
  boolean onClick(D paramD, View paramView);
}
