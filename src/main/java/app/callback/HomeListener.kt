package app.callback

/**
 * Marker type that declares no members beyond BaseListener.
 */
interface HomeListener : BaseListener
