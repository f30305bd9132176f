/*
 * Holds one lazily built Retrofit client that decodes JSON with Gson.
 */
package app.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each call returns a new ContactsApi proxy over the same shared client.
     */
    fun contactsApi(): ContactsApi = retrofit.create(ContactsApi::class.java)
}
