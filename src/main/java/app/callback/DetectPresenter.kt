package app.callback

/**
 * Presenter of the abnormal-goods list; it declares nothing beyond Presenter.
 */
interface DetectPresenter : Presenter
