/*
 * Base response whose success means the state equals "ok"; message falls back to ERROR_STR.
 */
package com.teldalix.app.android.entity

open class BaseEntity {
    var reason: String? = null
        private set
    var state: String? = null
        private set

    constructor()

    constructor(state: String) {
        this.state = state
    }

    constructor(entity: BaseEntity) {
        // The reason is copied through message, so a null reason becomes ERROR_STR in the copy.
        this.reason = entity.message
        this.state = entity.state
    }

    val isSuccess: Boolean
        get() = "ok" == state

    val message: String
        get() {
            return reason ?: ERROR_STR
        }
}
