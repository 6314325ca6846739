/*
 * A dialog whose content is a data-binding layout, configured through the nested Builder. The
 * Builder collects the layout id, window settings held in a Params object, an optional Binder, the
 * ids of views to make clickable and two listeners. create() needs Params to be set and passes the
 * Builder to the constructor. The constructor inflates with the theme from Params, sets the
 * content, runs the Binder, applies the window settings, registers the click ids and then stores
 * the listeners. A click on any registered view is forwarded to both listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

public class BindingDialog<T extends ViewDataBinding> extends Dialog implements View.OnClickListener {
    /**
     * Holds the inflated layout binding, set in the Builder constructor; the Binder and the item
     * listener both receive this instance.
     */
    public T binding;
    public ClickListener clickListener;
    public ItemClickListener<T> itemClickListener;

    public BindingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    //Builder利用构造函数将设置链中的值传递给 BindingDialog
    public BindingDialog(Context context, Builder<T> builder) {
        // Params must be non-null here, since its theme is read before anything else; create()
        // throws earlier if no Params setter was called.
        this(context, Params.getThemeResId(Builder.getParams(builder)));
        // Inflated without a parent and not attached, so the root view is added only by
        // setContentView below.
        binding = BindingInflater.inflate(getLayoutInflater(), Builder.getLayoutId(builder), null, false);
        setContentView(binding.getRoot());
        // The Binder runs before the window settings are applied and before click ids are
        // registered.
        applyBinder(Builder.getBinder(builder));
        applyParams(Builder.getParams(builder), Builder.isCancelableSet(builder), Builder.isCancelable(builder));
        bindClickIds(Builder.getClickIds(builder));
        // Listeners are stored only after the click ids are bound, but no click can arrive during
        // construction, so onClick always sees them.
        clickListener = Builder.getClickListener(builder);
        itemClickListener = Builder.getItemClickListener(builder);
    }

    /**
     * 链式设置Dialog的参数、ids、layoutId、binder、clickListener、itemClickListener等，最后通过create()创建Dialog
     */
    public static class Builder<T extends ViewDataBinding> {
        /**
         * Created on demand by the first window-related setter; it stays null if only the layout,
         * binder or listeners are set.
         */
        public Params params;
        public int layoutId;
        /**
         * Defaults to true, but applyParams reads it only when Params is null, which create() does
         * not allow.
         */
        public boolean cancelable;
        public boolean cancelableSet;
        public Binder<T> binder;
        public ArrayList<Integer> clickIds;
        public ClickListener clickListener;
        public ItemClickListener<T> itemClickListener;

        public Builder() {
            cancelable = true;
        }

        public Builder<T> setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder<T> setX(int x) {
            if (params == null) {
                params = new Params();
            }
            Params.setX(params, x);
            return this;
        }

        public Builder<T> setY(int y) {
            if (params == null) {
                params = new Params();
            }
            Params.setY(params, y);
            return this;
        }

        /**
         * The argument is stored as the window animation resource, not as Params.type; applyParams
         * applies it unless it is -1.
         */
        public Builder<T> setType(int type) {
            if (params == null) {
                params = new Params();
            }
            Params.setWindowAnimations(params, type);
            return this;
        }

        public Builder<T> setGravity(int gravity) {
            if (params == null) {
                params = new Params();
            }
            Params.setGravity(params, gravity);
            return this;
        }

        /**
         * cancelableSet simply mirrors the argument. Passing false also clears outside-touch
         * cancel, so setCancelable(false) gives cancelable=false and canceledOnTouchOutside=false;
         * a later setCanceledOnTouchOutside(true) turns outside-touch back on.
         */
        public Builder<T> setCancelable2(boolean cancelable) {
            if (params == null) {
                params = new Params();
            }
            params.cancelable = cancelable;
            this.cancelableSet = cancelable;
            if (!cancelable) {
                params.canceledOnTouchOutside = false;
                this.cancelable = false;
            }
            return this;
        }

        public Builder<T> setThemeResId(int themeResId) {
            if (params == null) {
                params = new Params();
            }
            Params.setThemeResId(params, themeResId);
            return this;
        }

        public Builder<T> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            if (params == null) {
                params = new Params();
            }
            // Also overwrites the Builder's own cancelable flag, so the last of this call and
            // setCancelable2(false) decides its value.
            params.canceledOnTouchOutside = canceledOnTouchOutside;
            this.cancelable = canceledOnTouchOutside;
            return this;
        }

        public Builder<T> setBinder(Binder<T> binder) {
            this.binder = binder;
            return this;
        }

        public Builder<T> setWidth(int width) {
            if (params == null) {
                params = new Params();
            }
            Params.setWidth(params, width);
            return this;
        }

        public Builder<T> setHeight(int height) {
            if (params == null) {
                params = new Params();
            }
            Params.setHeight(params, height);
            return this;
        }

        /**
         * Fails if no window-related setter was called, because the constructor and applyParams
         * both read Params.
         */
        public BindingDialog<T> create(Context context) {
            if (params == null) {
                throw new RuntimeException("未设置窗体大小和位置信息");
            }
            return new BindingDialog<>(context, this);
        }

        public Builder<T> setCancelable(boolean cancelable) {
            return setCancelable2(cancelable);
        }

        public BindingDialog<T> build(Context context) {
            return create(context);
        }

        /**
         * These static accessors let the BindingDialog constructor read the Builder's fields; the
         * raw Builder type drops the generic binding type.
         */
        public static boolean isCancelableSet(Builder builder) {
            return builder.cancelableSet;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static ArrayList getClickIds(Builder builder) {
            return builder.clickIds;
        }

        public static ClickListener getClickListener(Builder builder) {
            return builder.clickListener;
        }

        public static ItemClickListener getItemClickListener(Builder builder) {
            return builder.itemClickListener;
        }

        public static Binder getBinder(Builder builder) {
            return builder.binder;
        }

        public static int getLayoutId(Builder builder) {
            return builder.layoutId;
        }

        public static Params getParams(Builder builder) {
            return builder.params;
        }
    }

    /**
     * Window settings copied into the window's LayoutParams by applyParams. The cancelable and
     * canceledOnTouchOutside flags default to false, so a dialog built without setCancelable(true)
     * cannot be cancelled.
     */
    public static class Params {
        public int x;
        public int y;
        public int width;
        public int height;
        public int gravity;
        /**
         * -1 means "keep the window's current animation"; applyParams skips the animation when it
         * sees this value.
         */
        public int windowAnimations = -1;
        public int themeResId = 2131755768;
        public int type = 2038;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;

        /**
         * Each static setter writes one field and returns the value it was given.
         */
        public static int setX(Params params, int x) {
            params.x = x;
            return x;
        }

        public static int setY(Params params, int y) {
            params.y = y;
            return y;
        }

        public static int setGravity(Params params, int gravity) {
            params.gravity = gravity;
            return gravity;
        }

        public static int setThemeResId(Params params, int themeResId) {
            params.themeResId = themeResId;
            return themeResId;
        }

        public static int setWidth(Params params, int width) {
            params.width = width;
            return width;
        }

        public static int setHeight(Params params, int height) {
            params.height = height;
            return height;
        }

        public static int setWindowAnimations(Params params, int windowAnimations) {
            params.windowAnimations = windowAnimations;
            return windowAnimations;
        }

        public static int getX(Params params) {
            return params.x;
        }

        public static int getY(Params params) {
            return params.y;
        }

        public static int getType(Params params) {
            return params.type;
        }

        public static int getWindowAnimations(Params params) {
            return params.windowAnimations;
        }

        public static int getGravity(Params params) {
            return params.gravity;
        }

        public static int getThemeResId(Params params) {
            return params.themeResId;
        }

        public static int getWidth(Params params) {
            return params.width;
        }

        public static int getHeight(Params params) {
            return params.height;
        }
    }

    /**
     * Copies Params into the window's attributes and commits them with one setAttributes call at
     * the end. Dialogs built by the Builder always take the non-null branch, so their cancel flags
     * come from Params and not from the two boolean arguments.
     */
    public final void applyParams(Params params, boolean cancelableSet, boolean cancelable) {
        Window window = getWindow();
        WindowManager.LayoutParams params2 = window.getAttributes();
        // Only the two listed type values are written to the window; any other value, including
        // the default, leaves the window's own type unchanged.
        if (Params.getType(params) == 2032 || Params.getType(params) == 2002) {
            params2.type = Params.getType(params);
        }
        if (params != null) {
            params2.width = Params.getWidth(params);
            params2.height = Params.getHeight(params);
            params2.gravity = Params.getGravity(params);
            if (Params.getWindowAnimations(params) != -1) {
                params2.windowAnimations = Params.getWindowAnimations(params);
                // Set both on the attributes and directly on the window.
                window.setWindowAnimations(params2.windowAnimations);
            }
            params2.x = Params.getX(params);
            params2.y = Params.getY(params);
            setCancelable(params.cancelable);
            setCanceledOnTouchOutside(params.canceledOnTouchOutside);
        } else {
            // Fallback for a null Params: full width, content height, centered.
            params2.width = WindowManager.LayoutParams.MATCH_PARENT;
            params2.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params2.gravity = Gravity.CENTER;
            setCancelable(cancelableSet);
            setCanceledOnTouchOutside(cancelable);
        }

        // Required for the edited copy of the attributes to take effect on the window.
        window.setAttributes(params2);
    }

    public interface ClickListener {
        public void onClick2(BindingDialog dialog, View view);
    }

    public interface ItemClickListener<T> {
        public void onItemClick(BindingDialog dialog, T binding, View view);
    }

    //set方法可以提供统一的地方用作绑定UI
    public interface Binder<T> {
        public void bind(T binding);
    }

    /**
     * Does nothing if either the binder or the binding is missing.
     */
    public final void applyBinder(Binder<T> binder) {
        if (binder != null && binding != null) {
            binder.bind(binding);
        }
    }

    /**
     * Ids with no matching view under the binding root are skipped silently. A duplicate id just
     * sets the same listener again.
     */
    public final void bindClickIds(ArrayList<Integer> ids) {
        if (ids != null && binding != null) {
            for (int id : ids) {
                if (binding.getRoot().findViewById(id) != null) {
                    binding.getRoot().findViewById(id).setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both listeners may be set; the plain listener is always called before the item listener,
        // and both get the same view.
        if (clickListener != null) {
            clickListener.onClick2(this, v);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, binding, v);
        }
    }
}
