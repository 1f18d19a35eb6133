package events

import app.plans.PlanInfo

/** What the Plans screen sends to PremiumPlansViewModel. */
abstract class PlansAction

/** The screen was opened: read the trial state and the active plan. */
object PremiumPlan : PlansAction()

/** The trial button. */
object SelectedTab : PlansAction()

/** The result dialog was closed. */
object SessionReset : PlansAction()

/** A plan card was chosen. */
class NavigationEvent(val plan: PlanInfo) : PlansAction()
