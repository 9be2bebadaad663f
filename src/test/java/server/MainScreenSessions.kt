package server

/** Test set-up on the stand-in: a signed-in user (session token and user id) for a mobile number. */
fun StubServer.sessionFor(mobile: String): Pair<String, Long> = synchronized(store) {
    val user = store.byMobile[mobile] ?: store.newUser(mobile)
    store.newSession(user) to user.id
}

/** The push token the stand-in holds for the user with this mobile number, if the app sent one. */
fun StubServer.pushTokenFor(mobile: String): String? = synchronized(store) { store.byMobile[mobile]?.pushToken }

/** Lets the authorization of the user's Taobao account with this nick run out, as time would. */
fun StubServer.expireTaobao(nick: String) = synchronized(store) {
    store.users.values.flatMap { it.taobao }.filter { it.nick == nick }.forEach { it.expires = 0 }
}
