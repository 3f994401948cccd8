/*
 * Stores one Credentials value in a private SharedPreferences file named "credentials".
 * saveCredentials serializes it to JSON and tries AES-GCM encryption with a key held in the
 * Android Keystore. If any exception occurs, it falls back to writing the JSON itself and records
 * which form it used under a boolean flag. encrypt, decrypt and getOrCreateKey are static and
 * share one keystore alias, so text encrypted in one run can be decrypted in a later one. Saves
 * are synchronized on the store instance.
 */
package player.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.logging.LoggerHolder;
import app.logging.FileLogWriter;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class CredentialStore {
    /**
     * Preference key for the stored text, which is either a Base64 IV+ciphertext blob or the raw
     * JSON.
     */
    private static final String KPREF_CREDS = "creds";
    /**
     * Preference key for a flag that is true when the stored text is the unencrypted JSON, so a
     * reader knows whether to call decrypt.
     */
    private static final String KPREF_PLAIN = "plain";
    private static final String TAG = "CredentialStore";
    /**
     * Reflects the last save or load. It stays true until a save falls back to, or a load reads, plain
     * storage.
     */
    public volatile boolean encrypted;
    public final SharedPreferences prefs;

    public CredentialStore(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.prefs = ctx.getSharedPreferences("credentials", Context.MODE_PRIVATE);
        // Starts as true before any save has happened.
        this.encrypted = true;
    }

    /**
     * Builds a pair of the text to store and whether it is plain, then writes both in a single
     * edit. Any exception from encrypt, including keystore, key and cipher failures, leads to the
     * plain fallback. The fallback is logged to the Android log and, when LoggerHolder.writer is
     * set, to the file log at level 'W'.
     */
    public final synchronized void saveCredentials(Credentials creds) {
        String encoded = JsonFormat.format.encodeToString(Credentials.Companion.serializer(), creds);
        Pair<String, Boolean> pair;
        try {
            String stored = encrypt(encoded);
            Boolean plain = Boolean.FALSE;
            pair = new Pair<>(stored, plain);
        } catch (Exception e) {
            Log.w(TAG, "Keystore unavailable; storing credentials unencrypted (app-private)", e);
            FileLogWriter fileLogWriter = LoggerHolder.writer;
            if (fileLogWriter != null) {
                fileLogWriter.write('W', TAG, "Keystore unavailable; storing credentials unencrypted (app-private)", e);
            }
            Boolean plain = Boolean.TRUE;
            pair = new Pair<>(encoded, plain);
        }
        String stored = pair.getFirst();
        boolean plain = pair.getSecond();
        // The flag is updated before the write. commit() writes synchronously while the lock is
        // still held, so a second save cannot interleave.
        this.encrypted = !plain;
        this.prefs.edit().putString(KPREF_CREDS, stored).putBoolean(KPREF_PLAIN, plain).commit();
    }

    /**
     * Mode 1 is ENCRYPT_MODE, where the cipher chooses a fresh random IV for each call. The output
     * is the IV followed by the ciphertext with its GCM tag, Base64-encoded with flag 2 (NO_WRAP)
     * so it has no line breaks. For example, 20 bytes of JSON give 12 IV + 20 + 16 tag = 48 bytes,
     * which is 64 Base64 characters.
     */
    public static String encrypt(String plaintext) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(1, getOrCreateKey());
        byte[] iv = cipher.getIV();
        Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
        byte[] plainBytes = plaintext.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(plainBytes, "getBytes(...)");
        byte[] cipherText = cipher.doFinal(plainBytes);
        Intrinsics.checkNotNullExpressionValue(cipherText, "doFinal(...)");
        // IV followed by the ciphertext
        int ivLength = iv.length;
        int cipherLength = cipherText.length;
        // copyOf grows the IV array to the full length, with zero padding, and the ciphertext is
        // then copied in right after the IV.
        byte[] blob = Arrays.copyOf(iv, ivLength + cipherLength);
        System.arraycopy(cipherText, 0, blob, ivLength, cipherLength);
        return Base64.encodeToString(blob, 2);
    }

    /**
     * Reverses encrypt. It decodes with NO_WRAP, takes the first 12 bytes as the IV with a 128-bit
     * tag, and decrypts the rest in mode 2 (DECRYPT_MODE). A changed blob or a different key makes
     * doFinal throw on tag mismatch. An input shorter than 12 bytes also fails.
     */
    public static String decrypt(String ciphertext) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] blob = Base64.decode(ciphertext, 2);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(2, getOrCreateKey(), new GCMParameterSpec(128, blob, 0, 12));
        byte[] doFinal = cipher.doFinal(blob, 12, blob.length - 12);
        Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
        return new String(doFinal, Charsets.UTF_8);
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded, with a null parameter, before any key lookup.
        keyStore.load(null);
        Key existing = keyStore.getKey("veyli-credentials", null);
        // An existing key is reused so that blobs written earlier can still be decrypted. A new
        // key is made only when the alias holds no secret key.
        SecretKey secretKey = existing instanceof SecretKey ? (SecretKey) existing : null;
        if (secretKey != null) {
            return secretKey;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purposes 3 is ENCRYPT (1) combined with DECRYPT (2). A 256-bit AES key limited to GCM
        // with no padding matches the "AES/GCM/NoPadding" transformation, and generateKey stores
        // it under the alias inside the keystore.
        generator.init(new KeyGenParameterSpec.Builder("veyli-credentials", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build());
        SecretKey generateKey = generator.generateKey();
        Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
        return generateKey;
    }
}
