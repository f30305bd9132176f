/*
 * A listener with two outcomes: a success value of type T, or a throwable.
 */
package app.net

interface ResultCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(exception: Throwable)
}
