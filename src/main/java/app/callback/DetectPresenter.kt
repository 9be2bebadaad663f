package app.callback

/**
 * Presenter of the abnormal-goods list; it declares nothing beyond BasePresenter2.
 */
interface DetectPresenter : BasePresenter2
