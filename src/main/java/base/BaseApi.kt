package base

/**
 * Marker type of the models (repositories) that the presenters create.
 */
interface BaseApi
