package app.account.ui

import app.databinding.UserProfileBindingBase

/*
 * The home tab's binding as the listener beside it reads it (ToolbarElevationAction): null when the
 * fragment holds another binding. ProfitFragment's counterpart is in ProfitFragmentAccess.kt.
 */

internal fun bindingOf(fragment: IndexFragment): UserProfileBindingBase? =
    fragment.binding as? UserProfileBindingBase
