package app.network

/**
 * The repositories' way to the service; ServerConfig rebuilds it when the environment changes.
 */
object ApiClient {
    val apiService: ApiService
        get() = ServerConfig.getApiService()
}
