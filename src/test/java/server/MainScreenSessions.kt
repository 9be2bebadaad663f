package server

/** Test set-up on the stand-in: a signed-in user (session token and user id) for a mobile number. */
fun StubServer.sessionFor(mobile: String): Pair<String, Long> = synchronized(store) {
    val user = store.byMobile[mobile] ?: store.newUser(mobile)
    store.newSession(user) to user.id
}

/** The push token the stand-in holds for the user with this mobile number, if the app sent one. */
fun StubServer.pushTokenFor(mobile: String): String? = synchronized(store) { store.byMobile[mobile]?.pushToken }
