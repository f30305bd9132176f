/*
 * Declares a Retrofit endpoint that posts a form-encoded extension value to a per-domain contacts
 * path.
 */
package app.net

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface ContactsApi {
    /**
     * The absolute URL puts domain into the host, and Retrofit omits the extension field when it
     * is null.
     */
    @FormUrlEncoded
    @POST("https://{domain}/Cpanel/contacts/")
    fun getContacts(@Path("domain") domain: String, @Field("extension") extension: String?): Call<Any>
}
