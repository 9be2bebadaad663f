/*
 * Declares an empty BaseApi implementation with no members of its own.
 */
package app.api

import base.BaseApi

class PlaceholderRepository : BaseApi
