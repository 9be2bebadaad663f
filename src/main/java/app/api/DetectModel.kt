package app.api

import base.BaseApi

/**
 * Model of the abnormal-goods list. The current server has no endpoint for it, so it has no calls.
 */
class DetectModel : BaseApi
