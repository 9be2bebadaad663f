/*
 * Serves as a flatMap step that pairs each UserDetail with the held BindResult's bindResult value,
 * emitted together as a two-element array.
 */
package app.api

import com.teldalix.app.android.entity.BindResult
import com.teldalix.app.android.entity.UserDetail
import io.reactivex.Observable
import io.reactivex.functions.Function

class BindResultMapper(val _bindResult: BindResult) : Function<UserDetail, Observable<Array<Any>>> {
    override fun apply(userDetail: UserDetail): Observable<Array<Any>> {
        return Observable.just(arrayOf<Any>(userDetail, _bindResult.bindResult))
    }
}
