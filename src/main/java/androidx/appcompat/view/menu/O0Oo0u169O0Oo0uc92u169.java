package androidx.appcompat.view.menu;

/**
 * Obfuscated name of {@link MenuPresenter}; the appcompat type stands behind it.
 */
public interface O0Oo0u169O0Oo0uc92u169 extends MenuPresenter {
    /** Obfuscated name of {@link MenuPresenter.Callback}. */
    interface oOooOu119oOooOu1051u119 extends MenuPresenter.Callback {
    }
}
