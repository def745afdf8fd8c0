/*
 * Signs a user in with Google and reports an ID token or a failure message to a weakly held
 * listener. attachActivity first asks the Credential Manager for a Google ID credential on an IO
 * coroutine tied to the activity's lifecycle. A cancellation reports failure, while any other
 * error falls back to the classic GoogleSignIn intent flow that startSignIn launches. The host
 * activity must forward its result to onActivityResult, which matches the stored request code and
 * reads the returned account. Both paths end in onLoginSuccess or onLoginFailure, and signOut
 * clears whichever of the two sign-in states was created.
 */
package com.live.honey.module.login.manager

import android.app.Activity
import android.content.Intent
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.elmelin.hiui.HJLOG
import com.elmelin.hiui.exception.GlobalCoroutineExceptionHandler
import com.elmelin.hiui.task.CoroutineManager
import com.live.honey.module.login.listener.LoginListener
import com.live.honey.module.login.listener.OnOtherLoginListener
import com.live.honey.perf.CrashlyticsHelper
import com.blankj.utilcode.util.ActivityUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoogleLoginManager : LoginListener {
    /**
     * Weak, so the manager does not keep the listener alive; once the listener is collected or
     * released, callbacks are silently dropped.
     */
    private var listenerRef: WeakReference<OnOtherLoginListener?>? = null
    /**
     * Used both to launch the classic sign-in intent and to recognise its result;
     * setOtherLoginListener overwrites it, and a null code becomes 1.
     */
    private var requestCode: Int = 1
    /**
     * Set only by startSignIn, so onActivityResult handles results only after the classic flow has
     * been started.
     */
    private var signInClient: GoogleSignInClient? = null
    private val tag = "GoogleLoginManager"
    /**
     * Created inside attachActivity's coroutine, so signOut clears credential state only after a
     * Credential Manager attempt has begun.
     */
    private var credentialManager: CredentialManager? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Results with another code are ignored, e.g. with requestCode 1 a result for code 2
        // passes through untouched.
        if (signInClient != null && requestCode == this.requestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            handleSignInTask(task)
        }
    }

    override fun attachActivity(activity: Activity) {
        // A finishing or destroyed activity gets no prompt and no callback.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        // Filtering by authorized accounts is off, so any Google account on the device may be
        // offered, and auto-select is off, so the user always picks one.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .setAutoSelectEnabled(false)
            .setNonce("")
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()
        (activity as FragmentActivity).lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "")) {
            try {
                credentialManager = CredentialManager.create(activity)
                val response = credentialManager?.getCredential(activity, request)
                withContext(Dispatchers.Main) {
                    handleCredentialResponse(response)
                }
            } catch (e: GetCredentialCancellationException) {
                withContext(Dispatchers.Main) {
                    notifyLoginFailed(e.message)
                }
            } catch (e: GetCredentialException) {
                // Fall back to the classic Google sign-in flow
                withContext(Dispatchers.Main) {
                    // Any other error, such as no usable credential, launches the classic intent
                    // flow, whose result comes back through onActivityResult.
                    startSignIn(activity)
                }
                CrashlyticsHelper.instance.recordException(e)
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    startSignIn(activity)
                }
                CrashlyticsHelper.instance.recordException(e)
            }
        }
    }

    override fun setOtherLoginListener(listener: OnOtherLoginListener?, code: Int?) {
        // Must run before sign-in starts so that startSignIn and onActivityResult agree on the
        // same code.
        requestCode = code ?: 1
        listenerRef = WeakReference(listener)
    }

    fun startSignIn(activity: Activity) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestProfile()
            .build()
        // A new client is made on each call, so signOut acts on the most recent one.
        signInClient = GoogleSignIn.getClient(activity, gso)
        // The host activity must pass the result to onActivityResult, where it is matched against
        // this same requestCode.
        activity.startActivityForResult(
            signInClient?.signInIntent,
            requestCode
        )
    }

    private fun handleCredentialResponse(response: GetCredentialResponse?) {
        val credential = response?.credential
        // Only a CustomCredential of the Google ID token type yields success. Passkey and password
        // results end with no callback at all, and a null response or any other type reports
        // failure.
        when (credential) {
            // Passkeys and passwords are ignored
            is PublicKeyCredential -> {
            }

            is PasswordCredential -> {
            }

            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom parses the credential bundle; malformed data throws
                        // GoogleIdTokenParsingException, which is logged, reported to the listener
                        // and recorded.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                        listenerRef?.get()?.onLoginSuccess(googleIdTokenCredential.idToken)
                    } catch (e: GoogleIdTokenParsingException) {
                        HJLOG.instance.logThrowable(
                            tag,
                            "Received an invalid google id token response",
                            e
                        )
                        notifyLoginFailed(e.message)
                        CrashlyticsHelper.instance.recordException(e)
                    } catch (e: Exception) {
                        HJLOG.instance.error(tag, "Error signOut: ${e.message}")
                        notifyLoginFailed(e.message)
                        CrashlyticsHelper.instance.recordException(e)
                    }
                } else {
                    HJLOG.instance.error(tag, "Unexpected type of credential")
                    notifyLoginFailed("Unexpected type of credential")
                }
            }

            else -> {
                HJLOG.instance.error(tag, "Unexpected type of credential")
                notifyLoginFailed("Unexpected type of credential")
            }
        }
    }

    private fun notifyLoginFailed(message: String?) {
        listenerRef?.get()?.onLoginFailure(message)
    }

    private fun handleSignInTask(task: Task<GoogleSignInAccount?>) {
        try {
            // getResult throws ApiException when sign-in failed, and its status code goes into the
            // failure message; on success the token passed on is null if the account is null.
            val account = task.getResult(ApiException::class.java)
            listenerRef?.get()?.onLoginSuccess(account?.idToken)
        } catch (e: ApiException) {
            val errorMessage = "onLoginFailed: ${e.statusCode} - ${e.message}, ${e.status}"
            notifyLoginFailed(errorMessage)
            CrashlyticsHelper.instance.recordException(e)
        }
    }

    override fun release() {
        // After this, pending credential or activity results are still processed but reach no
        // listener.
        listenerRef?.clear()
        listenerRef = null
    }

    override fun signOut() {
        var job: Job? = null
        try {
            // Clearing runs in a background job, and its failures are only logged and recorded,
            // never reported to the listener.
            job = CoroutineManager.instance.runIO {
                try {
                    credentialManager?.let {
                        val clearRequest = ClearCredentialStateRequest()
                        it.clearCredentialState(clearRequest)
                    }
                } catch (e: ClearCredentialException) {
                    HJLOG.instance.error(tag, "Error signOut: ${e.message}")
                    CrashlyticsHelper.instance.recordException(e)
                }
            }
        } catch (e: Exception) {
            HJLOG.instance.error(tag, "Error signOut: ${e.message}")
            CrashlyticsHelper.instance.recordException(e)
        } finally {
            // Sits in finally, so registration happens whether or not runIO threw; if it threw,
            // job is still null.
            CoroutineManager.instance.registerJob(job)
        }
        // Classic sign-out starts without waiting for the IO job, so the two sign-outs may finish
        // in either order.
        signInClient?.signOut()
    }
}
