/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. toKey hashes the key
 * string with SHA-256 and keeps the first 16 bytes as the AES key. encrypt puts a fresh 16-byte IV
 * before the cipher text and Base64-encodes the whole without line breaks; decrypt splits that
 * same layout apart again. getKey returns the fixed label that callers pass as the key string.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of stored config values. The key string is hashed to an AES key; a random IV
 * goes in front of the cipher text and the whole is Base64 text.
 */
public final class DataCipher {
    private static final String KEY_LABEL = "unnamed.DataCipher.storage";

    public static String getKey() {
        return KEY_LABEL;
    }

    public static String encrypt(String key, String plain) throws Exception {
        // A new random IV on each call makes equal plain texts encrypt to different strings.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, toKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String encoded) throws Exception {
        byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The first 16 decoded bytes are the IV; decoded input shorter than 16 bytes makes this
        // throw.
        cipher.init(Cipher.DECRYPT_MODE, toKey(key), new IvParameterSpec(data, 0, 16));
        // The bytes after the IV are the cipher text, decrypted and read back as UTF-8.
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec toKey(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Only bytes 0 to 15 of the 32-byte digest are used, so the key is 128 bits long.
        return new SecretKeySpec(hash, 0, 16, "AES");
    }
}
