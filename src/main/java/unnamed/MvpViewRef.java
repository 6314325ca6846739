/*
 * Holds a view and its context through weak references so this holder never keeps them alive, and
 * keeps one application context in a static field shared by every instance. attach replaces both
 * references; detach clears and drops them. NO_OP_HANDLER is a reflective handler that logs the
 * invoked method's name and returns null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.lannorel.pdf.utils.tool.AppGlobals;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class MvpViewRef<T extends EditActionListener> {
    public static final InvocationHandler NO_OP_HANDLER = new NoOpInvocationHandler();
    public WeakReference<T> viewRef;
    public WeakReference<Context> contextRef;
    /**
     * Static and set at most twice: from AppGlobals at class load, then from the first attach with
     * a non-null context if that was null.
     */
    public static Context applicationContext = AppGlobals.getApplication();
    public Class viewClass=null;

    public void attach(Context context, T view) {
        // Earlier references are replaced without being cleared.
        contextRef=new WeakReference<>(context);
        viewRef=new WeakReference<>(view);
        if (applicationContext==null&&context!=null){
            //使用Application的Context作为全局上下文
            applicationContext = context.getApplicationContext();
        }
    }

    /**
     * Clears and drops the context and view references.
     */
    public void detach() {
        if (contextRef!=null){
            contextRef.clear();
        }
        contextRef=null;
        if (viewRef!=null){
            viewRef.clear();
        }
       viewRef=null;
    }



    public static class NoOpInvocationHandler implements InvocationHandler {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) {
            Log.e("","### MvpView InvocationHandler do nothing -> " + method.getName());
            return null;
        }
    }
}
