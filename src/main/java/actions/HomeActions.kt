/*
 * Three HomeAction subtypes declared as objects: each has one instance, so checks can match them
 * by identity or by type.
 */
package actions

import events.HomeAction

// NavigationClickListener's modes 1 to 3 send these through HomeScreenViewModel.onAction; nothing
// in the first commit says what they ask for, so the view model does nothing with them.

object HomeActionOne : HomeAction()

object HomeActionTwo : HomeAction()

object HomeActionThree : HomeAction()
