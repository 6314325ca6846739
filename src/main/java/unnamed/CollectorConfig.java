/*
 * Holds a nullable enabled flag and a tag; an unset flag reads as disabled, and hasEnabled tells
 * unset apart from false.
 */
package unnamed;

import android.text.TextUtils;

public class CollectorConfig{
    public Boolean enabled;
    public String tag;

    public boolean isEnabled(){
        if(enabled != null){
            return enabled;
        }else{
            return false;
        }
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    public boolean matchesTag(String tag){
        // A null or empty query never matches, even when the stored tag is also empty.
        if(TextUtils.isEmpty(tag)){
            return false;
        }else{
            return TextUtils.equals(this.tag, tag);
        }
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean hasEnabled(){
        return enabled != null;
    }
}
