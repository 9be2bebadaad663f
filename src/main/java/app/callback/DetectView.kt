package app.callback

/**
 * View of the abnormal-goods list (DetectActivity); it declares nothing beyond BaseListener.
 */
interface DetectView : BaseListener
