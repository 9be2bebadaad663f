package app.account.ui

import app.databinding.ListPageBindingBase2
import app.databinding.UserProfileBindingBase

/*
 * The tab fragments' bindings as the listeners beside them read them (ToolbarElevationAction,
 * LayoutReadyListener): null when the fragment holds another binding.
 */

internal fun bindingOf(fragment: IndexFragment): UserProfileBindingBase? =
    fragment.binding as? UserProfileBindingBase

internal fun bindingOf(fragment: ProfitFragment): ListPageBindingBase2? =
    fragment.binding as? ListPageBindingBase2
