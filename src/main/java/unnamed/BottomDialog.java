/*
 * Wraps a raw BindingDialog.Builder in a typed builder whose setters forward to it and return this
 * for chaining. create passes that same builder to the BindingDialog constructor, so the settings
 * made before create are the dialog's.
 */
package unnamed;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

/**
 * A BindingDialog built for a bottom sheet (layout, binder, size, gravity), e.g. the list of PDFs
 * chosen for a merge. Its Builder takes the sheet's binder whatever binding the sheet names.
 */
public class BottomDialog<T extends ViewDataBinding> extends BindingDialog<T> {
    public BottomDialog(Context context, BindingDialog.Builder<T> builder) {
        super(context, builder);
    }

    public interface Binder<T> extends BindingDialog.Binder<T> {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class Builder<T extends ViewDataBinding> {
        // Raw, so the setters can forward a binder for any binding subtype; the type argument is
        // checked only by this class's setter signatures.
        public final BindingDialog.Builder builder = new BindingDialog.Builder();

        public Builder<T> setLayoutId(int layoutId) {
            builder.setLayoutId(layoutId);
            return this;
        }

        public Builder<T> setCancelable2(boolean cancelable) {
            builder.setCancelable2(cancelable);
            return this;
        }

        // Only an alias of setCancelable2, kept for the usual builder name.
        public Builder<T> setCancelable(boolean cancelable) {
            return setCancelable2(cancelable);
        }

        public Builder<T> setBinder(Binder<? extends T> binder) {
            builder.setBinder(binder);
            return this;
        }

        public Builder<T> setWidth(int width) {
            builder.setWidth(width);
            return this;
        }

        public Builder<T> setHeight(int height) {
            builder.setHeight(height);
            return this;
        }

        public Builder<T> setGravity(int gravity) {
            builder.setGravity(gravity);
            return this;
        }

        public BottomDialog<T> create(Context context) {
            // When getParams reports no window size and position for the builder, create throws
            // instead of building the dialog; the message says they were not set.
            if (BindingDialog.Builder.getParams(builder) == null) {
                throw new RuntimeException("未设置窗体大小和位置信息");
            }
            return new BottomDialog<>(context, builder);
        }
    }
}
