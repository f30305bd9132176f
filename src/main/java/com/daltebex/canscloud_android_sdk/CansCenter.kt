/*
 * A kept singleton that shows short toasts and fetches a phonebook asynchronously. getPhonebook
 * sends the username as the extension field through ApiClient's contacts API. PhonebookCallback
 * then adapts Retrofit's result into the caller's ResultCallback.
 */
package com.daltebex.canscloud_android_sdk

import android.content.Context
import android.widget.Toast
import androidx.annotation.Keep
import app.net.ApiClient
import app.net.ResultCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
object CansCenter {
    fun exToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    // Phonebook
    fun getPhonebook(domain: String, username: String, callback: ResultCallback<Any>) {
        // enqueue returns at once, and the outcome arrives later through PhonebookCallback.
        ApiClient.contactsApi().getContacts(domain, username).enqueue(PhonebookCallback(callback))
    }

    class PhonebookCallback(private val callback: ResultCallback<Any>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            if (response.isSuccessful) {
                // A 2xx status other than 200, such as 204, is reported as a failure carrying the
                // HTTP status message.
                if (response.code() == 200) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onFailure(Error(response.message()))
                }
            } else {
                callback.onFailure(Error(response.message()))
            }
        }

        /**
         * Network and conversion errors are passed on unchanged.
         */
        override fun onFailure(call: Call<Any>, t: Throwable) {
            callback.onFailure(t)
        }
    }
}
