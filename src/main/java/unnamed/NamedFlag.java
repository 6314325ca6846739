/*
 * Holds a name and an optional Boolean flag, where null means not set.
 */
package unnamed;

import android.text.TextUtils;

public class NamedFlag {
    public Boolean flag;
    public String name;

    public boolean getFlag() {
        // A flag that is not set reads as false; use hasFlag to tell it apart from false.
        return flag != null ? flag : false;
    }

    public void setName(String str) {
        this.name = str;
    }

    public boolean equalsName(String str) {
        // Null or empty input never matches, even when name is also empty.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return TextUtils.equals(this.name, str);
    }

    public void setFlag(boolean z) {
        this.flag = Boolean.valueOf(z);
    }

    public boolean hasFlag() {
        return this.flag != null;
    }
}
