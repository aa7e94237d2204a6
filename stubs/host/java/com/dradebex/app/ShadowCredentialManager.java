// Stand-in for the device's credential service (the framework android.credentials.CredentialManager, which
// androidx.credentials 1.2.0 uses from Android 14 on; Robolectric's binder behind it never answers): a plain
// Google sign-in with the device's Google account. It answers a request that holds a Google ID option with a
// GoogleIdTokenCredential for that account, and with "no credential" while the device has no Google account.
package com.dradebex.app;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;
import android.util.Base64;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    private static String account;

    /** Adds a Google account to the device (null removes it). */
    public static void setGoogleAccount(String email) {
        account = email;
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                 Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        String type = GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL;
        boolean asked = request.getCredentialOptions().stream().map(CredentialOption::getType).anyMatch(type::equals);
        if (account == null || !asked) {
            executor.execute(() -> callback.onError(new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no Google account")));
            return;
        }
        GoogleIdTokenCredential google = new GoogleIdTokenCredential.Builder().setId(account).setIdToken(idToken(account)).build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(new Credential(type, google.getData()))));
    }

    /** An unsigned ID token (JWT) naming the account; the same account always gets the same token. */
    private static String idToken(String email) {
        String payload = "{\"iss\":\"https://accounts.google.com\",\"sub\":\"" + Integer.toUnsignedString(email.hashCode()) + "\",\"email\":\"" + email + "\"}";
        return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(payload) + ".";
    }

    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
