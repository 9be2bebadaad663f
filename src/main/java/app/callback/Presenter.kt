package app.callback

/**
 * Marker type of every presenter; screens hold their presenter through it.
 */
interface Presenter
