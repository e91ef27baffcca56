/*
 * Starts a Facebook login that asks for the user_friends read permission and hands the outcome
 * back to whichever activity started this one, through setResult and finish. onCreate creates the
 * callback manager, starts the login and registers itself as the callback. The SDK's result comes
 * back through onActivityResult, which forwards it to the manager. The manager then calls one of
 * onSuccess, onCancel or onError, and each of them sets a result code and closes the activity.
 */
package com.galviza.login.friends

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

internal class FaceBookTransparentActivity : AppCompatActivity(), FacebookCallback<LoginResult> {

    /**
     * The request code the Facebook SDK uses for login, so that results from any other request are
     * not forwarded to the callback manager.
     */
    private val loginRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
    /**
     * This stays null until onCreate, and the safe call in onActivityResult skips forwarding while
     * it is unset.
     */
    private var callbackManager: CallbackManager? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode) {
            // Forwarding lets the SDK work out the login outcome and call onSuccess, onCancel or
            // onError on this activity.
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCancel() {
        // Cancelling sends no intent back, so the caller receives null data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("user_friends"))
        LoginManager.getInstance()
            .registerCallback(callbackManager, this)
    }

    override fun onError(error: FacebookException) {
        val intent = Intent()
        intent.putExtra("error", error.localizedMessage)
        // custom result code for login errors
        setResult(-2, intent)
        finish()
    }

    override fun onSuccess(loginResult: LoginResult) {
        // The user can decline single permissions. The token is returned in both branches, and
        // only the result code says whether user_friends was granted.
        if (loginResult.accessToken.permissions.contains("user_friends")) {
            val intent = Intent()
            intent.putExtra("token", loginResult.accessToken.token)
            setResult(Activity.RESULT_OK, intent)
        } else {
            val intent = Intent()
            intent.putExtra("token", loginResult.accessToken.token)
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }
}
