package com.live.honey.testsupport;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the framework credential service (android.credentials.CredentialManager, which
 * androidx.credentials asks on SDK 34 and up): on Robolectric that service is a no-op whose
 * getCredential never answers. This one answers a request for a Google ID token with the credential
 * of a made-up Google account, and refuses (no credential) once after {@link #refuseOnce()}.
 * Used as a Robolectric shadow: {@code @Config(shadows = CredentialServiceStandIn.class)}.
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class CredentialServiceStandIn {

    public static final String ACCOUNT = "made.up.user@example.com";
    public static final String ID_TOKEN = "id-token-of-made-up-user";
    private static boolean refuse;

    public static void refuseOnce() {
        refuse = true;
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancel,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        boolean asksGoogle = false;
        for (CredentialOption option : request.getCredentialOptions()) {
            asksGoogle |= GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(option.getType());
        }
        if (refuse || !asksGoogle) {
            refuse = false;
            executor.execute(() -> callback.onError(new GetCredentialException(
                    GetCredentialException.TYPE_NO_CREDENTIAL, "no credential for this request")));
            return;
        }
        GoogleIdTokenCredential account = new GoogleIdTokenCredential.Builder()
                .setId(ACCOUNT).setIdToken(ID_TOKEN).setDisplayName("Made Up").build();
        executor.execute(() -> callback.onResult(
                new GetCredentialResponse(new Credential(account.getType(), account.getData()))));
    }
}
