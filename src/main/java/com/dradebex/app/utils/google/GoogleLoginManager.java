/*
 * Runs a Google ID sign-in through the AndroidX Credential Manager and passes the resulting
 * account ID and ID token to a caller-supplied callback. A lazily created singleton builds one
 * GetCredentialRequest and one CancellationSignal in init, and every googleLogin call reuses them.
 * Each call pairs them with a CredentialManager created from that call's context. Responses are
 * dispatched by credential type in handleSignIn, where only a Google ID token credential reaches
 * the callback.
 */
package com.dradebex.app.utils.google;

import android.content.Context;
import android.content.res.Resources;
import android.os.CancellationSignal;

import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.GetCredentialException;

import com.dradebex.app.R;
import com.dradebex.app.idl.NoDataCallBack;
import com.dradebex.app.system.MyApp;
import com.dradebex.app.utils.MyLog;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GoogleLoginManager
{
    public static final String serverClientId = "";
    /**
     * Created on the first getManager call, which also runs init, so any instance returned there
     * already has its request built.
     */
    private static GoogleLoginManager manager = null;
    private CredentialManager credentialManager = null;
    private GetCredentialRequest request = null;
    private CancellationSignal cancellationSignal = null;
    /**
     * Never shut down in this class; it lives as long as the singleton.
     */
    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
    private GoogleLoginManager()
    {

    }
    public static GoogleLoginManager getManager()
    {
        if (manager == null)
        {
            manager = new GoogleLoginManager();
            manager.init();
        }
        return manager;
    }
    public void init()
    {
        // This local shadows the public static field of the same name. Only the resource value, or
        // the catch-block fallback, is passed to the builder.
        String serverClientId = "";
        try
        {
            // MyApp.context must be set before getManager is first called, since init reads the
            // client ID through it.
            serverClientId = MyApp.context.getString(R.string.default_web_client_id);
        } catch (Resources.NotFoundException notFoundException) {
            serverClientId = "";
        }
        // setFilterByAuthorizedAccounts(false) lets the picker offer every Google account on the
        // device, not only accounts that have already signed in to this app.
        GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(serverClientId)
                .build();
        request = new GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build();
        // One signal is shared by all requests this manager makes, and its listener only logs.
        cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener()
        {
            @Override
            public void onCancel()
            {
                MyLog.d(this, "cancel login");
            }
        });
    }

    public void googleLogin(Context context, GoogleLoginCallBack callBack)
    {
        googleLogin(context, callBack, null);
    }

    /**
     * A null context returns without invoking either callback. Results arrive on a shared
     * single-thread executor, not the main thread. On failure the optional errorCallback gets
     * onSuccess as a plain "done" signal.
     */
    public void googleLogin(Context context, GoogleLoginCallBack callBack, NoDataCallBack errorCallback)
    {
        if (context == null) return;
        // A new CredentialManager is built from the given context on every call, and it replaces
        // the one stored by the previous call.
        credentialManager = CredentialManager.Companion.create(context);
        credentialManager.getCredentialAsync(context, request, cancellationSignal, callbackExecutor, new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
            @Override
            public void onResult(GetCredentialResponse result) {
                handleSignIn(result, callBack);
            }

            @Override
            public void onError(GetCredentialException e) {
                // The exception is only logged. Callers learn of a failure only through
                // errorCallback, and callBack is never called on this path.
                MyLog.d("GetCredentialException-->" + e);
                if (errorCallback != null)
                    errorCallback.onSuccess();
            }
        });
    }

    private void handleSignIn(GetCredentialResponse response, GoogleLoginCallBack callBack)
    {
        Credential credential = response.getCredential();

        // Passkey and password credentials are only logged. Neither of them invokes callBack, so
        // the caller gets no result for them.
        if (credential instanceof PublicKeyCredential) {
            String responseJson = ((PublicKeyCredential) credential).getAuthenticationResponseJson();
            MyLog.e(this, "resp_json==" + responseJson);
        }  else if (credential instanceof PasswordCredential)
        {
            String username = ((PasswordCredential) credential).getId();
            MyLog.e(this, "username==" + username);
        }
        else if (credential instanceof CustomCredential) {
            String credentialType = credential.getType();
            // A custom credential of any other type matches nothing here and ends without a
            // callback.
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credentialType)) {
                // Use googleIdTokenCredential and extract id to validate and
                // authenticate on your server.
                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential
                        .createFrom(credential.getData());
                String idToken = googleIdTokenCredential.getIdToken();
                // The first argument is the account identifier from the token credential. The
                // second is the raw ID token, meant for the server to validate.
                callBack.loginSuccess(googleIdTokenCredential.getId(), idToken);
            }
        }
    }

    /**
     * loginSuccess runs on callbackExecutor's thread.
     */
    public interface GoogleLoginCallBack
    {
        void loginSuccess(String id, String idToken);
    }

}
