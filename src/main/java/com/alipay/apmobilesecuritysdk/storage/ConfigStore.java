/*
 * Keeps small string values encrypted with DataCipher's key in two places: a Context-backed
 * PreferenceStore addressed by a store name and a field, and a per-name JSON object that
 * SystemConfigReader reads back. Store methods encrypt before writing and load methods decrypt
 * after reading. Each method swallows every Throwable, so failures show up as a null result or as
 * nothing stored. The two JSON methods lock on the class, so one read-modify-write cannot
 * interleave with another.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.SystemConfigReader;
import unnamed.DataCipher;
import unnamed.ExternalStorage;
import unnamed.StringUtil;
import unnamed.PreferenceStore;

public class ConfigStore {
    /**
     * Returns null for a null context, an empty name, a missing or empty stored value, or any read
     * or decrypt failure; otherwise it returns the decrypted string.
     */
    public static String loadConfig(Context context, String str, String str2) {
        if (context == null || StringUtil.isEmpty(str) || StringUtil.isEmpty(str2)) {
            return null;
        }
        try {
            String value;
            // The "" default lets an absent key fall into the empty check below instead of
            // reaching decrypt.
            value = PreferenceStore.getString(context, str, str2, "");
            if (StringUtil.isEmpty(value)) {
                return null;
            }
            value = DataCipher.decrypt(DataCipher.getKey(), value);
            return value;
        } catch (Throwable th) {
            return null;
        }
    }

    public static String readJsonField(String str, String str2) {
        synchronized (ConfigStore.class) {
            if (StringUtil.isEmpty(str) || StringUtil.isEmpty(str2)) {
                return null;
            } else {
                try {
                    String value;
                    value = SystemConfigReader.read(str);
                    if (StringUtil.isEmpty(value)) {
                        return null;
                    }
                    // getString throws when the field is absent, and the catch turns that into
                    // null.
                    value = new JSONObject(value).getString(str2);
                    return StringUtil.isEmpty(value) ? null : DataCipher.decrypt(DataCipher.getKey(), value);
                } catch (Throwable th) {
                    return null;
                }
            }
        }
    }

    /**
     * Does nothing when the context is null or either name is empty; the value itself is passed to
     * encrypt unchecked.
     */
    public static void storeConfig(Context context, String str, String str2, String str3) {
        if (!StringUtil.isEmpty(str) && !StringUtil.isEmpty(str2) && context != null) {
            try {
                str3 = DataCipher.encrypt(DataCipher.getKey(), str3);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(str2, str3);
                // The one-entry map writes only this field.
                PreferenceStore.putAll(context, str, hashMap);
            } catch (Throwable th) {
            }
        }
    }

    // Builds the encrypted JSON, then keeps it in the system property and the external config file.
    public static void storeJsonField(String str, String str2, String str3) {
        synchronized (ConfigStore.class) {
            if (!StringUtil.isEmpty(str) && !StringUtil.isEmpty(str2)) {
                try {
                    // The existing JSON is loaded first so other fields under the same name
                    // survive; text that fails to parse is replaced by a fresh object.
                    String stored = SystemConfigReader.read(str);
                    JSONObject jSONObject = new JSONObject();
                    if (StringUtil.isNotEmpty(stored)) {
                        try {
                            jSONObject = new JSONObject(stored);
                        } catch (Exception e) {
                            jSONObject = new JSONObject();
                        }
                    }
                    jSONObject.put(str2, DataCipher.encrypt(DataCipher.getKey(), str3));
                    String json = jSONObject.toString();
                    try {
                        // A failure to set the property is ignored so that the file copy is still
                        // attempted.
                        System.setProperty(str, json);
                    } catch (Throwable th) {
                    }
                    if (ExternalStorage.isWritable()) {
                        // The file path is .SystemConfig/<name> under the external storage root,
                        // so the name "cfg" gives .SystemConfig/cfg.
                        StringBuilder stringBuilder = new StringBuilder(".SystemConfig");
                        stringBuilder.append(File.separator);
                        stringBuilder.append(str);
                        str3 = stringBuilder.toString();
                        File file;
                        try {
                            if (ExternalStorage.isWritable()) {
                                file = new File(Environment.getExternalStorageDirectory(), str3);
                                file.getParentFile().mkdirs();
                                // FileWriter truncates the file, so it holds exactly the same JSON
                                // as the property.
                                try (FileWriter writer = new FileWriter(file)) {
                                    writer.write(json);
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                } catch (Throwable th3) {
                }
            }
        }
    }
}
