package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The personal tab's login state; every value set is handed to its observers.
 */
public class UserViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loginState = new MutableLiveData<>();

    public LiveData<Boolean> getLoginState() {
        return loginState;
    }

    public void setLoginState(boolean loggedIn) {
        loginState.setValue(loggedIn);
    }
}
