/*
 * Reads an Android system property through reflection and returns defaultValue if any step throws.
 */
package unnamed;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    /**
     * 获取系统属性值
     * @param key 属性键
     * @param defaultValue 默认值
     * @return 属性值或默认值
     */
    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class, String.class);
            // get is static, so the class object passed as the receiver is ignored.
            return (String) getMethod.invoke(systemPropertiesClass, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
